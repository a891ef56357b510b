/*
 * Hosts the recipe search screen in a Compose view inside a fragment, configured by four bundle
 * arguments. newInstance writes the same keys that the property delegates read, so the two must
 * change together. onCreate seeds the view model's query once, and onViewCreated builds the
 * Compose content and sends a page view. detailMode turns a picked recipe into the detail mode
 * that matches the arguments.
 */
package com.quabetro.spoonacular.search

import androidx.compose.runtime.currentComposer
import app.analytics2.EventBus2
import app.analytics2.PageView
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.business.service.DispatchFunction
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.utils.ArgumentDelegates
import com.evdanor.itb.common.utils.NullableArgumentDelegate
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import com.quabetro.spoonacular.databinding.FragmentSpoonacularSearchBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme2.ProvideQuabetroTheme

class SpoonacularSearchFragment : CoreFragment(R.layout.fragment_spoonacular_search) {
    /**
     * Binds the already inflated layout again on every access through requireView, so it can only
     * be used while the fragment has a view.
     */
    private val binding get() = BindingInflater().invoke(this)

    /**
     * The Koin view model is owned by this fragment, so it outlives configuration changes and
     * keeps the query set in onCreate.
     */
    val viewModel: SearchViewModel by viewModel()

    /**
     * Both boolean flags default to false when absent, and meal-plan mode also needs mealPlanData.
     */
    private val isMealPlanAddRemove by ArgumentDelegates.boolean("mealplan_add_remove", false)

    private val mealPlanData: MealPlanData? by NullableArgumentDelegate("mealplan_data")

    private val isRecipeAdd by ArgumentDelegates.boolean("is_recipe_add", false)

    private val query: String? by NullableArgumentDelegate("query")

    /**
     * The start query is pushed on first creation, before any view is built. A missing "query" argument is sent as an
     * empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.setQuery(query ?: "")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The screen as the tree's content lambda (SearchScreenLambda) draws it: the search sheet under the
                // status bar; cancel closes the screen (DispatchFunction 25), a recipe opens its detail.
                ProvideQuabetroTheme(false) {
                    SearchScreenLambda(this@SpoonacularSearchFragment).invoke(currentComposer, 0)
                }
            }
        }

        // This runs on every view creation, so a view rebuilt after returning from the back stack
        // counts as another page view.
        EventBus2.dispatchAll(PageView("Recipe Search"))
    }

    private class BindingInflater : Function1<Fragment, FragmentSpoonacularSearchBinding> {
        override fun invoke(fragment: Fragment): FragmentSpoonacularSearchBinding {
            return FragmentSpoonacularSearchBinding.bind(fragment.requireView())
        }
    }

    /** The picked recipe's detail, in the mode the search was opened in (as the hub's ObroRexResultHandler 0). */
    internal fun detailMode(recipe: SpoonacularRecipe): SpoonacularDetailMode = when {
        // Meal-plan mode wins over recipe-add mode when both flags are set; if mealPlanData is
        // null, the call falls through to the later branches.
        isMealPlanAddRemove && mealPlanData != null -> SpoonacularDetailMode.AddToMealPlan(recipe, mealPlanData!!, null)
        isRecipeAdd -> SpoonacularDetailMode.AddToRecipe(recipe, false, null)
        else -> SpoonacularDetailMode.Spoonacular(recipe, null)
    }

    companion object {
        fun newInstance(isMealPlanAddRemove: Boolean, mealPlanData: MealPlanData?, query: String?, isRecipeAdd: Boolean) =
            SpoonacularSearchFragment().apply {
                arguments = bundleOf("mealplan_add_remove" to isMealPlanAddRemove, "mealplan_data" to mealPlanData,
                    "query" to query, "is_recipe_add" to isRecipeAdd)
            }
    }
}
