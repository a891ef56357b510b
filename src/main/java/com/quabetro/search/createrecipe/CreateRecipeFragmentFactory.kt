/*
 * Creates a CreateRecipeFragment whose arguments bundle holds the given mode and the possibly null
 * source under the keys "mode" and "source".
 */
package com.quabetro.search.createrecipe

import androidx.core.os.bundleOf

object CreateRecipeFragmentFactory {
    fun newInstance(mode: CreateRecipeMode, source: String?): CreateRecipeFragment {
        val fragment: CreateRecipeFragment = CreateRecipeFragment()
        fragment.setArguments(bundleOf("source" to source, "mode" to mode))
        return fragment
    }
}
