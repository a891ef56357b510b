/*
 * Hides the sheet, suspending until hiding finishes, then runs onCompleted, so it must be called
 * from a coroutine.
 */
package com.quabetro.search.createrecipe

import androidx.compose.material.ModalBottomSheetState

internal class ScoreFormulas(
    private val sheetState: ModalBottomSheetState,
    private val onCompleted: () -> Unit
) {
    suspend operator fun invoke() {
        sheetState.hide()
        onCompleted()
    }
}
