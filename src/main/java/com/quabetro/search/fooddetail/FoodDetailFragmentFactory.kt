/*
 * Builds a FoodDetailFragment whose argument bundle holds the flow under "flow", plus source and
 * food category, either of which may be null.
 */
package com.quabetro.search.fooddetail

import androidx.core.os.bundleOf

object FoodDetailFragmentFactory {
	@JvmStatic
	fun newInstance(flow: FoodDetailFlow, source: String? = null, foodCategory: String? = null): FoodDetailFragment {
		return FoodDetailFragment().apply {
			arguments = bundleOf("flow" to flow, "source" to source, "foodCategory" to foodCategory)
		}
	}
}
