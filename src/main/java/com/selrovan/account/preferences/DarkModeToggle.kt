/*
 * Turns each flip of the dark mode switch into a dark mode update on the view model.
 */
package com.selrovan.account.preferences


/**
 * Forwards switch changes to [PreferencesViewModel.setDarkMode].
 */
class DarkModeToggle(private val viewModel: PreferencesViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.setDarkMode(checked)
    }
}
