package com.quabetro.search.createrecipe

import app.codeless.AppUtils
import com.evdanor.itb.business.ui.recipe.CreateRecipeCancelDialogFragment
import com.evdanor.itb.business.ui.search.CreateRecipeSearchListener
import com.evdanor.itb.business.ui.search.FragmentTask
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.search.SearchFragmentFactory
import com.evdanor.itb.common.db.entities.Recipe
import com.quabetro.spoonacular.hub.ObroRexFragment
import com.quabetro.spoonacular.hub.ObroRexMode
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// CreateRecipeClickAction's ingredient pickers (out of the build): they move back into CreateRecipeClickAction.invoke
// when the search, recipe hub and restaurant screens build.
private fun CreateRecipeClickAction.ingredientPickers(thisRef: CreateRecipeFragment, action: Int) {
        when (action) {
            3 -> {
                val viewModel = thisRef.prodViewModel
                val uiState = viewModel.uiStateFlow.value
                // When the save button is disabled there is nothing to save, so the screen closes
                // without asking.
                if (!uiState.isSaveButtonEnabled) {
                    AppUtils.logOutFragment(thisRef)
                } else {
                    when (val recipeMode = viewModel.recipeMode) {
                        is CreateRecipeMode.Create,
                        CreateRecipeMode.CreateFromCustomRecipe,
                        is CreateRecipeMode.CreateFromMealPlan,
                        is CreateRecipeMode.CreateFromVoice -> {
                            // A new recipe counts as untouched only when every text field and the
                            // instructions are empty, there is no logo and no ingredients were
                            // added.
                            if (uiState.name.isEmpty() && uiState.description.isEmpty() && uiState.instructions.isEmpty() &&
                                uiState.notes.isEmpty() && uiState.logo == null && viewModel.ingredients.isEmpty()
                            ) {
                                AppUtils.logOutFragment(thisRef)
                                return
                            }
                        }

                        is CreateRecipeMode.Edit -> {
                            val recipe: Recipe = recipeMode.recipe
                            // An edited recipe closes without a prompt only if name, description,
                            // instruction texts, note and ingredients all equal the stored recipe.
                            if (recipe.name == uiState.name &&
                                recipe.description == uiState.description &&
                                recipe.direction == uiState.instructions.map { it.message } &&
                                recipe.note == uiState.notes &&
                                viewModel.ingredients == recipe.ingredients
                            ) {
                                AppUtils.logOutFragment(thisRef)
                                return
                            }
                        }
                    }

                    // Unsaved changes: ask whether to save before leaving
                    val searchViewModel = thisRef.searchViewModel as CreateRecipeSearchListener
                    // Code 4 is not 0 to 3, so when the dialog runs this action it falls to the
                    // else branch and loads the recipe.
                    CreateRecipeCancelDialogFragment.newInstance(
                        CreateRecipeClickAction(thisRef, 4),
                        FragmentTask(thisRef, 0)
                    ).show(thisRef.childFragmentManager, "CreateRecipeCancelDialogFragment")
                }
            }

            0 -> {
                val searchViewModel = thisRef.searchViewModel as CreateRecipeSearchListener
                AppUtils.startFragment(thisRef, SearchFragment.newSearchFragment())
            }

            1 -> {
                val searchViewModel = thisRef.searchViewModel as CreateRecipeSearchListener
                val fragment =
                    ObroRexFragment.newInstance(ObroRexMode.AddToRecipe)
                AppUtils.startFragment(thisRef, fragment)
            }

            2 -> {
                val searchViewModel = thisRef.searchViewModel as CreateRecipeSearchListener
                AppUtils.startFragment(
                    thisRef, SearchFragmentFactory.newSeeAllRestaurantsFragment(true)
                )
            }

        }
}
