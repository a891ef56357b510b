/*
 * Handles clicks on the recipe-creation screen, choosing the behaviour by the integer action code
 * fixed at construction. Code 3 handles leaving the screen. It exits at once when there is nothing
 * to keep. Otherwise it opens a cancel dialog that receives a new instance of this class with code
 * 4. Codes 0 to 2 each open another screen on top of this fragment. Any other code, including that
 * 4, reloads the recipe in a coroutine tied to the fragment's view.
 */
package com.quabetro.search.createrecipe

import app.codeless.AppUtils
import com.evdanor.itb.business.ui.search.CreateRecipeSearchListener
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.business.ui.recipe.CreateRecipeCancelDialogFragment
import com.evdanor.itb.business.ui.search.FragmentTask
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.search.SearchFragmentFactory
import com.quabetro.spoonacular.hub.ObroRexFragment
import com.quabetro.spoonacular.hub.ObroRexMode
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Because it is a () -> Unit, an instance can be handed to anything that takes a no-argument
 * callback, and each invoke re-reads the view model's current state rather than a snapshot.
 */
class CreateRecipeClickAction(private val thisRef: CreateRecipeFragment, private val action: Int) :
    () -> Unit {
    override fun invoke() {
        when (action) {
            3 -> {
                val viewModel = thisRef.prodViewModel
                val uiState = viewModel.uiStateFlow.value
                // A disabled save button closes the fragment straight away, without checking
                // fields or showing the dialog.
                if (!uiState.isSaveButtonEnabled) {
                    AppUtils.logOutFragment(thisRef)
                } else {
                    when (val recipeMode = viewModel.recipeMode) {
                        is CreateRecipeMode.Create,
                        CreateRecipeMode.CreateFromCustomRecipe,
                        is CreateRecipeMode.CreateFromMealPlan,
                        is CreateRecipeMode.CreateFromVoice -> {
                            // In the creating modes the form counts as untouched only when every
                            // text field is empty, no logo is set and no ingredient is listed. A
                            // single typed letter in the name is enough to reach the dialog.
                            if (uiState.name.isEmpty() && uiState.description.isEmpty() && uiState.instructions.isEmpty() &&
                                uiState.notes.isEmpty() && uiState.logo == null && viewModel.ingredients.isEmpty()
                            ) {
                                AppUtils.logOutFragment(thisRef)
                                return
                            }
                        }

                        is CreateRecipeMode.Edit -> {
                            val recipe: Recipe = recipeMode.recipe
                            // Edit mode compares the form against the recipe being edited.
                            // Instructions are compared as their message strings in order, so
                            // moving one step to another position counts as a change even if no
                            // text differs.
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
                    // Code 4 matches no branch below and so falls to the else case, which reloads
                    // the recipe.
                    CreateRecipeCancelDialogFragment.newInstance(
                        CreateRecipeClickAction(thisRef, 4),
                        FragmentTask(thisRef, 0)
                    ).show(thisRef.childFragmentManager, "CreateRecipeCancelDialogFragment")
                }
            }

            // Codes 0 to 2 push the new screen through the startFragment extension brought into
            // scope by with(AppUtils).
            0 -> {
                val searchViewModel = thisRef.searchViewModel as CreateRecipeSearchListener
                with(AppUtils) { thisRef.startFragment(SearchFragment.newSearchFragment(isRecipeAddRemove = true)) }
            }

            1 -> {
                val searchViewModel = thisRef.searchViewModel as CreateRecipeSearchListener
                val fragment =
                    ObroRexFragment.newInstance(ObroRexMode.AddToRecipe)
                with(AppUtils) { thisRef.startFragment(fragment) }
            }

            2 -> {
                val searchViewModel = thisRef.searchViewModel as CreateRecipeSearchListener
                with(AppUtils) { thisRef.startFragment(SearchFragmentFactory.newSeeAllRestaurantsFragment(true)) }
            }

            else -> {
                // The launched coroutine belongs to the view's lifecycle, so it is cancelled if
                // the view is destroyed before loadRecipe finishes.
                val viewModel = thisRef.viewLifecycleOwner
                viewModel.lifecycleScope.launch { thisRef.loadRecipe() }
            }
        }
    }
}
