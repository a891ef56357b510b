/*
 * Hides the bottom sheet by suspending on sheetState.hide(), then runs onCompleted only after
 * hiding returns.
 */
package com.selrovan.account.myprofile

import androidx.compose.material.ModalBottomSheetState

class HideSheetLambda(
    private val sheetState: ModalBottomSheetState,
    private val onCompleted: () -> Unit,
) {

    suspend operator fun invoke() {
        this.sheetState.hide()
        this.onCompleted()
    }
}
