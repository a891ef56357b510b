/*
 * Acts as a single-argument function that writes into one MutableState<Any?>. The type code fixed
 * at construction decides how the argument is cast or converted. Codes 4 and 6 instead return the
 * stored IntOffset, and all other codes return Unit. An argument of the wrong type throws
 * ClassCastException.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.quabetro.spoonacular.detail.widgets.BottomSheetContent
import com.selrovan.account.preferences.PreferenceItem
import maths.MathUtils
import ranges.FloatValueRange
import ranges.ValueRange
import java.time.LocalDate

class StateSetter(val state: MutableState<Any?>, val type: Int) : (Any?) -> Any? {
     
    override fun invoke(it: Any?): Any? {
        // Any type outside 0 to 17 falls into the final FocusState branch.
        when (type) {
            // Both ends are truncated toward zero, so 2.7..8.9 becomes 2.0..8.0. The cast fails
            // unless the range is a FloatValueRange.
            0 -> state.value = (it as ValueRange).let { range ->
                val r = range as FloatValueRange
                FloatValueRange(r.start.toInt().toFloat(), r.end.toInt().toFloat())
            }
            1 -> state.value = it as Boolean
            2 -> state.value = it as Boolean
            3 -> state.value = it as IntOffset
            // The argument is ignored here. The current state is returned, and it must already
            // hold an IntOffset.
            4 -> return state.value as IntOffset
            5 -> state.value = it as IntOffset
            6 -> return state.value as IntOffset
            7 -> state.value = it as BottomSheetContent
            8 -> state.value = it as List<*>
            // The width is written only when it differs from the stored number. For example, a
            // stored 320 and a width of 320 returns Unit without writing, while a width of 360
            // writes 360. The state must already hold a Number.
            9 -> state.value = (it as LayoutCoordinates).size.width.takeIf { width ->
                width != (state.value as Number).toInt()
            } ?: return Unit
            10 -> state.value = it as PreferenceItem
            11 -> state.value = (it as FocusState).isFocused
            // Only the height of the IntSize is kept.
            12 -> state.value = (it as IntSize).height
            13 -> state.value = it as LocalDate
            14 -> state.value = it as LocalDate
            // Unparsable text such as "abc" sets the state to null. Parsed numbers are rounded and
            // clamped to 0..100, so "150" becomes 100 and "-3" becomes 0.
            15 -> state.value = (it as String).toFloatOrNull()?.let { doubleValue ->
                minOf(
                    maxOf(
                        0,
                        MathUtils.roundToInt(doubleValue)
                    ), 100)
            }
            16 -> state.value = it as Boolean
            17 -> state.value = (it as FocusState).isFocused
            else -> state.value = (it as FocusState).isFocused
        }
        // Every writing branch ends here and returns Unit.
        return Unit
    }
}
