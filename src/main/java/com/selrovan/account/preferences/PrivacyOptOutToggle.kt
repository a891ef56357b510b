/*
 * Passes each checked value from the privacy opt-out switch straight to the view model's opt-out
 * setter.
 */
package com.selrovan.account.preferences


/**
 * Forwards switch changes to [PreferencesViewModel.setPrivacyOptOut].
 */
class PrivacyOptOutToggle(private val viewModel: PreferencesViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.setPrivacyOptOut(checked)
    }
}
