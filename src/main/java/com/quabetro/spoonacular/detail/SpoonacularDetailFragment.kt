/*
 * Hosts the recipe detail screen. The fragment reads its mode argument and gives it to the view
 * model in onCreate. In onViewCreated it wires the toolbar's back, favorite and more actions, sets
 * the toolbar title from whether a recipe is loaded, and renders the Compose detail screen. The
 * view model's widgets flow is the shared state: it supplies the shared recipe, the title and the
 * recipe handed back on removal. Every navigation goes through the injected navigator's fragment
 * reference, and each step does nothing when that reference returns null.
 */
package com.quabetro.spoonacular.detail

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import app.analytics2.EventBus2
import app.analytics2.PageView
import app.analytics2.ShareRecipeTapped
import by.kirich1409.viewbindingdelegate.viewBinding
import app.codeless.AppUtils
import navigation.navigateBack as logOutFragment
import navigation.show as startFragment
import app.search.AppWeakFragmentRef as FragmentNavigator

import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.widget.R as WidgetR
import com.google.android.gms.internal.play_billing.k0_2
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.databinding.FragmentSpoonacularDetailBinding
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.quabetro.spoonacular.detail.views.MoreActionsBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.quabetro.spoonacular.detail.widgets.DetailScreen
import theme2.ProvideQuabetroTheme as AppTheme

public class SpoonacularDetailFragment : CoreFragment(R.layout.fragment_spoonacular_detail) {
    /**
     * The binding is bound to the fragment's view, so it can only be used between onViewCreated
     * and the view's destruction.
     */
    internal val binding by viewBinding(FragmentSpoonacularDetailBinding::bind)

    internal val viewModel: SpoonacularDetailViewModel by viewModel()

    /**
     * The navigator is created with this fragment as a parameter. Every use casts it to
     * FragmentNavigator and reads its fragmentRef.
     */
    internal val navigator: DetailUiEvent by inject { parametersOf(this) }

    /**
     * This is assigned in onViewCreated. The more-actions sheet launches it, so a permission
     * request before that assignment would fail on an uninitialised lateinit.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    internal val mode: SpoonacularDetailMode by FragmentArgumentDelegate("mode")

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The mode reaches the view model here, before any view or composition exists, so the
        // screen's first render already sees it.
        viewModel.onModeChanged(mode)
    }

    public override fun onStop() {
        super.onStop()
        // This runs on every stop, not only at destruction, so returning to another screen always
        // finds the status bars reset.
        resetStatusBars()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            setNavigationOnClickListener {
                // In add-to-meal-plan mode, back pops the named entry and everything above it.
                // Every other mode goes back one step through the navigator's fragment.
                when (mode) {
                    is SpoonacularDetailMode.AddToMealPlan -> {
                        (navigator as FragmentNavigator).fragmentRef.get()?.let { fragment ->
                            if (AppUtils.canPopBackStack(fragment)) {
                                // With POP_BACK_STACK_INCLUSIVE, the entry named "ObroRexFragment"
                                // is removed as well as the entries above it. If no entry has that
                                // name, nothing is popped.
                                fragment.activity?.supportFragmentManager?.popBackStack("ObroRexFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            }
                        }
                    }

                    else -> {
                        (navigator as FragmentNavigator).fragmentRef.get()?.let { fragment ->
                            fragment.logOutFragment()
                        }
                    }
                }
            }
            inflateMenu(R.menu.spoonacular_detail_menu)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.favorite) {
                    viewModel.refresh()
                } else if (it.itemId == R.id.more) {
                    // The share event is sent only once a recipe is loaded.
                    viewModel.widgets.value?.id?.let { id ->
                        EventBus2.dispatchAll(ShareRecipeTapped(id = id))
                    }
                    // A new sheet is built on each tap. Its permission callback forwards to this
                    // fragment's launcher, so the result comes back here and not to the sheet.
                    MoreActionsBottomSheet()
                        .apply {
                            onRequestPermissions = { permissions -> permissionLauncher.launch(permissions) }
                        }
                        .show(childFragmentManager, "more-actions")
                }

                // Returning true marks every menu click as handled, including ids that are neither
                // favorite nor more.
                true
            }

            permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
                val recipe = viewModel.widgets.value
                // all is true for an empty map, so a result with no entries goes on to share. A
                // map with one false entry shows the toast and stops.
                if (!permissionMap.values.all { granted -> granted }) {
                    showToast(getString(R.string.permission_denied))
                    return@registerForActivityResult
                }
                // If no recipe is loaded yet, sharing waits until one is loaded.
                // Sharing runs in the view's scope and is cancelled if the view is destroyed
                // first.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The recipe read when the result arrived is used if present. Otherwise the
                    // coroutine suspends until widgets first emits a non-null value.
                    val loaded = recipe ?: viewModel.widgets.filterNotNull().first()
                    // The subject is formatted from the recipe name and a second value obtained
                    // from the context. The link uses another context value and the recipe id.
                    val subject = getString(
                        WidgetR.string.share_spoonacular_recipe_subject,
                        loaded.name,
                        k0_2.j(requireContext())
                    )
                    val link = getString(
                        WidgetR.string.share_spoonacular_recipe_subject_link,
                        k0_2.h(requireContext()),
                        loaded.id
                    )
                    shareRecipe(loaded, subject, link)
                }
            }
        }

        // Mapping to a Boolean before distinctUntilChanged means the title changes only when a
        // recipe appears or disappears. For example, null, A, B emits only false and true, so the
        // title is set twice.
        val flow = viewModel.widgets
            .map { recipe -> recipe != null }
            .distinctUntilChanged()

        viewLifecycleOwner
            .lifecycleScope
            .launch {
                // Collection runs only while the view is at least STARTED. It is cancelled on stop
                // and started again on the next start.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { hasRecipe ->
                        if (hasRecipe) {
                            binding.toolbar.setTitle(R.string.recipe)
                        } else {
                            binding.toolbar.setTitle(R.string.recipes)
                        }
                    }
                }
            }

        binding.composeView.run {
            // The composition is disposed with the view's lifecycle owner, so it is torn down with
            // the fragment's view, not with the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    DetailScreen(
                        viewModel = viewModel,
                        onUpgradeToProClicked = {
                            (navigator as FragmentNavigator).fragmentRef.get()?.let {
                                // The upgrade screen opens with the recipe database feature
                                // highlighted, and a source string naming where it was opened
                                // from.
                                it.startFragment(
                                    UpgradeProFragment.newInstance(
                                        displayMode = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.RECIPE_DATABASE),
                                        source = "Recipes - Recipe Details"
                                    )
                                )
                            }
                        },
                        // The add-to-recipe button hands the recipe on (finishAction); a track stays on the recipe.
                        onTrackSuccess = {
                            if (mode is SpoonacularDetailMode.AddToRecipe) viewLifecycleOwner.lifecycleScope.launch { finishAction() }
                        },
                        onMealPlanActionFinished = { onMealPlanActionFinished() },
                        onRemoveRecipeClicked = {
                            // One of the recipe's ingredients is handed back.
                            viewModel.widgets.value?.let { recipe ->
                                val bundle = bundleOf("spoonacular_list" to arrayListOf(recipe))
                                // The result carries a one-item list under "spoonacular_list".
                                // When no recipe is loaded, no result is set and no navigation
                                // happens.
                                val fragmentRef = (navigator as FragmentNavigator).fragmentRef
                                // The result is set under this request key on the referenced
                                // fragment before navigating back, so a listener for that key
                                // receives it as the screen closes.
                                fragmentRef.get()?.setFragmentResult("requestCodeIngredientSpoonacularRemoveRecipe", bundle)
                                fragmentRef.get()?.logOutFragment()
                            }
                        },
                    )
                }
            }
        }

        // This is dispatched on each view creation, so coming back from the back stack logs
        // another page view with the mode's source.
        EventBus2.dispatchAll(PageView("Recipe Details", mode.source))
    }

    /** After a meal plan add or edit (finishAction): back to the screen that opened the detail. */
    internal fun onMealPlanActionFinished() {
        (navigator as FragmentNavigator).fragmentRef.get()?.logOutFragment()
    }

    companion object : DetailCallbacks2(0)
}
