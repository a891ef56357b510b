/*
 * Routes one callback argument to one of several UI or data handlers, chosen by an integer case
 * number fixed at construction. Each case casts both the stored target and the incoming argument
 * to the types it expects, so a mismatched pairing fails with a ClassCastException when invoked.
 * Most cases update fragment views from a Resource or entity and return Unit. Case 2 instead
 * builds a new list, and case 7 maps an index to a YearMonth.
 */
package app.checklist

import android.text.TextUtils
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealPlanDateMenuBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.checklist.QuickTipFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryFragment
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.selrovan.tracker.ai.SuePortSheetFragment
import app.tracker.AddNoteClickListener
import app.ixdanex.ViewUtils
import com.kizitonwose.calendar.core.CalendarMonth
import di.Logger2
import java.time.format.TextStyle
import java.util.Locale

/**
 * Runs one of several callbacks, chosen by [caseIndex], on [target].
 */
class CallbackDispatcher : Function1<Any?, Any?> {
    /**
     * The object the selected case acts on; its expected type depends on caseIndex, for example a
     * fragment, a view binding, a FilterGroup or a function from Int to CalendarMonth.
     */
    val target: Any

    /**
     * Selects the branch in invoke; any value without a branch, such as 3, 8, 9, 10 or a negative
     * number, makes invoke throw IllegalStateException through error.
     */
    val caseIndex: Int

    /**
     * Always selects case 7, so invoke will treat the wrapped function as mapping an Int to a
     * CalendarMonth.
     */
    constructor(function: Function1<*, *>) {
        this.target = function
        this.caseIndex = 7
    }

    constructor(any: Any, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = any
    }

    /**
     * Returns Unit for handler cases and a computed value for cases 2 and 7; a null p1 fails every
     * non-nullable cast, so only cases 0, 11 and 12 accept null.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val resource = p1 as Resource<*>
                val fragment = this.target as QuickTipFragment
                val user = resource.data as User?
                if (user != null) {
                    fragment.binding.tvChecklistWelcome.text = "You're all set,\n " + user.firstName + "!"
                }
                return Unit
            }
            1 -> {
                val visible = p1 as Boolean
                val fragment = this.target as SuePortSheetFragment
                // When the fragment is not resumed or has no view, the visibility change is
                // dropped, not deferred, so the binding is never touched then.
                if (fragment.isResumed && fragment.view != null) {
                    ViewUtils.setVisible(fragment.binding.progressBar, visible)
                }
                return Unit
            }
            2 -> {
                val firstMealPlanFilter = p1 as List<FilterGroup>
                val updatedFilters = this.target as FilterGroup
                // The target group goes first, ahead of every group from p1; for example, target A
                // with p1 [B, C] yields [A, B, C].
                return listOf(updatedFilters) + firstMealPlanFilter
            }
            4 -> {
                val resource = p1 as Resource<List<Nothing>>
                val fragment = this.target as MealPlanCreatorsFragment
                // LOADING and START show the refresh spinner, ERROR stops it and shows the error
                // layout, and SUCCESS hides the error and fills the adapter; any other status
                // changes nothing.
                when (resource.status) {
                    Status.LOADING, Status.START -> {
                        fragment.binding.refreshLayout.isRefreshing = true
                    }
                    Status.ERROR -> {
                        fragment.binding.refreshLayout.isRefreshing = false
                        ViewUtils.show(fragment.binding.layoutError.root)
                    }
                    Status.SUCCESS -> {
                        ViewUtils.hide(fragment.binding.layoutError.root)
                        fragment.binding.refreshLayout.isRefreshing = false
                        val creatorAdapter = fragment.adapter
                        // With a null adapter the loaded list is discarded and no refresh happens,
                        // though the spinner and error layout are still updated.
                        creatorAdapter?.data = resource.data
                        creatorAdapter?.notifyDataSetChanged()
                    }
                    else -> {}
                }
                return Unit
            }
            5 -> {
                val month = p1 as CalendarMonth
                val binding = this.target as MealPlanDateMenuBinding
                // Short month name in the default locale; for example "Mar" is upper-cased and
                // followed by a space and the year, giving "MAR" plus the year.
                val displayName = month.yearMonth.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                val locale = Locale.getDefault()
                binding.monthText.text = String.format("%s %d", displayName.uppercase(locale), month.yearMonth.year)
                return Unit
            }
            6 -> {
                val resource = p1 as Resource<List<MealPlan>>
                val fragment = this.target as MealPlansCategoryFragment
                when (resource.status) {
                    Status.LOADING, Status.START -> {
                        fragment.binding.refreshLayout.isRefreshing = true
                    }
                    Status.ERROR -> {
                        fragment.binding.refreshLayout.isRefreshing = false
                        ViewUtils.show(fragment.binding.errorLoading.root)
                    }
                    Status.SUCCESS -> {
                        ViewUtils.hide(fragment.binding.errorLoading.root)
                        fragment.binding.refreshLayout.isRefreshing = false
                        // Null data is passed as an empty list, which still replaces whatever the
                        // adapter showed before.
                        fragment.adapter.setData(resource.data ?: emptyList())
                        fragment.adapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
                return Unit
            }
            7 -> {
                // Looks up the CalendarMonth for index p1 through the wrapped function and returns
                // only its YearMonth.
                return (this.target as (Int) -> CalendarMonth).invoke(p1 as Int).yearMonth
            }
            11 -> {
                var checks = p1 as Checks?
                val fragment = this.target as AddChecksFragment
                // With no saved Checks for the day, a new one is built for the selected date and
                // the current user id, and its seven values seed the ratings array; an existing
                // Checks leaves ratings untouched.
                if (checks == null) {
                    checks = Checks.createChecks(fragment.selectedDate, (fragment.viewModel.userRepository as UserRepository).userId)
                    fragment.ratings = intArrayOf(
                        checks.water,
                        checks.fruits,
                        checks.dairy,
                        checks.leanProtein,
                        checks.oil,
                        checks.wholeGrain,
                        checks.multivitamins
                    )
                }
                fragment.checks = checks
                Logger2.log("AddChecksFragment:%s", "initChecksData")
                val currentChecks = fragment.checks
                if (currentChecks != null) {
                    // Only six values reach star bars; water is copied into ratings above but is
                    // not set on any bar here.
                    fragment.binding.rbChecksFruits.setStar(currentChecks.fruits)
                    fragment.binding.rbChecksDairy.setStar(currentChecks.dairy)
                    fragment.binding.rbChecksProtein.setStar(currentChecks.leanProtein)
                    fragment.binding.rbChecksOil.setStar(currentChecks.oil)
                    fragment.binding.rbChecksGrain.setStar(currentChecks.wholeGrain)
                    fragment.binding.rbChecksPill.setStar(currentChecks.multivitamins)
                } else {
                    fragment.binding.rbChecksFruits.setStar(0)
                    fragment.binding.rbChecksDairy.setStar(0)
                    fragment.binding.rbChecksProtein.setStar(0)
                    fragment.binding.rbChecksOil.setStar(0)
                    fragment.binding.rbChecksGrain.setStar(0)
                    fragment.binding.rbChecksPill.setStar(0)
                }
                return Unit
            }
            12 -> {
                val user = p1 as User?
                val fragment = this.target as AddNoteFragment
                // A note item is created only when none exists and a user is present; otherwise
                // trackItem keeps its current value, possibly null.
                if (fragment.trackItem == null && user != null) {
                    fragment.trackItem = TrackerItem.createTrackerItemForNote(fragment.selectedDate, user, DiaryEntryType.NOTE)
                }
                val trackerItem = fragment.trackItem
                // A non-empty description switches the screen to edit mode by prefilling the text,
                // placing the cursor at its end and swapping the button and toolbar labels.
                if (trackerItem != null && !TextUtils.isEmpty(trackerItem.description)) {
                    fragment.binding.edtNoteAdd.setText(fragment.trackItem?.description)
                    fragment.binding.edtNoteAdd.setSelection(fragment.trackItem?.description?.length ?: 0)
                    fragment.actionButton.setText(R.string.action_save)
                    fragment.binding.toolbar.setTitle(R.string.title_edit_notes)
                }
                // The click listener is attached on every call, in both add and edit mode.
                fragment.actionButton.setOnClickListener(AddNoteClickListener(fragment, 0))
                return Unit
            }
            // Cases whose classes or members are not in the build wait in CallbackDispatcherRest.kt.
            else -> error("No CallbackDispatcher body for case $caseIndex")
        }
    }
}
