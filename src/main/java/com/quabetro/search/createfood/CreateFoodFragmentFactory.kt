/*
 * Builds a CreateFoodFragment whose arguments hold the mode under "mode" and, only when a source
 * is given, that source under "source".
 */
package com.quabetro.search.createfood

import androidx.core.os.bundleOf

object CreateFoodFragmentFactory {
    fun newInstance(
        mode: CreateFoodMode,
        source: String?,
    ): CreateFoodFragment {
        return CreateFoodFragment().apply {
            arguments = bundleOf("mode" to mode)
                .apply {
                    if (source != null) {
                        putString("source", source)
                    }
                }
        }
    }
}
