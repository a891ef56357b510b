/*
 * Wraps a track-food action as a no-argument function that runs the action for every action kind.
 */
package com.quabetro.search.fooddetail

internal class PrimaryActionRunner(
    private val primaryAction: TrackFoodAction,
    private val actionKind: Int
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> primaryAction()
            else -> primaryAction()
        }
    }
}
