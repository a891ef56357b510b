/*
 * A no-argument callback that, when invoked, starts hiding the given sheet in the given scope with
 * no follow-up.
 */
package com.quabetro.search.createrecipe

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        FoodDetailUiState.hideSheet(coroutineScope, sheetState)
    }
}
