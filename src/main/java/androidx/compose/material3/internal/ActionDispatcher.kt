/*
 * Bundles nine unrelated callbacks into one single-argument function object. The constructor
 * stores up to four captured values in param0 to param3 along with a kind number. invoke casts
 * those slots back to the types that kind expects and runs that kind's action on the incoming
 * argument. The actions are: logging foods to a tracker, switching a search filter, setting up a
 * web view, filling a picker list, moving a calendar selection, formatting fraction input, sharing
 * a meal plan, and reporting an unfollow or an abuse report. Kinds share no state. A slot of the
 * wrong type fails with ClassCastException only when invoke runs, not at construction.
 */
package androidx.compose.material3.internal

import app.analytics2.FoodTracked
import analytics.MealPlanShared
import app.analytics2.ReportAbuse
import app.analytics2.UserFollow
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.widget.databinding.DialogShareBinding
import com.quabetro.spoonacular.search.SearchViewModel
import com.quabetro.spoonacular.search.ShowBottomSheetCoroutine
import com.quabetro.spoonacular.search.FilterOption
import com.selrovan.compose.widgets.WebViewLoadingClient
import com.selrovan.compose.widgets.WebAuth
import com.selrovan.compose.widgets.calendar.SelectedMonthScroller
import com.selrovan.compose.widgets.PickerItemContent
import com.kizitonwose.calendar.compose.CalendarState
import com.quabetro.spoonacular.hub.widgets.HubLambdaDispatcher
import app.comment.media.PostActionHandler
import app.dialog.TipDialogManager
import imaging.ViewCapture
import inputs.FractionInputState
import app.media.MediaUtils
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.h0_2
import org.joda.time.DateTime
import kotlin.text.u_2

/**
 * Each kind has a fixed slot order. The secondary constructors reorder their named arguments into
 * that order. Kinds without a secondary constructor are built with this primary constructor, which
 * must fill the slots in exactly the order invoke reads them.
 */
class ActionDispatcher(
    val param0: Any?,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Builds kind 5 with the callback in param0, then the scope, selection state and calendar
     * state in param1 to param3.
     */
    constructor(
        scope: CoroutineScope,
        selectionState: MutableState<LocalDate>,
        calendarState: CalendarState,
        onDateSelected: Function1<*, Unit>
    ) : this(onDateSelected, scope, selectionState, calendarState, 5)

    /**
     * Builds kind 6 with the enable callback in param0, the FractionInputState in param1, then the
     * text state and the size state.
     */
    constructor(
        fractionState: MutableState<TextFieldValue>,
        sizeState: MutableState<String>,
        state: FractionInputState,
        isRightBtnEnabled: Function1<Boolean, Unit>
    ) : this(isRightBtnEnabled, state, fractionState, sizeState, 6)

    /**
     * Builds kind 0, storing transform, confirm, onStart and onEnd as param0 to param3. invoke
     * hands them on in the order transform, onStart, onEnd, confirm.
     */
    constructor(
        onStart: () -> Unit,
        transform: Function1<*, Unit>,
        confirm: Function1<*, Unit>,
        onEnd: () -> Unit
    ) : this(transform, confirm, onStart, onEnd, 0)

    override fun invoke(arg: Any?): Any? {
        // Any kind outside 0 to 8 falls through to the report branch at the end.
        return when (kind) {
            0 -> AnchoredDraggableState.b(
                param0 as Function1<*, Unit>,
                param2 as () -> Unit,
                param3 as () -> Unit,
                param1 as Function1<*, Unit>,
                arg
            )
            1 -> {
                val source = arg as User
                val foods = param0 as List<Food>
                val logDate = param1 as DateTime
                val entryType = param2 as DiaryEntryType
                val viewModel = param3 as TrackFirstFoodServingViewModel
                val trackerItems = mutableListOf<TrackerItem>()

                // Each food gets one tracker item and one FoodTracked event, and every event
                // carries the total food count. An empty list tracks nothing and returns an empty
                // list.
                foods.forEach { food ->
                    val item = TrackerItem.createTrackerItemForFood(logDate, source, food)
                    item.trackerType = entryType
                    trackerItems.add(item)
                    val foodTracked = FoodTracked(
                        null,
                        null,
                        food,
                        foods.size,
                        item,
                        source.secondaryMetric
                    )
                    viewModel.analyticsManager.track(foodTracked)
                }

                trackerItems
            }
            2 -> {
                val option = arg as FilterOption
                val searchViewModel = param0 as SearchViewModel
                val focusManager = param1 as FocusManager
                val scope = param2 as CoroutineScope
                val sheetState = param3 as ModalBottomSheetState
                // clearFocus(true) forces focus off even if the focused element would keep it. The
                // search type is already set before the sheet coroutine goes to h0_2.s.
                searchViewModel.setSearchType(option)
                focusManager.clearFocus(true)
                h0_2.s(scope, null, null, ShowBottomSheetCoroutine(sheetState, null), 3)
                Unit
            }
            3 -> {
                val webView = arg as WebView
                val url = param3 as String
                val context = webView.context
                // The client is installed before loadUrl, so the first load already goes through
                // it. The two HubLambdaDispatcher slots are passed in param1-then-param2 order.
                webView.webViewClient =
                    WebViewLoadingClient(context, param0 as WebAuth, param1 as HubLambdaDispatcher, param2 as HubLambdaDispatcher)
                webView.settings.javaScriptEnabled = true
                webView.loadUrl(url)
            }
            4 -> {
                val scope = arg as LazyListScope
                // Int.MAX_VALUE items make the list effectively endless. Every item's content is
                // built by PickerItemContent over the same options list and selected-index state.
                scope.items(
                    Int.MAX_VALUE,
                    itemContent = composableLambdaInstance(
                        -1041179388,
                        true,
                        PickerItemContent(
                            param0 as Modifier,
                            param1 as TextStyle,
                            param2 as ArrayList<String>,
                            param3 as MutableState<Int>
                        )
                    )
                )
            }
            5 -> {
                val selectedDate = arg as LocalDate
                val scope = param1 as CoroutineScope
                val state = param2 as MutableState<LocalDate>
                val monthState = param3 as CalendarState
                val callback = param0 as Function1<*, Unit>
                // Only the year and month change and the day-of-month is kept. java.time lowers
                // the day to the last valid one when needed, so day 31 moved into a 30-day month
                // becomes 30.
                state.value = state.value.withYear(selectedDate.year).withMonth(selectedDate.monthValue)
                // The assignment above runs first, so the scroll work handed to h0_2.s sees the
                // updated state.
                h0_2.s(scope, null, null, SelectedMonthScroller(monthState, callback, state, null), 3)
                Unit
            }
            6 -> {
                val value = arg as TextFieldValue
                val formatter = param1 as FractionInputState
                val onValidChange = param0 as Function1<Boolean, Unit>
                val stateHolder = param2 as MutableState<TextFieldValue>
                val sizeState = param3 as MutableState<String>
                val oldText = stateHolder.value.text
                val newText = value.text
                // Only text that grew is reformatted. Deletions and same-length edits are stored
                // as typed, which lets the user erase the slash.
                val finalText = if (newText.length > oldText.length) {
                    val candidate = newText
                    // Example: old text "1" and new text "12" has no slash, so it becomes "1/2"
                    // (length 3), and the enable callback receives true.
                    val withSlash = if (candidate.contains("/")) {
                        candidate
                    } else {
                        // Insert slash after first character
                        val chars = candidate.split("").filter { it.isNotBlank() }.toMutableList()
                        chars.add(1, "/")
                        chars.joinToString("")
                    }

                    // Limit to 4 characters
                    if (withSlash.length > 4) u_2.c0(4, withSlash) else withSlash
                } else {
                    newText
                }

                // The selection is reset to the end of finalText, so the caret always lands after
                // the last character, even after an edit in the middle.
                stateHolder.value = TextFieldValue(
                    text = finalText,
                    selection = TextRange(finalText.length)
                )

                // This runs after stateHolder is assigned, so the formatter receives the
                // reformatted text together with the current size string.
                formatter.update(sizeState.value, stateHolder.value.text)

                // Three characters, such as digit, slash, digit, is the shortest input that
                // enables the button. "1/" gives false.
                onValidChange(finalText.length >= 3)
            }
            7 -> {
                val pair = arg as Pair<*, *>
                val shareBinding = param0 as DialogShareBinding
                val fragment = param1 as MealPlanDetailsFragment
                val mealPlan = param2 as MealPlan
                val dialog = param3 as DialogFragment
                val user = pair.first as User
                // The second pair element may be any Number and is narrowed to Int for
                // numberOfComments.
                val commentCount = (pair.second as Number).toInt()

                // The share container is captured and saved to the context's cache directory
                // before the dialog is dismissed at the end, while its views still exist.
                val shareBitmap = ViewCapture.toBitmap(shareBinding.rlShareContainer)

                val imgPath = MediaUtils.saveBitmapToFile(
                    fragment.requireContext().cacheDir, shareBitmap, "meal-plan"
                )

                val username = user.username ?: ""
                val profileUrl = user.profilePhotoUrl ?: ""

                // The shared copy takes parentOrId as its id and drops the description. A null
                // username or photo URL becomes an empty string.
                val shareMealPlan = mealPlan.copyWith(
                    id = mealPlan.parentOrId,
                    description = "",
                    numberOfComments = commentCount,
                    username = username,
                    userProfilePhotoUrl = profileUrl
                )

                val event = GlobalEvent.ShareOnCommunityEvent(
                    shareMealPlan,
                    imgPath
                )
                // Posting the event and tracking analytics both happen before the dialog closes.
                fragment.eventBus().post(event)
                fragment.analyticsManager().track(MealPlanShared)
                dialog.dismiss()
            }
            8 -> {
                val handler = param0 as PostActionHandler
                val fragment = param1 as Fragment
                val userId = param2 as String

                (handler.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.unfollow_success))
                // The event's false flag marks an unfollow, matching the UserFollow(false, ...)
                // analytics call below.
                handler.eventBus.post(CommunityEvents.FollowEvent(userId, false))

                val comment = param3 as Comment?
                val action = (if (comment != null) fragment.getString(R.string.comments) else handler.source)!!
                handler.analytics.track(UserFollow(false, action))
            }
            else -> {
                val handler = param0 as PostActionHandler
                val fragment = param1 as Fragment
                val post = param2 as Post

                (handler.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.report_success))
                // A missing post id or author id is reported as an empty string rather than
                // skipped.
                val postId = post.id ?: ""
                val reportedUserId = post.user?.id ?: ""
                val comment = param3 as Comment?
                val action = (if (comment != null) fragment.getString(R.string.comments) else handler.source)!!
                handler.analytics.track(
                    ReportAbuse(
                        postId,
                        reportedUserId,
                        action
                    )
                )
            }
        }
    }
}
