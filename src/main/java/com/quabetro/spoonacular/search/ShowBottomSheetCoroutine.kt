/*
 * Suspends until the given modal bottom sheet has finished its show animation.
 */
package com.quabetro.spoonacular.search

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun `showBottomSheetCoroutine`(
    sheetState: ModalBottomSheetState
) {
    sheetState.show()
}
