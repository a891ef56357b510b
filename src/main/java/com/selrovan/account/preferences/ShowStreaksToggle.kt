/*
 * Switch handler that replaces the view model's settings with a copy carrying the new showStreaks
 * value.
 */
package com.selrovan.account.preferences

class ShowStreaksToggle(
    private val viewModel: PreferencesViewModel,
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        viewModel.mutableSettings.value =
            viewModel.mutableSettings.value.copy(showStreaks = newValue)
    }
}
