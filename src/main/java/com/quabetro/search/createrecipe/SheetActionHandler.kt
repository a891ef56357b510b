/*
 * Adapts an hours-and-minutes result into a call to the view model's prep or cook time setter,
 * then hides the bottom sheet. As a Function2<Int, Int, Unit>, it can be passed as any (Int, Int)
 * -> Unit callback.
 */
package com.quabetro.search.createrecipe

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class SheetActionHandler(
    private val viewModel: CreateRecipeProdViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    // 0 sets the prep time, anything else the cook time
    private val mode: Int
) : Function2<Int, Int, Unit> {
    override fun invoke(hours: Int, minutes: Int) {
        when (mode) {
            0 -> {
                viewModel.setPrepTime(hours, minutes)
                FoodDetailUiState.hideSheet(coroutineScope, sheetState)
            }

            else -> {
                viewModel.setCookTime(hours, minutes)
                FoodDetailUiState.hideSheet(coroutineScope, sheetState)
            }
        }
    }
}
