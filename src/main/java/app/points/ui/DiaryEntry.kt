package app.points.ui

import com.evdanor.itb.common.R

/**
 * The serving sheet's tabs (`ServingSheet`): pick a serving from the unit chips, type a whole number
 * and a fraction, or type a decimal quantity. [description] is the tab's label.
 */
enum class DiaryEntry(val description: Int) {
    SELECTOR(R.string.serving_size_picker_selector_description),
    FRACTION(R.string.serving_size_picker_fraction_description),
    POINTS(R.string.serving_size_picker_decimal_description),
}
