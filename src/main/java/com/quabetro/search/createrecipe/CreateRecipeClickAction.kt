package com.quabetro.search.createrecipe

import app.codeless.AppUtils
import com.evdanor.itb.business.ui.search.CreateRecipeSearchListener
import com.evdanor.itb.common.db.entities.Recipe
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Click handler chosen by action code. 0 opens search, 1 opens the Spoonacular hub to add to the
 * recipe, 2 opens the full restaurant list, and 3 leaves the screen after checking for unsaved
 * changes. Any other code launches LoadRecipeCoroutine.
 */
class CreateRecipeClickAction(private val thisRef: CreateRecipeFragment, private val action: Int) :
    () -> Unit {
    override fun invoke() {
        when (action) {
            // 0 to 2 open the ingredient pickers (search, the recipe hub, the restaurants); they wait in
            // CreateRecipeClickActionRest.kt until those screens build.
            // 3 (leaving the screen, with the unsaved-changes dialog) waits there too, for
            // CreateRecipeCancelDialogFragment's layout.
            0, 1, 2, 3 -> throw IllegalStateException("No CreateRecipeClickAction branch " + action)

            else -> {
                // The view lifecycle scope cancels the load once the fragment's view is destroyed.
                val viewModel = thisRef.viewLifecycleOwner
                viewModel.lifecycleScope.launch { thisRef.loadRecipe() }
            }
        }
    }
}
