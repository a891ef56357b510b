package app.checklist

import android.text.TextUtils
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealPlanCreatorsViewBinding
import com.evdanor.itb.business.databinding.MealPlanDateMenuBinding
import com.evdanor.itb.business.databinding.MealPlansCategoryViewBinding
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.checklist.QuickTipFragment
import com.evdanor.itb.business.ui.mealplan.MealDetailsBottomSheet
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryFragment
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.google.android.gms.internal.play_billing.k0_2
import com.selrovan.tracker.ai.SuePortSheetFragment
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import come.evdanor.zxing.ui.CaptureFragment
import app.mealplan.callbacks.MealPlanAdapters
import app.tracker.AddNoteClickListener
import app.ixdanex.ViewUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.joda.time.DateTime

/**
 * Runs one of several callbacks, chosen by [caseIndex], on [target].
 */
class CallbackDispatcher : Function1<Any?, Any?> {
    val target: Any

    val caseIndex: Int

    /**
     * A bare function always gets case 7, so it must map an Int to an object with a yearMonth.
     */
    constructor(function: Function1<*, *>) {
        this.target = function
        this.caseIndex = 7
    }

    constructor(any: Any, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = any
    }

    override operator fun invoke(p1: Any?): Any? {
        // The case fixes what target and p1 must be; any other pairing fails with
        // ClassCastException.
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
                // The progress bar is touched only while the fragment is resumed and has a view.
                if (fragment.isResumed && fragment.view != null) {
                    ViewUtils.setVisible(fragment.binding.progressBar, visible)
                }
                return Unit
            }
            2 -> {
                val firstMealPlanFilter = p1 as List<FilterGroup>
                val updatedFilters = this.target as FilterGroup
                // The target group goes in front of the received list: target A with [B, C] yields
                // [A, B, C].
                return listOf(updatedFilters) + firstMealPlanFilter
            }
            3 -> {
                val pair = p1 as Pair<User?, Resource<MealPlan>?>?
                val sheet = this.target as MealDetailsBottomSheet
                // A missing pair, user, resource or plan ends the call with no UI change.
                if (pair == null) return Unit
                val user = pair.first ?: return Unit
                val resource = pair.second ?: return Unit
                val mealPlan = resource.data ?: return Unit
                val startDate = mealPlan.startDate
                if (startDate != null) {
                    // The day index is added to the plan start, so day 0 is the start date itself.
                    val time = startDate.plusDays(sheet.args.day)
                    // Both sides are cut to the start of day, so only the calendar day decides
                    // whether "today" is shown.
                    if (time.withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay())) {
                        sheet.binding.tvTitle.text = sheet.getString(R.string.today)
                    } else {
                        sheet.binding.tvTitle.text = time.toString("EEEE")
                    }
                    ViewUtils.visible(sheet.binding.tvTitleDate)
                    sheet.binding.tvTitleDate.text = sheet.getString(R.string.comma_prefixed, time.toString("MMM dd"))
                } else {
                    // Without a start date the title is 1-based: day 0 is shown as day 1.
                    sheet.binding.tvTitle.text = sheet.getString(R.string.fmt_mealplan_day, sheet.args.day + 1)
                }
                // Only the entries of the shown day and meal type
                val foods = (mealPlan.foods + mealPlan.customFoods).filter {
                    it.type == sheet.args.mealType && it.day == sheet.args.day
                }
                val recipes = (mealPlan.recipes + mealPlan.customRecipes).filter {
                    it.type == sheet.args.mealType && it.day == sheet.args.day
                }
                val adapters = sheet.mealAdapters
                // Adapters are built only on the first call; later calls refresh the decimal and
                // plan flags on both child adapters before swapping in the new lists.
                if (adapters == null) {
                    val isUseDecimals = user.isUseDecimals
                    val lossPlan = user.lossPlan
                    val imageLoader = sheet.imageLoader
                    val manager = VirtualLayoutManager(sheet.requireContext(), 1)
                    val newAdapters = MealPlanAdapters(isUseDecimals, lossPlan, imageLoader, manager)
                    newAdapters.setData(foods, recipes)
                    sheet.mealAdapters = newAdapters
                } else {
                    val foodAdapter = adapters.foodAdapter
                    foodAdapter.isUseDecimals = user.isUseDecimals
                    foodAdapter.lossPlan = user.lossPlan
                    foodAdapter.notifyDataSetChanged()
                    val recipeAdapter = adapters.recipeAdapter
                    recipeAdapter.isUseDecimals = user.isUseDecimals
                    recipeAdapter.lossPlan = user.lossPlan
                    recipeAdapter.notifyDataSetChanged()
                    adapters.delegateAdapter.notifyDataSetChanged()
                    sheet.mealAdapters?.setData(foods, recipes)
                }
                // Assigned after both branches, so the list shows the adapter that was just built
                // or updated.
                sheet.binding.rvMeals.adapter = sheet.mealAdapters?.delegateAdapter
                return Unit
            }
            4 -> {
                val resource = p1 as Resource<List<Nothing>>
                val fragment = this.target as MealPlanCreatorsFragment
                when (resource.status) {
                    // START is handled the same as LOADING, both showing the refresh spinner.
                    Status.LOADING, Status.START -> {
                        (fragment.mBinding as MealPlanCreatorsViewBinding).refreshLayout.isRefreshing = true
                    }
                    Status.ERROR -> {
                        (fragment.mBinding as MealPlanCreatorsViewBinding).refreshLayout.isRefreshing = false
                        ViewUtils.visible((fragment.mBinding as MealPlanCreatorsViewBinding).layoutError.rootView)
                    }
                    // On success the error view is hidden again; with no creator adapter the
                    // loaded data is dropped.
                    Status.SUCCESS -> {
                        ViewUtils.gone((fragment.mBinding as MealPlanCreatorsViewBinding).layoutError.rootView)
                        (fragment.mBinding as MealPlanCreatorsViewBinding).refreshLayout.isRefreshing = false
                        val creatorAdapter = fragment.creatorAdapter
                        creatorAdapter?.data = resource.data
                        creatorAdapter?.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            5 -> {
                val month = p1 as xc.b_2
                val binding = this.target as MealPlanDateMenuBinding
                val displayName = month.yearMonth.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                val locale = Locale.getDefault()
                // The short month name is upper-cased in the default locale, so "Mar" becomes
                // "MAR", then a space and the year.
                binding.tvMonth.text = String.format("%s %d", displayName.uppercase(locale), month.yearMonth.year)
                return Unit
            }
            6 -> {
                val resource = p1 as Resource<List<MealPlan>>
                val fragment = this.target as MealPlansCategoryFragment
                when (resource.status) {
                    Status.LOADING, Status.START -> {
                        (fragment.mBinding as MealPlansCategoryViewBinding).refreshLayout.isRefreshing = true
                    }
                    Status.ERROR -> {
                        (fragment.mBinding as MealPlansCategoryViewBinding).refreshLayout.isRefreshing = false
                        ViewUtils.visible((fragment.mBinding as MealPlansCategoryViewBinding).layoutError.rootView)
                    }
                    Status.SUCCESS -> {
                        ViewUtils.gone((fragment.mBinding as MealPlansCategoryViewBinding).layoutError.rootView)
                        (fragment.mBinding as MealPlansCategoryViewBinding).refreshLayout.isRefreshing = false
                        // Null data clears the list instead of keeping the old one.
                        fragment.categoryAdapter?.setData(resource.data ?: emptyList())
                        fragment.categoryAdapter?.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            7 -> {
                return (this.target as (Int) -> xc.b_2).invoke(p1 as Int).yearMonth
            }
            8 -> {
                val offset = p1 as Int
                val state = this.target as CalendarState
                return com.bumptech.glide.d.j(
                    state.c(),
                    offset,
                    state.c.value as DayOfWeek,
                    state.d_2.value as xc.f_2
                ).g
            }
            9 -> {
                val offset = p1 as Int
                val state = this.target as HeatMapCalendarState
                val startMonth = state.a()
                val firstDayOfWeek = state.c.value as DayOfWeek
                // Offset counts whole months from the start month, so offset 2 is two months after
                // it.
                val month = startMonth.plusMonths(offset.toLong())
                val firstDay = month.atDay(1)
                // Days shown before the first day of the month
                val inDays = if (offset == 0) {
                    com.bumptech.glide.c.e(firstDayOfWeek, firstDay.dayOfWeek)
                } else {
                    -com.bumptech.glide.c.e(firstDay.dayOfWeek, firstDayOfWeek)
                }
                // Cells left over after in-days plus month length are padded to a whole week: 31
                // days with 3 in-days gives 34 % 7 = 6, so 1 out-day and 35 cells; a sum already
                // divisible by 7 gets 0 out-days.
                val monthDays = (month.lengthOfMonth() + inDays) % 7
                val outDays = if (monthDays != 0) 7 - monthDays else 0
                return yc.c(month, inDays, outDays).g
            }
            10 -> {
                val offset = p1 as Int
                val state = this.target as WeekCalendarState
                val startDateAdjusted = state.a.value as LocalDate
                val desiredStartDate = state.c.value as LocalDate
                val desiredEndDate = state.d.value as LocalDate
                // Offset counts whole weeks from the adjusted start date; offset 2 is 14 days
                // later.
                val date = startDateAdjusted.plusWeeks(offset.toLong())
                return yc.d(date, desiredStartDate, desiredEndDate).d_2
            }
            11 -> {
                var checks = p1 as Checks?
                val fragment = this.target as AddChecksFragment
                // With no stored checks a new record is made for the fragment's date and current
                // user, and checkValues is seeded from it only on this path.
                if (checks == null) {
                    checks = Checks.createChecks(fragment.date, (fragment.viewModel.userRepository as UserRepository).userId)
                    fragment.checkValues = intArrayOf(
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
                di.c.a("AddChecksFragment:%s", "initChecksData")
                val currentChecks = fragment.checks
                if (currentChecks != null) {
                    // Water is kept in checkValues but gets no star row here.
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
                // A note item is created only when none exists and a user is known; otherwise the
                // field stays empty.
                if (fragment.trackerItem == null && user != null) {
                    fragment.trackerItem = TrackerItem.createTrackerItemForNote(fragment.date, user, DiaryEntryType.NOTE)
                }
                val trackerItem = fragment.trackerItem
                // An existing description is loaded with the cursor at its end, and the screen
                // switches to edit wording.
                if (trackerItem != null && !TextUtils.isEmpty(trackerItem.description)) {
                    fragment.binding.edtNoteAdd.setText(fragment.trackerItem?.description)
                    fragment.binding.edtNoteAdd.setSelection(fragment.trackerItem?.description?.length ?: 0)
                    fragment.saveButton.setText(R.string.action_save)
                    fragment.binding.topBar.setTitle(R.string.title_edit_notes)
                }
                // Set on every call, so it replaces any earlier listener.
                fragment.saveButton.setOnClickListener(AddNoteClickListener(fragment, 0))
                return Unit
            }
            13 -> {
                val query = p1 as String
                val model = this.target as FoodStoreViewModel
                // An empty query yields an empty stream rather than searching.
                val observable = if (query.isEmpty()) {
                    bf.q_2.empty()
                } else {
                    (model.foodRepository as FoodRepository).searchFoods(query)
                }
                return g0.a_2.a(observable)
            }
            14 -> {
                val offset = p1 as Int
                val state = this.target as YearCalendarState
                return k0_2.k(state.a(), offset, state.c.value as DayOfWeek, state.d.value as xc.f_2)
            }
            else -> {
                val sequence = p1 as CharSequence
                val fragment = this.target as CaptureFragment
                fragment.searchText = sequence.toString()
                // An empty search shows this fixed digit string instead.
                fragment.binding.tvCaptureSearch.text =
                    if (TextUtils.isEmpty(fragment.searchText)) "1234567890" else fragment.searchText
                return Unit
            }
        }
    }
}
