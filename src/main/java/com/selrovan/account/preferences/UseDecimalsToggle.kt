/*
 * Switch handler that replaces the view model's settings with a copy carrying the new useDecimals
 * value.
 */
package com.selrovan.account.preferences

class UseDecimalsToggle(
    private val viewModel: PreferencesViewModel
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        viewModel.mutableSettings.value =
            viewModel.mutableSettings.value.copy(useDecimals = newValue)
    }
}
