/*
 * Suspends until the wrapped ModalBottomSheetState finishes hiding the sheet.
 */
package com.quabetro.spoonacular.search

import androidx.compose.material.ModalBottomSheetState

class HideSheetJob(private val sheetState: ModalBottomSheetState) {

    suspend fun execute() {
        sheetState.hide()
    }
}
