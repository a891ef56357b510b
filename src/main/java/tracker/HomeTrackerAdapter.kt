/*
 * Assembles the home tracker screen from one vlayout DelegateAdapter, which stacks section
 * adapters in the order of the adapters list: header, checklist, GLP-1 banner, meal plan, the four
 * meals, activity, water, extra allowance, note and weight. Which sections appear depends on the
 * user and on the dayMeals and glp1State fields. Setters that change any of these set needsRebuild
 * and call refreshAdapters, which rebuilds the list and hands it to the delegate. Other setters
 * only fill a section and let refreshAdapters notify. Header setters talk to headerAdapter
 * directly and do not refresh the list.
 */
package tracker

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.tracker.ActivityTrackerAdapter
import com.evdanor.itb.business.adapter.tracker.EatTrackerAdapter
import com.evdanor.itb.business.adapter.tracker.ExtraTrackerAdapter
import com.evdanor.itb.business.adapter.tracker.GLP1BannerAdapter
import com.evdanor.itb.business.adapter.tracker.HeaderTrackerAdapter
import com.quabetro.streaks.StreaksViewModel
import com.evdanor.itb.business.adapter.tracker.HealthWeightAdapter
import com.evdanor.itb.business.adapter.tracker.MealPlanAdapter
import com.evdanor.itb.business.adapter.tracker.NoteTrackerAdapter
import com.evdanor.itb.business.adapter.tracker.TrackerChecklistAdapter
import com.evdanor.itb.business.adapter.tracker.WaterTrackAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.entities.DayMeals
import com.evdanor.itb.common.utils.AppPreferences
import com.selrovan.tracker.glp1.GLPBannerData
import com.selrovan.tracker.watertracker.WaterTrackInfo
import app.imageloader.ImageLoader
import org.koin.java.KoinJavaComponent.inject
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.utils.DateUtils
import org.joda.time.DateTime
import java.time.LocalDate
import java.util.LinkedList
import layout.DefaultLayoutParams

/**
 * The constructor builds every section adapter once. Later calls change only which of them are
 * listed and what they hold.
 */
class HomeTrackerAdapter(
  context: Context,
  manager: VirtualLayoutManager,
  var user: User,
  imageLoader: ImageLoader
) {
  val items = ArrayList<Any>()
  /**
   * Set true by any change that can add or remove sections. refreshAdapters rebuilds the list only
   * while it is true, and then clears it.
   */
  var needsRebuild = false
  /**
   * When non-null, the meal plan card is put into the list on the next rebuild.
   */
  var dayMeals: DayMeals? = null
  /**
   * When non-null, the GLP-1 banner is put into the list on the next rebuild.
   */
  var glp1State: GLPBannerData? = null

  /**
   * A Koin Lazy: the preferences are looked up on the first .value read, which happens in init.
   */
  val prefsHolder = inject<AppPreferences>(AppPreferences::class.java)

  val delegateAdapter = DelegateAdapter(manager, true)
  /**
   * The list order is the on-screen order. refreshAdapters rebuilds it in the same order as init.
   */
  val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
  val headerAdapter: HeaderTrackerAdapter
  val checklistAdapter: TrackerChecklistAdapter
  val glp1BannerAdapter: GLP1BannerAdapter
  val mealPlanAdapter: MealPlanAdapter;
  val breakfastAdapter: EatTrackerAdapter
  val lunchAdapter: EatTrackerAdapter
  val dinnerAdapter: EatTrackerAdapter
  val snackAdapter: EatTrackerAdapter
  val activityAdapter: ActivityTrackerAdapter
  val waterAdapter: WaterTrackAdapter
  val extraAdapter: ExtraTrackerAdapter
  val noteAdapter: NoteTrackerAdapter
  val weightAdapter: HealthWeightAdapter

  /**
   * Always true, so the header is always first in a rebuilt list.
   */
  val hasHeader: Boolean = true

  init {
    headerAdapter = HeaderTrackerAdapter(DefaultLayoutParams(), context)
    adapters.add(headerAdapter)
    // The dismiss flag's key ends with the access token, so a checklist swiped away under one
    // account still shows under another.
    val isDismissChecklist =
      prefsHolder.value.getBoolean("swipe_dismiss_checklist" + prefsHolder.value.accessToken, false)
    checklistAdapter = TrackerChecklistAdapter(DefaultLayoutParams(), context)
    checklistAdapter.user = user
    // The checklist is listed only while the user has open tasks and has not dismissed it.
    if (!user.isAllTaskCompleted && !isDismissChecklist) {
      adapters.add(checklistAdapter)
    }
    glp1BannerAdapter = GLP1BannerAdapter(DefaultLayoutParams(), context)
    // Here the banner and meal plan are listed unconditionally, unlike in refreshAdapters, so they
    // stay until the first rebuild.
    adapters.add(glp1BannerAdapter)
    mealPlanAdapter = MealPlanAdapter(context, imageLoader)
    adapters.add(mealPlanAdapter)
    // Breakfast gets the top-corner background and snack the bottom-corner one, so the four meal
    // sections are framed as one block; lunch and dinner are built without that argument.
    breakfastAdapter = EatTrackerAdapter(
      context, R.drawable.ic_tracker_breakfast,
      context.resources.getString(R.string.text_breakfast), DiaryEntryType.BREAKFAST, user, R.drawable.tracker_menu_top_corner_bg
    )
    adapters.add(breakfastAdapter)
    lunchAdapter = EatTrackerAdapter(
      context, R.drawable.ic_tracker_lunch,
      context.resources.getString(R.string.text_lunch), DiaryEntryType.LUNCH, user
    )
    adapters.add(lunchAdapter)
    dinnerAdapter = EatTrackerAdapter(
      context, R.drawable.ic_tracker_dinner,
      context.resources.getString(R.string.text_dinner), DiaryEntryType.DINNER, user
    )
    adapters.add(dinnerAdapter)
    snackAdapter = EatTrackerAdapter(
      context, R.drawable.ic_tracker_snack,
      context.resources.getString(R.string.text_snack), DiaryEntryType.SNACK, user, R.drawable.tracker_menu_bot_corner_bg
    )
    adapters.add(snackAdapter)
    activityAdapter = ActivityTrackerAdapter(context, user)
    adapters.add(activityAdapter)
    waterAdapter = WaterTrackAdapter(DefaultLayoutParams(), context)
    // The water section is seeded with one item before it may be listed.
    waterAdapter.items.add(WaterTrackInfo(0, 6, WaterTrackUnit.CUP))
    if (user.isShowWaterTracking) {
      adapters.add(waterAdapter)
    }
    extraAdapter = ExtraTrackerAdapter(DefaultLayoutParams(), context)
    // Starts as "BITES"; updateUser later sets the unit label of every numeric section from the
    // user's plan.
    extraAdapter.unitLabel = "BITES"
    extraAdapter.iconRes = R.drawable.ic_tracker_extra
    extraAdapter.title = context.resources.getString(R.string.text_extra_allowance)
    // Extra allowance is listed only when the user's order is manual and the plan is a Bites plan.
    if (user.extraAllowanceOrder == ExtraAllowanceType.MANUAL && user.lossPlan.isBitesPlan) {
      adapters.add(extraAdapter)
    }
    noteAdapter = NoteTrackerAdapter(DefaultLayoutParams(), context)
    adapters.add(noteAdapter)
    weightAdapter = HealthWeightAdapter(DefaultLayoutParams(), context)
    weightAdapter.notifyItemChanged(0)
    adapters.add(weightAdapter)
    // Hands the initial list to the delegate. Any later change to the list must go through
    // setAdapters again, as refreshAdapters does.
    delegateAdapter.setAdapters(adapters)
  }

  /**
   * Does nothing while the header has no week calendar. A non-null date still resets the calendar
   * when the header has no date yet, because a change is seen only when both dates are set.
   */
  fun setHeaderDate(date: LocalDate?) {
    headerAdapter.weekCalendar?.apply {
      // Only a date that differs from the header's current day is forwarded; otherwise the calendar is reset.
      val shouldNotify = date != null && headerAdapter.date != null && !headerAdapter.date!!.atStartOfDay()
        .isEqual(date.atStartOfDay())
      if (shouldNotify) {
        headerAdapter.date = (date)
        autoDateChanged(date)
      } else {
        autoDateChanged(null)
      }
    }
  }

  /**
   * A rebuild follows the same conditions as init, except that the banner and meal plan now depend
   * on glp1State and dayMeals. Example: after setMealPlanStates(null), the rebuilt list drops the
   * meal plan card.
   */
  fun refreshAdapters() {
    if (needsRebuild) {
      adapters.clear()
      if (hasHeader) {
        adapters.add(headerAdapter)
      }
      val isDismissChecklist =
        prefsHolder.value.getBoolean(
          "swipe_dismiss_checklist" + prefsHolder.value.accessToken,
          false
        )
      if (!user.isAllTaskCompleted && !isDismissChecklist) {
        adapters.add(checklistAdapter)
      }
      if (glp1State != null) {
        adapters.add(glp1BannerAdapter);
      }
      if (dayMeals != null) {
        adapters.add(mealPlanAdapter)
      }
      adapters.add(breakfastAdapter)
      adapters.add(lunchAdapter)
      adapters.add(dinnerAdapter)
      adapters.add(snackAdapter)
      adapters.add(activityAdapter)
      if (user.isShowWaterTracking) {
        adapters.add(waterAdapter)
      }
      if (user.extraAllowanceOrder == ExtraAllowanceType.MANUAL && user.lossPlan.isBitesPlan) {
        adapters.add(extraAdapter)
      }
      adapters.add(noteAdapter)
      adapters.add(weightAdapter)
    }
    // Every listed adapter is notified whether or not the list was rebuilt.
    for (adapter in adapters) {
      adapter.notifyDataSetChanged()
    }
    // A rebuilt list must be handed to the delegate; otherwise a plain notify is enough, since the
    // sections are unchanged.
    if (needsRebuild) {
      delegateAdapter.setAdapters(adapters)
      needsRebuild = false
    } else {
      delegateAdapter.notifyDataSetChanged()
    }
  }

  /**
   * Marks a rebuild, because the checklist, water and extra sections depend on user fields. It
   * then sets each numeric section's unit: "NET CARBS" when the plan is calorie-able and
   * net-carbs, "CAL" when it is only calorie-able, else "BITES".
   */
  @SuppressLint("NotifyDataSetChanged")
  fun updateUser(user: User) {
    val order = this.user.extraAllowanceOrder
    val newOrder = user.extraAllowanceOrder
    needsRebuild = true
    this.user = user

    breakfastAdapter.useDecimals = this.user.isUseDecimals
    breakfastAdapter.unitLabel = if (this.user.lossPlan.isCaloriesAble) {
      if (this.user.lossPlan.isNetCarbs) "NET CARBS" else "CAL"
    } else "BITES"

    lunchAdapter.useDecimals = this.user.isUseDecimals
    lunchAdapter.unitLabel = if (this.user.lossPlan.isCaloriesAble) {
      if (this.user.lossPlan.isNetCarbs) "NET CARBS" else "CAL"
    } else "BITES"

    dinnerAdapter.useDecimals = this.user.isUseDecimals
    dinnerAdapter.unitLabel = if (this.user.lossPlan.isCaloriesAble) {
      if (this.user.lossPlan.isNetCarbs) "NET CARBS" else "CAL"
    } else "BITES"

    snackAdapter.useDecimals = this.user.isUseDecimals
    snackAdapter.unitLabel = if (this.user.lossPlan.isCaloriesAble) {
      if (this.user.lossPlan.isNetCarbs) "NET CARBS" else "CAL"
    } else "BITES"

    activityAdapter.useDecimals = this.user.isUseDecimals
    activityAdapter.unitLabel = if (this.user.lossPlan.isCaloriesAble) {
      if (this.user.lossPlan.isNetCarbs) "NET CARBS" else "CAL"
    } else "BITES"

    extraAdapter.useDecimals = this.user.isUseDecimals
    extraAdapter.unitLabel = if (this.user.lossPlan.isCaloriesAble) {
      if (this.user.lossPlan.isNetCarbs) "NET CARBS" else "CAL"
    } else "BITES"
    // The checklist gets the new user before refreshAdapters, which notifies it.
    checklistAdapter.user = this.user

    refreshAdapters()
  }

  fun setOnHeaderClickListener(listener: HeaderListener) {
    headerAdapter.setOnHeaderListener(listener)
  }

  /** The streak card in the header shows this model's streak. */
  fun setStreaksViewModel(viewModel: StreaksViewModel) {
    headerAdapter.streaksViewModel = viewModel
    // Rebinds the header so the streak card picks up the new model.
    headerAdapter.notifyDataSetChanged()
  }

  fun setOnMealPlanClickListener(listener: HomeTrackerScrollCallback) {
    this.mealPlanAdapter.listener = listener
  }

  /** The meal plan card shows [mealOneDays], or leaves the list while it is null. */
  fun setMealPlanStates(mealOneDays: DayMeals?) {
    dayMeals = mealOneDays
    needsRebuild = true
    // Cleared first, so a non-null day replaces the previous one instead of adding a second card.
    mealPlanAdapter.clearItems()
    mealOneDays?.let { mealPlanAdapter.addItem(it) }
    refreshAdapters()
  }

  /**
   * Every section except the header, banner and meal plan gets the same listener, including
   * sections that are not listed at the moment.
   */
  fun setOnMenuItemClickListener(listener: MenuItemClickListener) {
    breakfastAdapter.setOnMenuItemClickListener(listener)
    lunchAdapter.setOnMenuItemClickListener(listener)
    dinnerAdapter.setOnMenuItemClickListener(listener)
    snackAdapter.setOnMenuItemClickListener(listener)
    activityAdapter.setOnMenuItemClickListener(listener)
    extraAdapter.setOnMenuItemClickListener(listener)
    noteAdapter.setOnMenuItemClickListener(listener)
    weightAdapter.setOnMenuItemClickListener(listener)
    waterAdapter.setOnMenuItemClickListener(listener)
    checklistAdapter.setOnMenuItemClickListener(listener)
  }

  /** The day the tracker shows: the header's week calendar marks it. */
  fun setTrackerDate(date: DateTime) {
    // Only the header changes here; no refresh is triggered.
    headerAdapter.date = DateUtils.toLocalDate(date)
    headerAdapter.updateUserViews(user, date)
  }

  /** Today after a day change while the screen was away (null: the header's calendar keeps its day). */
  fun setCurrentDate(date: LocalDate?) = setHeaderDate(date)

  /** The day's items, each in the section of its entry type. */
  fun setTrackerItems(trackerItems: List<TrackerItem>) {
    // Activity, Fitbit and HealthKit entries share the activity section, and both redeem types go
    // to the extra section. An item of any other type matches no key and is dropped.
    val sections = mapOf(
      DiaryEntryType.BREAKFAST to breakfastAdapter, DiaryEntryType.LUNCH to lunchAdapter,
      DiaryEntryType.DINNER to dinnerAdapter, DiaryEntryType.SNACK to snackAdapter,
      DiaryEntryType.ACTIVITY to activityAdapter, DiaryEntryType.FITBIT to activityAdapter,
      DiaryEntryType.HEALTHKIT to activityAdapter, DiaryEntryType.REDEEMACTIVITY to extraAdapter,
      DiaryEntryType.REDEEMWEEKLY to extraAdapter, DiaryEntryType.NOTE to noteAdapter,
    )
    // toSet clears the shared activity and extra adapters once each. Every section is emptied
    // before the new items are added, so each call replaces the day's items rather than appending
    // to them.
    sections.values.toSet().forEach { it.clearItems() }
    for (item in trackerItems) sections[item.trackerType]?.addItem(item)
    // No rebuild is requested, so a section that is not listed gets filled but stays hidden.
    refreshAdapters()
  }

  /** The day's balance, shown in the header. */
  fun setDailySummary(balance: Balance) {
    headerAdapter.balance = balance
    headerAdapter.updateBalanceViews(user, balance)
  }

  /** Shows the header's week calendar or hides it. */
  fun toggleCalendar(expanded: Boolean) {
    // Uses GONE rather than INVISIBLE, so the collapsed calendar takes up no room in the header.
    headerAdapter.weekCalendar?.visibility = if (expanded) android.view.View.VISIBLE else android.view.View.GONE
  }
}
