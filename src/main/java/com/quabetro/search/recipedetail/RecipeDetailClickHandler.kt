/*
 * Handles two kinds of taps from the recipe detail screen, chosen by arity. With 0 the argument is
 * an ingredient, and its own detail screen opens in editing mode; otherwise the argument is a
 * dialog, which is dismissed before navigating to recipe search. That step closes this fragment
 * when a SearchFragment sits just below it on the back stack, and otherwise starts a new search on
 * the recipes tab.
 */
package com.quabetro.search.recipedetail

import androidx.fragment.app.DialogFragment
import com.evdanor.itb.business.ui.search.RecipeDetailListener
import com.evdanor.itb.business.ui.search.SearchFragmentFactory
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import app.codeless.AppUtils
import app.codeless.AppUtils.startFragment
import searchmodel.SearchTab

class RecipeDetailClickHandler(
  private val fragment: RecipeDetailFragment,
  // Selects which of the two actions below this instance runs
  private val arity: Int,
) : (Any?) -> Unit {
  override fun invoke(argument: Any?) {
    when (arity) {
      0 -> {
        // The cast throws if arity 0 receives anything other than a RecipeIngredientType, null
        // included.
        val ingredient = argument as RecipeIngredientType
        val listener = fragment.state as RecipeDetailListener
        // Foods, nested recipes and Spoonacular recipes each open a matching detail screen with
        // isEditing true; a nested recipe reopens this fragment type under the ModifyCustomRecipe
        // flow.
        when (ingredient) {
          is RecipeIngredientType.Food -> {
            fragment.startFragment(
              FoodDetailFragmentFactory.newInstance(
                flow = FoodDetailFlow.AddToRecipe(
                  food = ingredient.food,
                  isEditing = true,
                ),
              ),
            )
          }

          is RecipeIngredientType.Recipe -> {
            fragment.startFragment(
              RecipeDetailFragment.newInstance(
                RecipeDetailFlow.ModifyCustomRecipe(
                  recipe = ingredient.recipe,
                  isEditing = true,
                ),
                null,
              ),
            )
          }

          is RecipeIngredientType.Spoonacular -> {
            fragment.startFragment(
              SpoonacularDetailFragment.newInstance(
                mode = SpoonacularDetailMode.AddToRecipe(
                  recipe = ingredient.recipe,
                  isEditing = true,
                  source = null,
                ),
              ),
            )
          }
        }
      }

      else -> {
        // In this document arity 1 is the duplicate dialog's dismiss handler, so the argument is
        // that dialog.
        val dialog = argument as DialogFragment
        dialog.dismiss()
        val callback = fragment.state as RecipeDetailListener

        val activity = fragment.activity
        if (activity != null) {
          val supportFragmentManager = activity.supportFragmentManager
          if (supportFragmentManager != null) {
            // Example: with four entries, index 2 is checked, and if it is named SearchFragment
            // the fragment logs out instead of stacking a second search screen; two or fewer
            // entries start a new one.
            @Suppress("LiftReturnOrAssignment")
            if (
              supportFragmentManager.backStackEntryCount > 2
              && supportFragmentManager
                .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2)
                .name == "SearchFragment"
            ) {
              AppUtils.logOutFragment(
                fragment
              )
            } else {
              fragment.startFragment(
                SearchFragmentFactory.newSearchFragment(
                  source = "Recipe Detail Duplicate", defaultSection = SearchTab.RECIPES
                )
              )
            }
          } else {
            // This and the next fallback, for a missing fragment manager or activity, start the
            // same recipes-tab search screen.
            fragment.startFragment(
              SearchFragmentFactory.newSearchFragment(
                source = "Recipe Detail Duplicate", defaultSection = SearchTab.RECIPES
              )
            )
          }
        } else {
          fragment.startFragment(
            SearchFragmentFactory.newSearchFragment(
              source = "Recipe Detail Duplicate", defaultSection = SearchTab.RECIPES
            )
          )
        }
      }
    }
  }
}
