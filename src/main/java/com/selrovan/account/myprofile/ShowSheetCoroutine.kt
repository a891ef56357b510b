/*
 * Wraps a modal bottom sheet state so callers can suspend until it shows.
 */
package com.selrovan.account.myprofile

import androidx.compose.material.ModalBottomSheetState

internal class ShowSheetCoroutine(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() = sheetState.show()
}
