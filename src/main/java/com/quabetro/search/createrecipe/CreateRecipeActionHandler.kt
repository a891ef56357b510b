/*
 * Turns untyped callbacks from the recipe-creation screen into actions: opening an ingredient's
 * detail screen, removing an ingredient, or navigating away with a recipe. The first two find an
 * ingredient by name across the three ingredient kinds in the fragment's view model and act on the
 * first match only. The third does nothing unless it is given a recipe.
 */
package com.quabetro.search.createrecipe

import com.evdanor.itb.business.ui.search.CreateRecipeSearchListener
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import app.codeless.AppUtils.startFragment

class CreateRecipeActionHandler(val fragment: CreateRecipeFragment): (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // The target must be a non-null String; anything else makes this cast throw.
        val name = target as String

        val item = with(CreateRecipeFragment) {
             fragment.prodViewModel.ingredients.firstOrNull {
                when (it) {
                    is RecipeIngredientType.Food -> it.food.name == name
                    is RecipeIngredientType.Recipe -> it.recipe.name == name
                    is RecipeIngredientType.Spoonacular -> it.recipe.name == name
                }
            }
        }

        // If no ingredient has that name, nothing happens. Each kind maps to its own detail flow
        // or mode, all built with the flag true, and the when below starts the fragment that
        // matches the resulting type.
        item?.let { ing ->
            when (ing) {
                is RecipeIngredientType.Food -> FoodDetailFlow.AddToRecipe(ing.food, true)
                is RecipeIngredientType.Recipe -> RecipeDetailFlow.ModifyCustomRecipe(
                    ing.recipe,
                    true
                )

                is RecipeIngredientType.Spoonacular -> SpoonacularDetailMode.AddToRecipe(
                    ing.recipe,
                    true,
                    null
                )
            }.let {
                (fragment.searchViewModel as CreateRecipeSearchListener).let { l ->
                    when (it) {
                        is FoodDetailFlow -> fragment.startFragment(FoodDetailFragmentFactory.newInstance(it))
                        is RecipeDetailFlow -> fragment.startFragment(RecipeDetailFragment.newInstance(it, null))
                        is SpoonacularDetailMode -> fragment.startFragment(SpoonacularDetailFragment.newInstance(it))
                    }
                }
            }
        }
    }
}

class RemoveIngredientActionHandler(private val fragment: CreateRecipeFragment): (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // This uses the same lookup as CreateRecipeActionHandler, so with duplicate names only the
        // earliest ingredient is removed.
        val name = target as String

        with(CreateRecipeFragment) {
            val viewModel = fragment.prodViewModel

            // The code edits a copy and assigns it back below, so the view model gets a new list
            // instead of having its current one changed in place.
            val list = viewModel.ingredients.toMutableList()
            val index = list.indexOfFirst {
                when (it) {
                    is RecipeIngredientType.Food -> it.food.name == name
                    is RecipeIngredientType.Recipe -> it.recipe.name == name
                    is RecipeIngredientType.Spoonacular -> it.recipe.name == name
                }
            }

            // index is -1 when no name matches, and then the list and UI state are left untouched.
            if (index >= 0) {
                list.removeAt(index)
                viewModel.ingredients = list
                viewModel.refreshUiState()
            }
        }
    }
}

class QuitActionHandler(private val fragment: CreateRecipeFragment): (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // A null target is allowed here and ignored; only a real Recipe triggers navigation.
        val recipe = target as Recipe?
        if (recipe != null) {
            CreateRecipeFragment.navigateByMode(fragment, recipe)
        }
    }
}
