/*
 * Wraps a deferred action in a zero-argument function object whose five untyped slots are read
 * according to kind when invoke runs. Kinds 0 and 1 launch a coroutine in the stored scope and
 * return Unit at once without waiting for it, and any other kind builds and returns a calendar
 * state. Every slot is cast only on use, so an argument of the wrong type fails with
 * ClassCastException at invocation, not at construction.
 */
package com.quabetro.search.createfood

import androidx.compose.runtime.MutableState
import com.quabetro.search.fooddetail.FoodDetailViewModel
import com.quabetro.search.fooddetail.TrackFoodJob
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 saves the created food, kind 1 tracks a food, any other kind builds a calendar state
internal class DeferredActionRunner(
    private val scope: Any?,
    private val viewModel: Any?,
    private val callback: Any?,
    private val extra1: Any?,
    private val extra2: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * Fixes kind to 1 and places viewModel and callback into the primary constructor's second and
     * third slots, so callers of the track-food form pass typed arguments in their own order.
     */
    constructor(
        scope: CoroutineScope,
        callback: Function1<Any?, Unit>,
        viewModel: FoodDetailViewModel,
        extra1: String?,
        extra2: String?,
    ) : this(scope, viewModel, callback, extra1, extra2, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val coroutineScope = scope as CoroutineScope
                val createFoodViewModel = viewModel as CreateFoodViewModel
                val onSaveComplete = callback as Function1<Any?, Unit>
                val didShowMacrosAlert = extra1 as MutableState<Boolean>
                val showMacrosAlert = extra2 as MutableState<Boolean>
                // The save runs asynchronously: invoke returns before it finishes, and cancelling
                // this scope also cancels the save.
                coroutineScope.launch {
                    CreateFoodSaveCoroutine(createFoodViewModel, onSaveComplete, didShowMacrosAlert, showMacrosAlert).save()
                }
                Unit
            }
            1 -> {
                val coroutineScope = scope as CoroutineScope
                val onTrackSuccess = callback as Function1<Any?, Unit>
                val foodDetailViewModel = viewModel as FoodDetailViewModel
                coroutineScope.launch {
                    // Null extras reach the job as empty strings through orEmpty.
                    TrackFoodJob(onTrackSuccess, foodDetailViewModel, (extra1 as String?).orEmpty(), (extra2 as String?).orEmpty()).execute()
                }
                Unit
            }
            // The library's constructor is internal; its public form is the composable rememberCalendarState.
            else -> @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") CalendarState(
                scope as YearMonth,
                viewModel as YearMonth,
                callback as DayOfWeek,
                extra1 as YearMonth,
                extra2 as OutDateStyle,
                null,
            )
        }
    }
}
