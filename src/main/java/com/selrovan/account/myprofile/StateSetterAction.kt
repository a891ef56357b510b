/*
 * A single no-argument callback class that sets, toggles or reads a Compose state, depending on an
 * integer tag. Most tags assign a fixed Boolean or null. Others flip a Boolean or a CalendarMode,
 * set a WaterTrackUnit, or return the state's current value or a test on it. The casts are
 * unchecked, so the caller must pair each tag with a state of the matching type.
 */
package com.selrovan.account.myprofile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.selrovan.compose.widgets.calendar.CalendarMode
import java.time.LocalDate

// Shared callback: the tag picks which state is written or read.
class StateSetterAction(val state: MutableState<*>, val tag: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Only tags 19 and 20 return a value. Every other branch writes to the state and falls
        // through to return Unit.
        when (tag) {
            0 -> (state as MutableState<Boolean>).value = false
            1 -> (state as MutableState<Boolean>).value = true
            2 -> (state as MutableState<Any?>).value = null
            3 -> (state as MutableState<Any?>).value = null
            4 -> (state as MutableState<Boolean>).value = true
            5 -> (state as MutableState<Boolean>).value = false
            6 -> (state as MutableState<Boolean>).value = true
            7 -> (state as MutableState<Boolean>).value = false
            8 -> (state as MutableState<Boolean>).value = true
            9 -> (state as MutableState<Boolean>).value = false
            10 -> (state as MutableState<Boolean>).value = false
            11 -> (state as MutableState<Boolean>).value = false
            12 -> (state as MutableState<Boolean>).value = false
            13 -> (state as MutableState<Boolean>).value = false
            14 -> (state as MutableState<Boolean>).value = true
            15 -> (state as MutableState<Boolean>).value = false
            16 -> (state as MutableState<Boolean>).value = false
            17 -> (state as MutableState<Boolean>).value = true
            18 -> {
                val mutableState = state as MutableState<Boolean>
                // The stored value is read as a Boolean and inverted, so true becomes false and
                // false becomes true.
                mutableState.value = mutableState.value.not()
            }
            // Returns the current date, which may be null, without changing the state.
            19 -> return (state as State<LocalDate?>).value
            // Returns true only while the calendar is in DAY_SELECTOR mode, and false otherwise.
            20 -> return (state as State<CalendarMode>).value == CalendarMode.DAY_SELECTOR
            21 -> {
                val mutableState = state as MutableState<CalendarMode>

                // This when has no else branch, so it covers every CalendarMode value. Adding a
                // mode needs a new branch here.
                mutableState.value = when (mutableState.value) {
                    CalendarMode.DAY_SELECTOR -> CalendarMode.YEAR_MONTH_SELECTOR
                    CalendarMode.YEAR_MONTH_SELECTOR -> CalendarMode.DAY_SELECTOR
                }
            }
            22 -> (state as MutableState<Boolean>).value = true
            23 -> (state as MutableState<Boolean>).value = false
            24 -> (state as MutableState<WaterTrackUnit?>).value = WaterTrackUnit.CUP
            25 -> (state as MutableState<WaterTrackUnit?>).value = WaterTrackUnit.BOTTLE
            else -> (state as MutableState<WaterTrackUnit?>).value = WaterTrackUnit.JUG
        }
        // Write branches return Unit instead of null, so a result of null only ever comes from tag
        // 19.
        return Unit
    }
}
