/*
 * Ends the detail screen in a way chosen by its mode. Meal-plan modes delegate to
 * onMealPlanActionFinished. The recipe mode shows a toast and then hands the loaded recipe to the
 * fragment held by navigator as a fragment result. It then either pops back to the hub or logs
 * that fragment out. Every other mode only logs out.
 */
package com.quabetro.spoonacular.detail

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.codeless.AppUtils
import app.search.AppWeakFragmentRef
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode

suspend fun SpoonacularDetailFragment.finishAction() {
    // Binding mode to a local lets each branch smart-cast it, which gives access to mode.editing.
    when (val mode = this.mode) {
        is SpoonacularDetailMode.AddToMealPlan -> onMealPlanActionFinished()
        is SpoonacularDetailMode.FromMealPlanEdit -> onMealPlanActionFinished()
        is SpoonacularDetailMode.AddToRecipe -> {
            val model = viewModel.widgets.value

            // While the widgets value is still null, the function returns before any toast or
            // result, so the screen stays open.
            val spoonacularRecipe = model ?: return
            Toast.makeText(
                requireContext(),
                if (mode.editing) R.string.text_saved else R.string.text_added,
                Toast.LENGTH_SHORT
            ).show()
            // navigator must be an AppWeakFragmentRef. If the referenced fragment has been collected,
            // the result and the navigation are silently skipped.
            val fragmentRef = (navigator as AppWeakFragmentRef).fragmentRef
            // New recipes are returned under "addSpoonacular" and followed by a pop; edits are
            // returned under "requestCodeEditCreateSpoonacularRecipe" and followed by a logout
            // instead.
            if (!mode.editing) {
                // Send the added recipe back as a fragment result
                fragmentRef.get()?.setFragmentResult(
                    "addSpoonacular",
                    bundleOf("spoonacular_recipe" to spoonacularRecipe)
                )

                // go back to the Spoonacular hub
                val fragment = fragmentRef.get()
                // popBackStack with flag 0 pops down to the entry named "ObroRexFragment" but
                // keeps it; if no entry has that name, nothing is popped.
                if (fragment != null && AppUtils.canPopBackStack(fragment)) {
                    fragment.activity?.supportFragmentManager
                        ?.popBackStack("ObroRexFragment", 0)
                }
            } else {
                fragmentRef.get()?.setFragmentResult(
                    "requestCodeEditCreateSpoonacularRecipe",
                    bundleOf("spoonacular_recipe" to spoonacularRecipe)
                )
                fragmentRef.get()?.let { AppUtils.logOutFragment(it) }
            }
        }
        else -> (navigator as AppWeakFragmentRef).fragmentRef.get()?.let { AppUtils.logOutFragment(it) }
    }
}
