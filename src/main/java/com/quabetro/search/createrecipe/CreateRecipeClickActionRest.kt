package com.quabetro.search.createrecipe

import app.codeless.AppUtils
import com.evdanor.itb.business.ui.recipe.CreateRecipeCancelDialogFragment
import com.evdanor.itb.business.ui.search.CreateRecipeSearchListener
import com.evdanor.itb.business.ui.search.FragmentTask
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.common.db.entities.Recipe
import com.quabetro.spoonacular.hub.ObroRexFragment
import com.quabetro.spoonacular.hub.ObroRexMode
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// CreateRecipeClickAction's recipe-hub picker (out of the build): it moves back into
// CreateRecipeClickAction.invoke when the recipe hub screen builds.
private fun CreateRecipeClickAction.ingredientPickers(thisRef: CreateRecipeFragment, action: Int) {
        when (action) {
            1 -> {
                val searchViewModel = thisRef.searchViewModel as CreateRecipeSearchListener
                val fragment =
                    ObroRexFragment.newInstance(ObroRexMode.AddToRecipe)
                AppUtils.startFragment(thisRef, fragment)
            }

        }
}
