/*
 * Runs a no-argument action for the share fragment, chosen by mode: 0 clears the primary
 * selection, 1 clears the secondary selection, and any other value hides the keyboard.
 */
package com.evdanor.itb.business.ui.community

import keyboard.hideKeyboard

class ShareFragmentAction(private val fragment: ShareFragment, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.viewModel.updatePrimarySelection(null)
            }
            1 -> {
                fragment.viewModel.updateSecondarySelection(null)
            }
            else -> {
                fragment.hideKeyboard()
            }
        }
    }
}
