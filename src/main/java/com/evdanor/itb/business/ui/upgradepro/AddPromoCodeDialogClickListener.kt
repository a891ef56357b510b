/*
 * Handles AddPromoCodeFragment dialog buttons: type 0 goes back on the positive button only, and
 * any other type dismisses the dialog and calls observeModel for whichever button was pressed.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.content.DialogInterface

class AddPromoCodeDialogClickListener(
    private val fragment: AddPromoCodeFragment,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface, p1: Int) {
        when (type) {
            0 -> {
                when (p1) {
                    DialogInterface.BUTTON_POSITIVE -> fragment.handleBack()
                }
            }
            else -> {
                p0.dismiss()
                fragment.observeModel()
            }
        }
    }
}
