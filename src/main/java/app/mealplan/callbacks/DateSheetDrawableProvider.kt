/*
 * Supplies values for the date bottom sheet by kind: kind 0 wraps the sheet in Koin parameters,
 * kind 1 loads the selection-start background, and other kinds load the selection-end background.
 * Kinds 1 and up call requireContext, so the sheet must be attached, and the cast fails unless the
 * drawable is a GradientDrawable.
 */
package app.mealplan.callbacks

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import org.koin.core.parameter.parametersOf
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet

class DateSheetDrawableProvider(
    private val sheet: MealPlanDateBottomSheet,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0    -> parametersOf(sheet)
        1    -> ContextCompat.getDrawable(sheet.requireContext(), R.drawable.continous_selected_bg_start) as GradientDrawable
        else -> ContextCompat.getDrawable(sheet.requireContext(), R.drawable.continous_selected_bg_end) as GradientDrawable
    }
}
