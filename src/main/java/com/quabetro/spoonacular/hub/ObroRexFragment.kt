package com.quabetro.spoonacular.hub

import analytics.EventBus2
import app.analytics2.PageView
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.MenuHandler
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.databinding.FragmentObroRexBinding
import com.quabetro.spoonacular.favorites.FavoritesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import obrorex.ObroRexMenuHandler
import obrorex.ObroRexService
import viewbinding.viewBinding

/**
 * Hub screen. Its mode decides whether the menu, the back arrow and the meal plan tab appear.
 */
class ObroRexFragment : CoreFragment(R.layout.fragment_spoonacular_hub) {

    private val binding by viewBinding(FragmentObroRexBinding::bind)
    private lateinit var menuHandler: MenuHandler
    private val mode: ObroRexMode by FragmentArgumentDelegate("mode")
    /**
     * Scoped to the activity, so the "addSpoonacular" result reaches the same instance the
     * composed hub uses.
     */
    private val viewModel by activityViewModel<FavoritesViewModel>()
    /**
     * The fragment is passed as a parameter to the service factory.
     */
    private val hubViewModel: ObroRexService by inject {
        parametersOf(this)
    }
    private val pendingRecipes = mutableListOf<Recipe>()

    /**
     * When hidden, this fragment's menu provider is removed from the activity. When shown again,
     * it takes back the toolbar and sets mymediaSource from menuAdded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            menuHandler.activityRef.get()?.removeMenuProvider(menuHandler.menuProvider)
        } else {
            (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
            menuHandler.mymediaSource = if (menuHandler.menuAdded)
                Lifecycle.State.RESUMED else Lifecycle.State.CREATED
        }
    }
    override fun onStop() {
        super.onStop()
        resetStatusBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A hidden fragment does not take over the action bar from the visible one.
        if (!isHidden) {
            (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        }
        menuHandler = MenuHandler(
            requireActivity(),
            R.menu.spoonacular_hub_menu,
            ObroRexMenuHandler(this)
        ).also {
            // The hub menu is only shown outside of the add flows.
            if (mode !is ObroRexMode.AddToMealPlan && mode !is ObroRexMode.AddToRecipe) {
                // Tied to the view lifecycle, so the menu observer ends when the view is
                // destroyed.
                viewLifecycleOwner.lifecycle.addObserver(it)
            }
        }
        // Add flows get a back arrow that pops this fragment off the back stack.
        if (mode is ObroRexMode.AddToMealPlan || mode is ObroRexMode.AddToRecipe) {
            binding.toolbar.navigationIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.vec_arrow_back,
                null
            )
            binding.toolbar.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
        binding.btFavorites.setOnClickListener {
            setTab(ObroRexTab.FAVORITES)
        }
        binding.btMealplan.setOnClickListener {
            setTab(ObroRexTab.MEAL_PLAN)
        }
        binding.btSearch.setOnClickListener {
            setTab(ObroRexTab.SEARCH)
        }
        binding.btMealplan.isVisible =
            !(mode is ObroRexMode.AddToMealPlan || mode is ObroRexMode.AddToRecipe)
        binding.composeView.apply {
            // The composition lives until the view tree's lifecycle is destroyed, not merely until
            // it detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ObroRex(
                    modifier = Modifier.fillMaxSize(),
                    hubViewModel = hubViewModel,
                    viewModel = viewModel,
                    mode = mode
                )
            }
        }
        // The sender must use the same request key.
        setFragmentResultListener("addSpoonacular") { _, bundle ->
            viewModel.selectedRecipe(bundle)
        }
        // Logged every time the view is created, including after returning from the back stack.
        EventBus2.logEvent(PageView("Recipe Hub"))
    }

    companion object
}
