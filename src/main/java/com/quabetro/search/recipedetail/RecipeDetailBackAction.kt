/*
 * Closes the recipe detail screen in a way chosen first by arity and then by the fragment's flow.
 * Depending on the case it logs the fragment out through AppUtils, hands closing to the host
 * listener, or posts the shown recipe as a fragment result and pops the back stack to a named
 * entry.
 */
package com.quabetro.search.recipedetail

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.evdanor.itb.business.ui.search.RecipeDetailListener
import app.codeless.AppUtils

class RecipeDetailBackAction(
  private val fragment: RecipeDetailFragment,
  // Selects which of the two actions below this instance runs
  private val arity: Int,
) : () -> Unit {
  override fun invoke() {
    when (arity) {
      // Arity 0: the viewing flows simply log the fragment out.
      0 -> {
        when (val flow = fragment.flow) {
          is RecipeDetailFlow.View,
          is RecipeDetailFlow.TrackerItem,
          is RecipeDetailFlow.RecipeMealPlanView,
          is RecipeDetailFlow.ViewById, -> AppUtils.logOutFragment(fragment)

          is RecipeDetailFlow.MealPlanEdit,
          is RecipeDetailFlow.MealPlanAdd, -> {
            // Meal plan flows let the host close the screen; the host state must implement
            // RecipeDetailListener, or the cast throws ClassCastException.
            val listener = fragment.state as RecipeDetailListener
            listener.onRecipeDetailClosed(fragment, fragment.source)
          }

          is RecipeDetailFlow.ModifyCustomRecipe -> {
            // With no recipe in the view model, nothing is posted and the screen stays open.
            val viewState = fragment.viewModel.recipe
            if (viewState != null) {
              val listener = fragment.state as RecipeDetailListener
              // Pass the recipe back to the caller
              if (flow.isEditing) {
                // Editing posts the recipe under the edit/create key and then closes only this
                // fragment.
                fragment.setFragmentResult(
                  "requestCodeEditCreateCustomRecipe",
                  bundleOf(
                    "recipe" to viewState,
                  ),
                )
                AppUtils.logOutFragment(fragment)
              } else {
                // When not editing, the recipe goes under a different key and the stack unwinds to
                // the SearchFragment entry; flag 0 pops the entries above it but keeps that entry.
                fragment.setFragmentResult(
                  "singleRecipeKey",
                  bundleOf(
                    "recipe" to viewState,
                  ),
                )

                if (AppUtils.canPopBackStack(fragment)) {
                  fragment.activity?.supportFragmentManager?.popBackStack(
                    "SearchFragment",
                    0,
                  )
                }
              }
            }
          }

          is RecipeDetailFlow.VoiceSearch -> {
            val listener = fragment.state as RecipeDetailListener
            val fragmentManager = fragment.requireActivity().supportFragmentManager
            val stackEntryCount = fragmentManager.backStackEntryCount
            // A single entry takes the logout path; with more, the stack pops back to the
            // VoiceTrackingFragment entry, which stays on the stack.
            if (stackEntryCount == 1) {
              AppUtils.logOutFragment(fragment)
            } else if (AppUtils.canPopBackStack(fragment)) {
              fragment.activity?.supportFragmentManager?.popBackStack(
                "VoiceTrackingFragment", 0
              )
            }
          }
        }
      }

      else -> {
        // Any other arity: custom recipes are posted for removal, meal plan edits report closure
        // to the host, and all remaining flows log out.
        when (fragment.flow) {
          is RecipeDetailFlow.ModifyCustomRecipe -> {
            val viewState = fragment.viewModel.recipe
            if (viewState != null) {
              val listener = fragment.state as RecipeDetailListener

              // Ask the caller to remove this recipe
              fragment.setFragmentResult(
                "requestCodeIngredientRecipeRemoveRecipe",
                bundleOf(
                  "recipe" to viewState,
                ),
              )
              AppUtils.logOutFragment(fragment)
            }
          }

          is RecipeDetailFlow.MealPlanEdit -> {
            val listener = fragment.state as RecipeDetailListener
            listener.onRecipeDetailClosed(fragment, fragment.source)
          }

          else -> AppUtils.logOutFragment(fragment)
        }
      }
    }
  }
}
