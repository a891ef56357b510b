/*
 * Opens the given modal bottom sheet from a coroutine, suspending while it animates.
 */
package com.quabetro.search.createrecipe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ShowBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
