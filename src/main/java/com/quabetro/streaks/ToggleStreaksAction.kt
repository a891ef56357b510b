/*
 * Used as a () -> Unit callback, it toggles streak visibility on the view model for any mode
 * value.
 */
package com.quabetro.streaks

class ToggleStreaksAction(private val viewModel: StreaksViewModel, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> viewModel.toggleStreaksHidden()
            else -> viewModel.toggleStreaksHidden()
        }
    }
}
