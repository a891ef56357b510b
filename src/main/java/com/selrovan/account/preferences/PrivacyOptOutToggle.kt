package com.selrovan.account.preferences

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Forwards switch changes to [PreferencesViewModel.setPrivacyOptOut].
 */
class PrivacyOptOutToggle(private val viewModel: PreferencesViewModel) : Function1<Boolean, Unit> {
    /**
     * The switch state is passed as is, so checked means opted out.
     */
    override fun invoke(checked: Boolean) {
        viewModel.setPrivacyOptOut(checked)
    }
}
