package com.evdanor.itb.business.ui.search

/**
 * Used as a plain function. The index picks the option.
 */
class OptionsSheetAction(
    val sheet: SearchItemsOptionsBottomSheet,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        // None of the options performs any work here.
        when (index) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }
}
