/*
 * Applies a value chosen in a picker bottom sheet: the value is cast according to kind, handed to
 * the view model, and then the sheet target is reset to NONE.
 */
package com.quabetro.search.fooddetail

import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.entities.ServingInfo
import java.time.LocalDate

internal class SheetResultCallback(
  private val viewModel: FoodDetailViewModel,
  private val bottomSheetContent: MutableState<PickerTarget>,
  private val kind: Int,
) : Function1<Any?, Unit> {
  override fun invoke(it: Any?) {
    // kind 0 picks a serving, any other kind picks a date
    when (kind) {
      // Throws ClassCastException if the value does not match the kind, and in that case the sheet
      // is not reset.
      0 -> viewModel.setServing(it as ServingInfo)
      else -> viewModel.setDate(it as LocalDate)
    }
    // Runs after the setter, so the sheet closes only once the value is applied.
    bottomSheetContent.value = PickerTarget.NONE
  }
}
