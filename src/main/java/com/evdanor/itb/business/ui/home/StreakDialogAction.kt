package com.evdanor.itb.business.ui.home

import com.evdanor.itb.common.utils.ShareHelper
import com.google.android.gms.internal.play_billing.k0_2

/**
 * kin 0 dismisses, kin 1 runs the callback and then dismisses, and any other value emails the log
 * file.
 */
class StreakDialogAction(
    val sendByActionShowLogFile: StreakProgressDialog,
    private val kin: Int
): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        when (kin) {
            0 -> {
                sendByActionShowLogFile.dismiss()
            }
            1 -> {
                // Runs while the dialog is still attached, before dismiss.
                sendByActionShowLogFile.callback?.let {
                    it.invoke(true)
                }
                sendByActionShowLogFile.dismiss()
            }
            else -> {
                // requireContext throws if the dialog is not attached to a context.
                ShareHelper.sendEmail(
                    sendByActionShowLogFile.requireContext(),
                    "android-support@" + k0_2.g(sendByActionShowLogFile.requireContext()),
                    "Streak Report Log File",
                    "",
                    sendByActionShowLogFile.fileUri
                )
            }
        }
    }
}
