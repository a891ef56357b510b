/*
 * Suspends until the given modal bottom sheet has been shown.
 */
package com.quabetro.search.createrecipe

import androidx.compose.material.ModalBottomSheetState

internal suspend fun ShowSheetOnCreateJob(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
