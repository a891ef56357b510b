/*
 * Shows the given modal sheet, but its experimental marker makes every caller opt in too.
 */
package com.selrovan.account.myprofile

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@ExperimentalMaterialApi
suspend inline fun ModalSheetShowEffectAlt(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
