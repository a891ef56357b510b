/*
 * Creates a RecipeDetailFragment whose arguments bundle holds the given flow under "flow" and the
 * optional source under "source".
 */
package com.quabetro.search.recipedetail

import androidx.core.os.bundleOf

internal object RecipeDetailFragmentFactory {
    fun newInstance(
        flow: RecipeDetailFlow,
        source: String? = null
    ): RecipeDetailFragment =
        RecipeDetailFragment().apply {
            arguments = bundleOf("flow" to flow, "source" to source)
        }

}
