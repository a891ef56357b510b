package com.evdanor.itb.business.ui.search

import app.codeless.AppUtils
import com.quabetro.search.recipedetail.RecipeDetailCallbacks
import com.quabetro.search.recipedetail.RecipeDetailFragment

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
}
