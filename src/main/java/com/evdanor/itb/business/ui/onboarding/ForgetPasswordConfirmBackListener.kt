/*
 * Handles the confirm button of a dialog by calling AppUtils.logOutFragment on the forget-password
 * fragment. Both branches of the type switch make that same call, and neither reads result or
 * action.
 */
package com.evdanor.itb.business.ui.onboarding

import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import app.codeless.AppUtils

class ForgetPasswordConfirmBackListener(
    private val fragment: ForgetPasswordFragment,
    private val type: Int
) : ConfirmationListener {
    override fun onConfirm(result: AuthResult, action: DialogAction) {
        when (type) {
            0 -> {
                AppUtils.logOutFragment(fragment)
            }
            else -> {
                AppUtils.logOutFragment(fragment)
            }
        }
    }
}
