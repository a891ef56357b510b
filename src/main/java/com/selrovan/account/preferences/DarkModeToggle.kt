package com.selrovan.account.preferences

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Forwards switch changes to [PreferencesViewModel.setDarkMode].
 */
class DarkModeToggle(private val viewModel: PreferencesViewModel) : Function1<Boolean, Unit> {
    /**
     * The checked state goes to setDarkMode unchanged.
     */
    override fun invoke(checked: Boolean) {
        viewModel.setDarkMode(checked)
    }
}
