/*
 * Handles the recipe detail screen's callbacks for closing, editing, deleting and returned
 * results. Permission results and fragment results are not handled here. Each one is handed to a
 * new RecipeDetailFragmentListener, built with its own number and, for fragment results, the
 * matching request key.
 */
package com.evdanor.itb.business.ui.search

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.codeless.AppUtils
import app.codeless.AppUtils.startFragment
import com.quabetro.search.createrecipe.CreateRecipeFragmentFactory
import com.quabetro.search.createrecipe.CreateRecipeMode
import com.quabetro.search.recipedetail.RecipeDetailCallbacks
import com.quabetro.search.recipedetail.RecipeDetailFragmentListener
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.search.recipedetail.RecipeDetailProdViewModel
import kotlinx.coroutines.launch

class RecipeDetailListener : RecipeDetailCallbacks {
    override fun onRecipeDetailClosed(fragment: RecipeDetailFragment, from: String?) {
        // The comparison is exact, so a null or any other source falls through to the back-stack
        // branch.
        if (from == "Meal Plan Meal Detail") {
            AppUtils.logOutFragment(fragment)
        } else if (AppUtils.canPopBackStack(fragment)) {
            // Flag 0 pops the entries above the one named "SearchFragment" and keeps that entry.
            // Nothing is popped when canPopBackStack reports false.
            fragment.activity?.supportFragmentManager?.popBackStack("SearchFragment", 0)
        }
    }

    override fun editRecipe(fragment: RecipeDetailFragment, flow: RecipeDetailFlow) {
        // With no recipe loaded in the view model, the edit request is dropped without feedback.
        val recipe = fragment.viewModel.recipe ?: return
        fragment.startFragment(CreateRecipeFragmentFactory.newInstance(CreateRecipeMode.Edit(recipe), "Recipe Details"))
    }

    override fun deleteRecipe(viewModel: RecipeDetailProdViewModel, confirmed: Boolean) {
        // Deletion runs in viewModelScope, so it is cancelled if that view model is cleared before
        // it finishes.
        viewModel.viewModelScope.launch { viewModel.deleteRecipe() }
    }

    /**
     * Builds the listener with number 0 and reuses its onActivityResult path for the permission
     * map.
     */
    override fun onPermissionsResult(fragment: RecipeDetailFragment, results: Map<String, Boolean>) =
        RecipeDetailFragmentListener(fragment, 0).onActivityResult(results)

    /** The edited recipe comes back: the screen shows it in the same flow. */
    override fun editExistingRecipe(fragment: RecipeDetailFragment, bundle: Bundle) =
        RecipeDetailFragmentListener(fragment, 3).onFragmentResult("requestCodeEditExistingRecipe", bundle)

    /**
     * This handler and the ones below differ only in the number and request key they pass along.
     * The bundle is forwarded unchanged.
     */
    override fun navigateTo(fragment: RecipeDetailFragment, bundle: Bundle) =
        RecipeDetailFragmentListener(fragment, 4).onFragmentResult("requestCodeEditCreateRecipe", bundle)

    override fun navigateToCustomRecipe(fragment: RecipeDetailFragment, bundle: Bundle) =
        RecipeDetailFragmentListener(fragment, 5).onFragmentResult("requestCodeEditCreateCustomRecipe", bundle)

    override fun navigateToSpoonacularRecipe(fragment: RecipeDetailFragment, bundle: Bundle) =
        RecipeDetailFragmentListener(fragment, 6).onFragmentResult("requestCodeEditCreateSpoonacularRecipe", bundle)

    override fun navigateRemoveIngredients(fragment: RecipeDetailFragment, bundle: Bundle) =
        RecipeDetailFragmentListener(fragment, 7).onFragmentResult("requestCodeIngredientRecipeRemoveRecipe", bundle)

    override fun navigateRemoveSpoonacularIngredients(fragment: RecipeDetailFragment, bundle: Bundle) =
        RecipeDetailFragmentListener(fragment, 8).onFragmentResult("requestCodeIngredientSpoonacularRemoveRecipe", bundle)
}
