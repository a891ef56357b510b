/*
 * Switch handler that replaces the view model's settings with a copy carrying the new
 * showWaterTracking value.
 */
package com.selrovan.account.preferences

class ShowWaterTrackingToggle(
    private val viewModel: PreferencesViewModel
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        viewModel.mutableSettings.value =
            viewModel.mutableSettings.value.copy(showWaterTracking = newValue)
    }
}
