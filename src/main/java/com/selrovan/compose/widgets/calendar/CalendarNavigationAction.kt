/*
 * Turns month navigation into a no-argument callback: each invoke launches a coroutine in the
 * given scope that animates the calendar one month back or forward from its first visible month.
 */
package com.selrovan.compose.widgets.calendar

import com.kizitonwose.calendar.compose.CalendarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// actionId selects which month navigation is launched in the given scope.
class CalendarNavigationAction(val coroutineScope: CoroutineScope, val calendarState: CalendarState, val actionId: Int) : () -> Unit {
    override fun invoke() {
        // Ids 0 and 2 scroll back; 1 and every other value, negatives included, scroll forward.
        when(actionId){
            0 -> {
                // launch returns at once, so invoke never waits for the scroll animation to
                // finish.
                coroutineScope.launch { ScrollToPreviousMonthAction(calendarState) }
            }
            1 -> {
                coroutineScope.launch { ScrollToNextMonthAction(calendarState) }
            }
            2 -> {
                coroutineScope.launch { ScrollToPreviousMonthAction(calendarState) }
            }
            else -> {
                coroutineScope.launch { ScrollToNextMonthAction(calendarState) }
            }
        }
    }
}
