/*
 * Runs one of the streak progress dialog's button actions on invoke, reading the callback and
 * fileUri from the dialog it holds.
 */
package com.evdanor.itb.business.ui.home

import com.evdanor.itb.common.utils.ShareHelper
import com.google.android.gms.internal.play_billing.k0_2

/**
 * mode 0 dismisses, mode 1 runs the callback and then dismisses, and any other value emails the log
 * file.
 */
class StreakDialogAction(
    val dialog: StreakProgressDialog,
    private val mode: Int
): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                // A null callback is skipped, but the dialog is still dismissed. true is passed to
                // the callback.
                dialog.callback?.let {
                    it.invoke(true)
                }
                dialog.dismiss()
            }
            else -> {
                // The dialog stays open after this. The support address's domain comes from
                // k0_2.g, and requireContext throws if the dialog has no context.
                ShareHelper.sendEmail(
                    dialog.requireContext(),
                    "android-support@" + k0_2.g(dialog.requireContext()),
                    "Streak Report Log File",
                    "",
                    dialog.fileUri
                )
            }
        }
    }
}
