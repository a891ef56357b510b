/*
 * Acts as a no-argument callback that closes the given overflow bottom sheet.
 */
package com.evdanor.itb.business.ui.search

class OverflowMenuDismissAction(
    val sheet: OverflowMenuBottomSheet,
    val index: Int,
) : () -> Unit {

    override fun invoke() {
        // Every index, 0, 1 or any other, ends in sheet.dismiss(), so index does not change the
        // outcome.
        when (index) {
            0 -> {
                OverflowMenuBottomSheet.DEFAULT_INDEX
                sheet.dismiss()
            }
            1 -> {
                OverflowMenuBottomSheet.DEFAULT_INDEX
                sheet.dismiss()
            }
            else -> {
                OverflowMenuBottomSheet.DEFAULT_INDEX
                sheet.dismiss()
            }
        }
    }
}
