/*
 * Wraps setZeroBites on the view model as a (Boolean) -> Unit callback.
 */
package com.quabetro.search.fooddetail

internal class ZeroBitesToggleReference(
    private val viewModel: FoodDetailViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.setZeroBites(value)
    }
}
