package com.quabetro.search.createrecipe

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends the calling coroutine until the bottom sheet has finished showing.
 */
private suspend fun ShowSheetOnCreateJob(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
