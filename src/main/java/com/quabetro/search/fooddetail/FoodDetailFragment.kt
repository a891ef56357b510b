/*
 * Drives the food detail page by wiring the toolbar, its title and a Compose body to an injected
 * view model. Its flow is copied from the fragment argument in onCreate, and onViewCreated then
 * reads it to pick which menu items stay visible and which analytics event to send. Menu clicks
 * toggle the favorite, delete the food or open editing through the injected callbacks object. A
 * result listener reloads the food after editing. onTrackSuccess posts a fragment result and pops
 * the activity's back stack, depending on the flow.
 */
package com.quabetro.search.fooddetail

import app.analytics2.EventBus2
import app.analytics2.FoodViewed
import app.analytics2.PageView
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenResumed
import app.codeless.AppUtils
import app.codeless.AppUtils.setResultListener
import fragmentargs.argument
import arguments.readNullableArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.utils.AppPreferences
import com.quabetro.search.R
import com.quabetro.search.databinding.FragmentFoodDetailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class FoodDetailFragment : CoreFragment(R.layout.fragment_food_detail) {

  companion object {
    /**
     * Any fragment result posted under this key makes onViewCreated reload the food through
     * refreshFood.
     */
    const val REQUEST_KEY_EDIT_FOOD = "request-edit-food"
  }

  internal val binding: FragmentFoodDetailBinding by viewBinding(FragmentFoodDetailBinding::bind)

  val viewModel: FoodDetailProdViewModel by inject()
  internal val flow: FoodDetailFlow by argument()
  val source: String? by readNullableArgument()
  val foodCategory: String? by readNullableArgument()

  internal val searchViewModel: FoodDetailCallbacks by inject()

  private val eventBus: EventBus by inject()

  private val appPreferences: AppPreferences by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onViewCreated, which reads viewModel.flow rather than the argument.
    viewModel.flow = flow
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Sends the page view together with the optional source argument.
    EventBus2.dispatchAll(PageView("Food Details", source))
    binding.toolbar.apply {
      setNavigationOnClickListener {
        // Posts a refresh event before the fragment is closed.
        eventBus.post(FoodRefreshEvent())
        AppUtils.logOutFragment(this@FoodDetailFragment)
      }
      inflateMenu(R.menu.food_detail_menu)
      // Picks the item by position, so the tint follows whatever item sits second in
      // food_detail_menu.
      menu
        ?.getItem(1)
        ?.icon
        ?.setTint(ContextCompat.getColor(requireContext(), R.color.main_text_color))
      setOnMenuItemClickListener {
        when (it.itemId) {
          R.id.favorite -> {
            // Runs in the view model's scope, so the toggle is not cancelled with the view.
            viewModel.viewModelScope.launch { viewModel.toggleFavoriteCoroutine() }
            true
          }

          R.id.food_delete -> {
            viewLifecycleOwner.lifecycleScope.launch {
              viewModel.deleteFood()
              // Suspends until the view is resumed, so onFoodDeleted never runs while the view is
              // paused. If the view is destroyed first, the call is cancelled.
              whenResumed {
                searchViewModel.onFoodDeleted(this@FoodDetailFragment)
              }
            }
            true
          }

          R.id.food_edit -> {
            val food = viewModel.food
            // If the food is not loaded yet, the click does nothing but is still consumed by
            // returning true.
            if (food != null) {
              searchViewModel.openEditFood(this@FoodDetailFragment, food, viewModel.uiState.value.trackMealType, flow)
            }
            true
          }

          else -> false
        }
      }
    }

    // Shadows the argument property. For a Standard flow whose food is not loaded yet, sourceType
    // is null, which differs from CUSTOM, so delete is hidden while edit stays visible.
    val flow = viewModel.flow
    when {
      flow is FoodDetailFlow.AddToRecipe -> {
        binding.toolbar.menu.findItem(R.id.food_delete).isVisible = false
        binding.toolbar.menu.findItem(R.id.food_edit).isVisible = false
      }

      flow is FoodDetailFlow.Standard -> {
        if (viewModel.food?.sourceType != FoodSource.CUSTOM) {
          binding.toolbar.menu.findItem(R.id.food_delete).isVisible = false
        }
      }

      flow is FoodDetailFlow.TrackerItem -> {
        binding.toolbar.menu.findItem(R.id.food_edit).isVisible = false
      }

      flow is FoodDetailFlow.MealPlanView -> {
        binding.toolbar.menu.findItem(R.id.food_delete).isVisible = false

      }

      else -> {
        binding.toolbar.menu.findItem(R.id.food_delete).isVisible = false
      }
    }

    // Keep the toolbar title in sync with the loaded food while the view is started.
    val foodName = viewModel.uiState
      .map { it.foodModel?.food?.name }
      .filterNotNull()
      .distinctUntilChanged()
    // Captured once, so the launch and repeatOnLifecycle use the same view lifecycle.
    val lifecycleOwner = viewLifecycleOwner
    lifecycleOwner.lifecycleScope.launch {
      // Collection restarts each time the view reaches STARTED and is cancelled when it stops, so
      // a title update is not applied while the view is stopped.
      lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        foodName.collect {
          binding.toolbar.title = it
        }
      }
    }

    binding.composeView.apply {
      // Ties the composition's disposal to the view tree's lifecycle, not to the window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        FoodDetailScreenContent(this@FoodDetailFragment).invoke(currentComposer, 0)
      }
    }

    // Reloads the food in the view model, and the title collector above then picks up any new
    // name.
    setResultListener(REQUEST_KEY_EDIT_FOOD) { _, _ ->
      viewModel.refreshFood()
    }

    val food = viewModel.food
    // FoodViewed is sent only for a logged-in user with a food already available when the view is
    // created. A tracker item is attached only in the TrackerItem flow.
    if (appPreferences.isLoggedIn() && food != null) {
      val trackedFlow = viewModel.flow
      if (trackedFlow is FoodDetailFlow.TrackerItem) {
        EventBus2.dispatchAll(FoodViewed(food, trackedFlow.trackerItem))
      } else {
        EventBus2.dispatchAll(FoodViewed(food, null))
      }
    }
  }

  /**
   * A track's end (FoodDetailScreen's onTrackSuccess, BusinessViewModelAction 26): a recipe's ingredient goes
   * back, an edited one to the recipe, a new one to the search screen that opened this one, which hands it on to
   * the recipe (SearchResultCallback); a logged item closes the screen.
   */
  internal fun onTrackSuccess(item: TrackerItem?) {
    // Uses the activity's manager, so results and pops reach fragments outside this one's child
    // manager.
    val manager = requireActivity().supportFragmentManager
    val flow = viewModel.flow
    if (flow is FoodDetailFlow.AddToRecipe) {
      // An editing recipe flow answers on "requestCodeEditCreateRecipe", and a new ingredient
      // answers on "singleFoodKey". In both cases the current food goes in under "food".
      manager.setFragmentResult(
        if (flow.isEditing) "requestCodeEditCreateRecipe" else "singleFoodKey",
        bundleOf("food" to viewModel.food)
      )
      // Editing pops one entry. Otherwise, flag 0 pops down to the "SearchFragment" entry but
      // keeps that entry.
      if (flow.isEditing) manager.popBackStack() else manager.popBackStack("SearchFragment", 0)
    } else if (item != null) manager.popBackStack()
  }
}
