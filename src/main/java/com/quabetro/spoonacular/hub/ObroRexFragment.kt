/*
 * Hosts the recipe hub, with a View toolbar and buttons around a Compose view, and configures it
 * from the ObroRexMode stored in its arguments. In the two add flows the hub menu is not observed,
 * a back arrow appears and the meal-plan button is hidden. Recipes sent back under
 * "addSpoonacular" are collected in pendingRecipes, and the whole list is forwarded to the
 * fragment that the search launcher references. newInstance must supply the mode, and
 * onViewCreated must run before onHiddenChanged, because it assigns menuHandler.
 */
package com.quabetro.spoonacular.hub

import androidx.compose.runtime.currentComposer
import app.analytics2.EventBus2
import app.analytics2.PageView
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.search.SpoonacularSearchLauncher
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.MenuHandler
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.databinding.FragmentObroRexBinding
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.quabetro.spoonacular.hub.widgets.ObroRexScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import obrorex.ObroRexAction
import obrorex.ObroRexClickListener
import obrorex.ObroRexMenuHandler
import obrorex.ObroRexResultHandler
import obrorex.ObroRexService
import by.kirich1409.viewbindingdelegate.viewBinding

class ObroRexFragment : CoreFragment(R.layout.fragment_spoonacular_hub) {

    /**
     * Binds to the fragment's view, so it is only usable while that view exists.
     */
    private val binding by viewBinding(FragmentObroRexBinding::bind)
    /**
     * Assigned in onViewCreated. Touching it earlier, for example in an early onHiddenChanged,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var menuHandler: MenuHandler
    /**
     * Read from the "mode" argument, which newInstance writes.
     */
    private val mode: ObroRexMode by FragmentArgumentDelegate("mode")
    val hubMode: ObroRexMode get() = mode
    /**
     * The hub's sections, scoped to this fragment.
     */
    val viewModel by viewModel<ObroRexViewModel>()
    /**
     * Injected with this fragment as a parameter. The result listener casts it to
     * SpoonacularSearchLauncher, so the bound instance must implement that.
     */
    val hubViewModel: ObroRexService by inject {
        parametersOf(this)
    }
    /**
     * Every recipe received through the result listener is added here. The full list is sent each
     * time.
     */
    val pendingRecipes = mutableListOf<SpoonacularRecipe>()

    /**
     * When hidden, the menu provider is removed from the activity if that activity is still
     * referenced. When shown again, the toolbar becomes the action bar, and the menu is reattached
     * with RESUMED if it had been added before, otherwise with CREATED.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            menuHandler.activityRef.get()?.removeMenuProvider(menuHandler.menuProvider)
        } else {
            (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
            menuHandler.attachMenu(if (menuHandler.menuAdded)
                Lifecycle.State.RESUMED else Lifecycle.State.CREATED)
        }
    }
    override fun onStop() {
        super.onStop()
        resetStatusBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a visible fragment takes over the action bar. A hidden one does so later in
        // onHiddenChanged(false).
        if (!isHidden) {
            (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        }
        // The handler is built in every mode, but it observes the view lifecycle only outside the
        // add flows.
        menuHandler = MenuHandler(
            requireActivity(),
            R.menu.spoonacular_hub_menu,
            ObroRexMenuHandler(this)
        ).also {
            // The hub menu is only shown outside of the add flows.
            if (mode !is ObroRexMode.AddToMealPlan && mode !is ObroRexMode.AddToRecipe) {
                viewLifecycleOwner.lifecycle.addObserver(it)
            }
        }
        if (mode is ObroRexMode.AddToMealPlan || mode is ObroRexMode.AddToRecipe) {
            binding.toolbar.navigationIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.vec_arrow_back,
                null
            )
            binding.toolbar.setNavigationOnClickListener(ObroRexClickListener(this, 0))
        }
        binding.btFavorites.setOnClickListener(ObroRexClickListener(this, 3))
        binding.btMealplan.setOnClickListener(ObroRexClickListener(this, 1))
        binding.btSearch.setOnClickListener(ObroRexClickListener(this, 2))
        binding.btMealplan.isVisible =
            !(mode is ObroRexMode.AddToMealPlan || mode is ObroRexMode.AddToRecipe)
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A picked recipe opens its detail in the hub's mode, a category the search.
                ObroRexContentLambda(this@ObroRexFragment).invoke(currentComposer, 0)
            }
        }
        // The sender must use the same request key. Each recipe added from a detail joins the list that goes
        // to the create screen.
        setFragmentResultListener("addSpoonacular") { _, bundle ->
            bundle.getParcelable<SpoonacularRecipe>("spoonacular_recipe")?.let { pendingRecipes.add(it) }
            (hubViewModel as SpoonacularSearchLauncher).fragmentRef.get()
                ?.setFragmentResult("requestCodeIngredientSpoonacularCreateRecipe", bundleOf("spoonacular_list" to pendingRecipes))
        }
        // Logs a page view each time the view is created.
        EventBus2.dispatchAll(PageView("Recipe Hub"))
    }

    companion object {
        /**
         * Stores the mode under the same "mode" key that the argument delegate reads.
         */
        fun newInstance(mode: ObroRexMode) = ObroRexFragment().apply { arguments = bundleOf("mode" to mode) }
    }
}
