/*
 * Implements several unrelated two-argument callbacks behind one function type, and the
 * constructor's kind picks the branch on every call. The branches combine boolean flags, build
 * overview rows for a meal plan, pick counts from an optional parent plan, and fold over coroutine
 * context elements. Other branches turn calendar states into lists for Compose state saving and
 * build capture objects from a definition scope. Each branch casts both arguments to the types it
 * expects, so passing other types fails with a ClassCastException. Any kind outside 0 to 13 falls
 * through to the context-merging fold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan.callbacks

import androidx.compose.runtime.saveable.SaverScope
import api2.ApiClient
import app.db.dao.FoodDao
import capture.CaptureSource
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.utils.AppPreferences
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import come.evdanor.zxing.ui.CaptureViewModel
import coroutines.ContextSnapshot
import di.DefinitionScope
import kotlinx.coroutines.ThreadContextElement
import overview.CreatePlanItem
import overview.DaysHeaderItem
import overview.ListItem
import java.util.Optional
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DispatchFunction2(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? = when (kind) {
        0 -> {
            val origin: Boolean = o as Boolean
            val child: Boolean = o1 as Boolean
            val combined: Boolean = origin && child
            combined
        }
        1 -> {
            val source: MealPlanSource = o as MealPlanSource
            val mealPlan: MealPlan = o1 as MealPlan
            // Editing always allows the overview. Otherwise an active plan never does, and a plan
            // loaded by id does only while it is new.
            fun canOverview(): Boolean {
                if (source.isEditing()) return true
                return when (source) {
                    is MealPlanSource.ActiveMealPlan -> false
                    is MealPlanSource.MealPlanById -> source.isNew
                }
            }

            // When the overview is not allowed, an empty list is returned, so no overview rows
            // show.
            if (!canOverview()) {
                listOf<ListItem>()
            } else {
                buildList<ListItem> {
                    add(CreatePlanItem)
                    if (mealPlan.days > 1) {
                        // The header is inserted at index 0. A plan of 3 days therefore gives
                        // [DaysHeaderItem, CreatePlanItem], while a 1-day plan gets only
                        // [CreatePlanItem].
                        add(0, DaysHeaderItem)
                    }
                }
            }
        }
        2 -> {
            val parentOptional: Optional<MealPlan> = o as Optional<MealPlan>
            val rawData: MealPlan = o1 as MealPlan
            // A present parent plan wins over the raw plan. An empty Optional falls back to the
            // raw plan's own user count.
            if (parentOptional.isPresent) parentOptional.get().usersCount else rawData.usersCount
        }
        3 -> {
            val parentOptional: Optional<MealPlan> = o as Optional<MealPlan>
            val rawData: MealPlan = o1 as MealPlan
            // Same rule as the user count: the parent's discussion count when present, else the
            // raw plan's.
            if (parentOptional.isPresent) parentOptional.get().discussionsCount else rawData.discussionsCount

        }
        4 -> {
            val value: Any? = o
            val element: CoroutineContext.Element = o1 as CoroutineContext.Element
            // Used as a fold step. Elements that are not ThreadContextElement pass the accumulator
            // through unchanged.
            if (element is ThreadContextElement<*>) {
                val oldValue: Int? = value as? Int
                // A non-Int accumulator counts as 1, so it becomes 2. An Int 3 becomes 4, and an
                // Int 0 is replaced by the element itself.
                val newValue: Int = oldValue ?: 1
                val x: Any = if (newValue == 0) {
                    element
                } else {
                    newValue + 1
                }
                x
            } else {
                value
            }
        }
        5 -> {
            val found: ThreadContextElement<*>? = o as ThreadContextElement<*>?
            val element: CoroutineContext.Element = o1 as CoroutineContext.Element
            // Keeps the first ThreadContextElement already found. Otherwise it takes this element
            // when it is one, else null.
            val x: CoroutineContext.Element? = found ?: if (element is ThreadContextElement<*>) element else null
            x
        }
        6 -> {
            val contextSnapshot: ContextSnapshot = o as ContextSnapshot
            val element: CoroutineContext.Element = o1 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                val service: ThreadContextElement<Any?> = element as ThreadContextElement<Any?>
                val threadContext: CoroutineContext = contextSnapshot.context
                // The value returned by updateThreadContext is kept in oldState, in the same slot
                // where the element is stored.
                val it: Any? = service.updateThreadContext(threadContext)
                val i: Int = contextSnapshot.index
                contextSnapshot.oldState[i] = it
                // The index advances after each stored element. oldState and element therefore
                // need room for every ThreadContextElement in the folded context, or the write
                // goes out of bounds.
                contextSnapshot.index = i + 1
                contextSnapshot.element[i] = service
            }
            contextSnapshot

        }
        7 -> {
            // Converts the calendar state into a list for saving. Each entry's position is the
            // saved layout, so reordering or dropping entries changes what is stored where.
            with(o as SaverScope) {
                val state = o1 as CalendarState
                listOf(state.c(), state.b.value, state.a().run { yearMonth }, state.c.value, state.d_2.value, state.g.run { firstVisibleItemIndex }, state.g.run { firstVisibleItemScrollOffset })
            }
        }
        8 -> {
            // Map the data into a list.
            with(o as SaverScope) {
                val state = o1 as HeatMapCalendarState
                // Saves six entries, with the scroll index and offset as the last two; the order
                // of entries is the saved form.
                listOf(
                    state.a(),
                    state.b.value,
                    state.d_2.run { value.yearMonth },
                    state.c.value,
                    state.f.run { firstVisibleItemIndex },
                    state.f.run { firstVisibleItemScrollOffset }
                )
            }
        }
        9 -> {
            with(o as SaverScope) {
                val state = o1 as WeekCalendarState
                // Map the data into a list.
                listOf(
                    state.c.value,
                    state.d.value,
                    state.f.run { value.days.first().date },
                    state.e.value,
                    state.j.run { firstVisibleItemIndex },
                    state.j.run { firstVisibleItemScrollOffset }
                )
            }
        }
        10 -> {
            with(o as SaverScope) {
                val state = o1 as YearCalendarState
                // Map the data into a list.
                listOf(
                    state.a(),
                    state.b.value,
                    state.e.run { value.year },
                    state.c.value,
                    state.d.value,
                    state.g.run { firstVisibleItemIndex },
                    state.g.run { firstVisibleItemScrollOffset }
                )
            }
        }
        11 -> {
            with(o as DefinitionScope) {
                // Each dependency is looked up from the scope, with both get arguments null.
                CaptureSource(
                    get<ApiClient>(null, null),
                    get<FoodDao>(null, null),
                )
            }
        }
        12 -> {
            with(o as DefinitionScope) {
                // The CaptureSource is also resolved from the scope, so it needs its own
                // definition, such as the one built for kind 11.
                CaptureViewModel(
                    get<CaptureSource>(null, null),
                    get<AppPreferences>(null, null)
                )
            }
        }
        13 -> {
            val acc: String = o as String
            val element: CoroutineContext.Element = o1 as CoroutineContext.Element
            // Joins element descriptions. An empty accumulator gives just the element's text, so
            // folding A then B yields "A, B" with no leading separator.
            if (acc.isEmpty()) {
                element.toString()
            } else {
                acc + ", " + element
            }
        }
        else -> {
            val left: CoroutineContext = o as CoroutineContext
            val element: CoroutineContext.Element = o1 as CoroutineContext.Element
            // Removing the element's key first means an element with a repeated key replaces the
            // old one rather than being added twice.
            val removed: CoroutineContext = left.minusKey(element.key)
            when {
                // If nothing else remains, the element alone is the result.
                removed === EmptyCoroutineContext -> element
                else -> {
                    // make sure interceptor is always last in the context (and thus is fast to get when present)
                    val interceptor = removed[ContinuationInterceptor]
                    when {
                        interceptor == null -> CombinedContext(removed, element)
                        else -> {
                            // The interceptor is pulled out and re-added at the end. For a left
                            // side holding A and an interceptor I, adding B gives ((A, B), I).
                            val left = removed.minusKey(ContinuationInterceptor)
                            when {
                                // When only the interceptor was left, the element goes first and
                                // the interceptor second.
                                left === EmptyCoroutineContext -> CombinedContext(element, interceptor)
                                else -> CombinedContext(
                                    CombinedContext(
                                        left,
                                        element
                                    ), interceptor
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
