package com.quabetro.spoonacular.detail

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.codeless.canPopBackStack
import app.codeless.logOutFragment
import app.search.WeakFragmentRef
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode

/**
 * Each mode decides where the user goes once the detail action completes.
 */
suspend fun SpoonacularDetailFragment.finishAction() {
    when (val mode = this.mode) {
        is SpoonacularDetailMode.AddToMealPlan -> onMealPlanActionFinished()
        is SpoonacularDetailMode.FromMealPlanEdit -> onMealPlanActionFinished()
        is SpoonacularDetailMode.AddToRecipe -> {
            val model = viewModel.recipeState().value

            // Without a loaded recipe, this returns with no toast and no navigation.
            val spoonacularRecipe = model?.recipe ?: return
            Toast.makeText(
                requireContext(),
                if (mode.editing) R.string.text_saved else R.string.text_added,
                Toast.LENGTH_SHORT
            ).show()
            // navigator must be a WeakFragmentRef. If the referenced fragment has been collected,
            // the result and the navigation are silently skipped.
            val fragmentRef = (navigator as WeakFragmentRef).fragmentRef
            if (!mode.editing) {
                // Send the added recipe back as a fragment result
                fragmentRef.get()?.setFragmentResult(
                    "addSpoonacular",
                    bundleOf("spoonacular_recipe" to spoonacularRecipe)
                )

                // go back to the Spoonacular hub
                val fragment = fragmentRef.get()
                if (fragment != null && fragment.canPopBackStack) {
                    // Flag 0 pops down to the hub entry but keeps the hub itself on the stack.
                    fragment.activity?.supportFragmentManager
                        ?.popBackStack("ObroRexFragment", 0)
                }
            } else {
                // Edits reply under their own request key and then close this screen instead of
                // returning to the hub.
                fragmentRef.get()?.setFragmentResult(
                    "requestCodeEditCreateSpoonacularRecipe",
                    bundleOf("spoonacular_recipe" to spoonacularRecipe)
                )
                fragmentRef.get()?.logOutFragment()
            }
        }
        else -> (navigator as WeakFragmentRef).fragmentRef.get()?.logOutFragment()
    }
}
