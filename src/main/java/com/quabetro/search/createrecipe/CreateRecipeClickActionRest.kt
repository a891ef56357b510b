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

// CreateRecipeClickAction's recipe-hub and restaurant pickers (out of the build): they move back into
// CreateRecipeClickAction.invoke when the recipe hub and restaurant screens build.
private fun CreateRecipeClickAction.ingredientPickers(thisRef: CreateRecipeFragment, action: Int) {
        when (action) {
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
