package com.evdanor.itb.business.ui.search

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.codeless.AppUtils
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.quabetro.search.R
import com.quabetro.search.createrecipe.CreateRecipeFragmentFactory
import com.quabetro.search.createrecipe.CreateRecipeMode
import com.quabetro.search.recipedetail.RecipeDetailCallbacks
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.search.recipedetail.RecipeDetailProdViewModel
import com.quabetro.search.recipedetail.ShareRecipeCoroutine
import kotlinx.coroutines.launch

class RecipeDetailListener : RecipeDetailCallbacks {
    override fun onRecipeDetailClosed(fragment: RecipeDetailFragment, from: String?) {
        // This is an exact string match. Only that caller closes the detail fragment itself.
        if (from == "Meal Plan Meal Detail") {
            AppUtils.logOutFragment(fragment)
        } else if (AppUtils.canPopBackStack(fragment)) {
            // Flags 0 pops back to the "SearchFragment" entry but keeps it on the stack. Nothing
            // happens if the activity is null.
            fragment.activity?.supportFragmentManager?.popBackStack("SearchFragment", 0)
        }
    }

    override fun editRecipe(fragment: RecipeDetailFragment, flow: RecipeDetailFlow) {
        val recipe = fragment.viewModel.recipe ?: return
        fragment.startFragment(CreateRecipeFragmentFactory.newInstance(CreateRecipeMode.Edit(recipe), "Recipe Details"))
    }

    override fun deleteRecipe(viewModel: RecipeDetailProdViewModel, confirmed: Boolean) {
        viewModel.viewModelScope.launch { viewModel.deleteRecipe() }
    }

    override fun onPermissionsResult(fragment: RecipeDetailFragment, results: Map<String, Boolean>) {
        if (!results.values.all { it }) {
            Toast.makeText(fragment.requireContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show()
        } else {
            val recipe = fragment.viewModel.recipe ?: return
            fragment.viewLifecycleOwner.lifecycleScope.launch { ShareRecipeCoroutine(fragment, recipe)() }
        }
    }

    /** The edited recipe comes back: the screen shows it in the same flow. */
    override fun editExistingRecipe(fragment: RecipeDetailFragment, bundle: Bundle) {
        val recipe = bundle.getParcelable<Recipe>("recipe") ?: return
        val flow = when (val it = fragment.viewModel.flow ?: return) {
            is RecipeDetailFlow.MealPlanEdit, is RecipeDetailFlow.ViewById -> it
            is RecipeDetailFlow.MealPlanAdd -> it.copy(recipe = recipe)
            is RecipeDetailFlow.TrackerItem -> it.copy(recipe = recipe)
            is RecipeDetailFlow.View -> it.copy(recipe = recipe)
            is RecipeDetailFlow.RecipeMealPlanView -> it.copy(recipe = recipe)
            is RecipeDetailFlow.ModifyCustomRecipe -> it.copy(recipe = recipe)
            is RecipeDetailFlow.VoiceSearch -> it.copy(recipe = recipe)
        }
        fragment.viewModel.initFlow(flow)
    }

    override fun navigateTo(fragment: RecipeDetailFragment, bundle: Bundle) {
        val food = bundle.getParcelable<IngredientFood>("food") ?: return
        changeIngredient(fragment.viewModel, { it is RecipeIngredientType.Food && it.food.id == food.id }, RecipeIngredientType.Food(food))
    }

    override fun navigateToCustomRecipe(fragment: RecipeDetailFragment, bundle: Bundle) {
        val recipe = bundle.getParcelable<Recipe>("recipe") ?: return
        changeIngredient(fragment.viewModel, { it is RecipeIngredientType.Recipe && it.recipe.id == recipe.id }, RecipeIngredientType.Recipe(recipe))
    }

    override fun navigateToSpoonacularRecipe(fragment: RecipeDetailFragment, bundle: Bundle) {
        val recipe = bundle.getParcelable<SpoonacularRecipe>("spoonacular_recipe") ?: return
        changeIngredient(fragment.viewModel, { it is RecipeIngredientType.Spoonacular && it.recipe.id == recipe.id }, RecipeIngredientType.Spoonacular(recipe))
    }

    override fun navigateRemoveIngredients(fragment: RecipeDetailFragment, bundle: Bundle) {
        val recipe = bundle.getParcelable<Recipe>("recipe") ?: return
        changeIngredient(fragment.viewModel, { it is RecipeIngredientType.Recipe && it.recipe.id == recipe.id }, null)
    }

    override fun navigateRemoveSpoonacularIngredients(fragment: RecipeDetailFragment, bundle: Bundle) {
        val recipe = bundle.getParcelableArrayList<SpoonacularRecipe>("spoonacular_list")?.firstOrNull() ?: return
        changeIngredient(fragment.viewModel, { it is RecipeIngredientType.Spoonacular && it.recipe.id == recipe.id }, null)
    }

    /** Replaces (or, with no replacement, removes) the first matching ingredient of the shown recipe and saves it. */
    private fun changeIngredient(
        viewModel: RecipeDetailProdViewModel,
        match: (RecipeIngredientType) -> Boolean,
        replacement: RecipeIngredientType?,
    ) {
        val recipe = viewModel.recipe ?: return
        val ingredients = recipe.ingredients?.toMutableList() ?: return
        val index = ingredients.indexOfFirst(match).takeIf { it >= 0 } ?: return
        if (replacement == null) ingredients.removeAt(index) else ingredients[index] = replacement
        recipe.ingredients = ingredients
        viewModel.saveRecipe(recipe)
    }
}
