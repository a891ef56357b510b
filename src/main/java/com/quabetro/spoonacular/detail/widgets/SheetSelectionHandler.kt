/*
 * Applies a value picked in a bottom sheet to the detail view model, then closes the sheet by
 * setting its content to NONE.
 */
package com.quabetro.spoonacular.detail.widgets

import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.entities.ServingInfo
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import java.time.LocalDate

class SheetSelectionHandler(
    private val viewModel: SpoonacularDetailViewModel,
    private val bottomSheetState: MutableState<BottomSheetContent>,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Mode 0 expects a ServingInfo and any other mode a LocalDate; an argument of the wrong
        // type throws ClassCastException before the sheet closes.
        when (mode) {
            0 -> {
                val info = p1 as ServingInfo
                viewModel.setServingInfo(info)
                bottomSheetState.value = BottomSheetContent.NONE
            }
            else -> {
                val date = p1 as LocalDate
                viewModel.setDate(date)
                bottomSheetState.value = BottomSheetContent.NONE
            }
        }
    }
}
