/*
 * Turns a bottom-sheet selection into a view-model update and then closes the sheet by setting its
 * content to NONE. Implementing (Any) -> Unit lets an instance be passed wherever a plain
 * selection callback is expected.
 */
package com.quabetro.search.recipedetail

import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.entities.ServingInfo
import java.time.LocalDate

class BottomSheetCallback(
    val viewModel: RecipeDetailViewModel,
    val bottomSheetContent: MutableState<RecipeDetailTarget>,
    val index: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // Index 0 treats the value as a ServingInfo and any other index as a LocalDate; a value of
        // the other type throws ClassCastException at the cast.
        when (index) {
            0 -> {
                viewModel.setServing(value as ServingInfo)
                bottomSheetContent.value = RecipeDetailTarget.NONE
            }

            else -> {
                viewModel.setDate(value as LocalDate)
                bottomSheetContent.value = RecipeDetailTarget.NONE
            }
        }
    }
}
