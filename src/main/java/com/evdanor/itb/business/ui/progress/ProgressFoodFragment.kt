/*
 * Shows a user's food log progress for a date range and builds a quoted CSV export of it.
 * onViewCreated copies the range from the fragment arguments into the date range layout, passes
 * that range to ProgressViewModel, and collects foodLayoutState, whose items fill both the summary
 * layout and FoodAdapter. getTitle, getFileName and setCallback serve ProgressDataSource; they
 * read the range back from the layout and the rows from the adapter, so they need the view to
 * exist and the list to be filled. The Pro flag decides whether per-meal values show and whether
 * export runs or the upgrade screen opens.
 */
package com.evdanor.itb.business.ui.progress

import app.analytics2.AnalyticsTracker2
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.progress.FoodAdapter
import com.evdanor.itb.business.databinding.FragmentProgressFoodBinding
import com.evdanor.itb.business.repository.ActionCallback
import com.evdanor.itb.business.ui.community.CommunityAppBarOffsetListener
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.MenuHandler
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.DateUtils
import androidx.recyclerview.widget.DividerItemDecoration
import com.evdanor.itb.common.db.enums.DiaryEntryType
import app.profile.ApiCallback
import com.evdanor.itb.business.bean.FoodCompat
import com.google.android.gms.internal.play_billing.k0_2
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import app.codeless.AppUtils.startFragment
import org.greenrobot.eventbus.EventBus
import org.joda.time.Days
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProgressFoodFragment : CoreFragment(R.layout.fragment_progress_food), ProgressDataSource {

    val viewModel: ProgressViewModel by viewModel()

    val binding by viewBinding(FragmentProgressFoodBinding::bind)

    /**
     * Read from the fragment arguments under the key dateRangeType, and applied to the layout only
     * when arguments exist.
     */
    private val dateRangeType: Int by FragmentArgumentDelegate("dateRangeType")

    /**
     * Epoch milliseconds under the key startDate, turned into a LocalDateTime in the system
     * default zone before it reaches the layout.
     */
    private val startDate: Long by FragmentArgumentDelegate("startDate")

    /**
     * The export reads its dates from the layout rather than from these fields, so the layout's
     * current range is what gets written.
     */
    private val endDate: Long by FragmentArgumentDelegate("endDate")

    val source: String? by NamedArgumentDelegate("source", 0)

    companion object

    /**
     * Null until onViewCreated, and setCallback uses it with !!, so an export needs the view to
     * have been created first.
     */
    var foodAdapter: FoodAdapter? = null

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Set from the layout's period in onViewCreated and sent to analytics only when it is not
     * null.
     */
    var period: String? = null

    lateinit var menuHandler: MenuHandler

    /**
     * Both dates come from the layout in "MMM dd, yyyy" form, next to the value returned by
     * k0_2.j.
     */
    override fun getTitle(): String = String.format(
            "%s Food Log Export: %s to %s",
            k0_2.j(requireContext()),
            DateUtils.format(binding.dateRangeLayout.startDate, "MMM dd, yyyy"),
            DateUtils.format(binding.dateRangeLayout.endDate, "MMM dd, yyyy")
        )

    /**
     * The value from k0_2.j is lowercased, so a value of "Abc" gives "abc_food_logs.csv".
     */
    override fun getFileName(): String = "${k0_2.j(requireContext()).lowercase()}_food_logs.csv"

    /**
     * Builds the whole CSV in memory with every cell in double quotes, then hands it to the
     * callback in one call; there is no failure path.
     */
    override fun setCallback(callback: LogExportCallback) {
        val builder = StringBuilder()

        // Headers
        val mealPlan = k0_2.j(requireContext())
        val year = Calendar.getInstance().get(Calendar.YEAR)
        builder.append("\"${mealPlan} Food Log Export\"\n")
        builder.append(String.format("\"Copyright (c) %s Example Wellness Co.\"\n\n\n", year))

        // Start and end date
        val datePeriod = binding.dateRangeLayout
        val startDate = datePeriod.startDate
        val endDate = datePeriod.endDate
        // daysBetween does not count the last day, so adding 1 makes the count inclusive: day 1 to
        // day 31 gives 30 + 1 = 31. A type 4 range of 181 days then prints rows as months, while
        // one of exactly 180 days prints full dates.
        val durationDays = Days.daysBetween(startDate, endDate).days + 1
        val startDateString = DateUtils.format(startDate, "MMM dd, yyyy")
        val endDateString = DateUtils.format(endDate, "MMM dd, yyyy")
        builder.append(String.format("\"Export Dates: %s to %s\"\n", startDateString, endDateString))

        // Meal plan
        val user = viewModel.user
        // The plan line is written only once the user is loaded, and lossPlan.value must be a
        // valid index into MealPlan2.values.
        if (user != null) {
            val mealPlan = MealPlan2.values[viewModel.user!!.lossPlan.value]
            builder.append(String.format("\"Weight Loss Plan: %s\"\n\n", mealPlan))
        }
        val dateLabel = binding.includedHeader.tvDateLabel.text.toString().uppercase(Locale.getDefault())
        val pointsLabel = binding.includedHeader.tvPointsLabel.text.toString().uppercase(Locale.getDefault())
        // The B, L, D and S headers line up with the breakfast, lunch, dinner and snack cells in
        // each row below.
        builder.append(String.format("\"%s\",\"%s\",\"B\",\"L\",\"D\",\"S\"\n", dateLabel, pointsLabel))

        // Log rows
        for (item in foodAdapter!!.items as List<FoodCompat>) {
            // Date: month only for range type 3, and for range type 4 longer than 180 days
            val trackerDateString =
                if (binding.dateRangeLayout.dateRangeType == 3
                    || (binding.dateRangeLayout.dateRangeType == 4 && durationDays > 180)
                ) DateUtils.format(item.trackerDate, "MMM yyyy")
                else DateUtils.format(item.trackerDate, "MMM dd, yyyy")

            // Calories & points
            val mealPlan = item.plan
            // Decimals are used only for a plan that is not calorie based and an item with
            // useDecimals; a null plan always gives false.
            val supportsPrecisionPoints =
                mealPlan != null && !mealPlan.isCaloriesAble() && item.useDecimals
            val totalPoints =
                NutritionHelper.formatQuantity(item.totalPoints, supportsPrecisionPoints)
            // A dash appears only for a loaded user who is not Pro. A null user makes the check
            // null == false, which is false, so the numbers are written. The total column is
            // always written.
            val breakfast =
                if (user?.isPro == false) "-"
                else NutritionHelper.formatQuantity(item.breakfastPoints, supportsPrecisionPoints)
            val lunch =
                if (user?.isPro == false) "-"
                else NutritionHelper.formatQuantity(item.lunchPoints, supportsPrecisionPoints)
            val dinner =
                if (user?.isPro == false) "-"
                else NutritionHelper.formatQuantity(item.dinnerPoints, supportsPrecisionPoints)
            val snack =
                if (user?.isPro == false) "-"
                else NutritionHelper.formatQuantity(item.snackPoints, supportsPrecisionPoints)
            builder.append(
                String.format(
                    "\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n",
                    trackerDateString,
                    totalPoints,
                    breakfast,
                    lunch,
                    dinner,
                    snack
                )
            )
        }
        // The footer's mealPlan is the header value from k0_2.j, because the plan and row
        // variables of the same name end with their blocks.
        builder.append("\n\n\n\n\"End of File Export\"\n")
        builder.append("\"$mealPlan")
        builder.append(String.format(" - Copyright (c) %s Example Wellness Co.\"", year))

        // The message is empty and the CSV text is passed as the data.
        callback.onSuccess("", builder.toString())
    }

    /**
     * Collects only while the view lifecycle is at least STARTED; collection is cancelled on stop
     * and starts again on each return to STARTED.
     */
    fun observeViewModel() {
        val foodFlow = viewModel.foodLayoutState
        val owner = viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                foodFlow.collect { (items, dateRangeType) ->
                    binding.layoutFood.setFilledData(items, dateRangeType)
                    // The list shows the newest day first; a user without Pro sees it covered.
                    foodAdapter?.timeRange = dateRangeType
                    // rangeDays is the number of items received, not the number of calendar days
                    // between the range dates.
                    foodAdapter?.rangeDays = items.size
                    foodAdapter?.setData(items.reversed())
                    // The overlay shows only for a loaded user who is not Pro; while the user is
                    // null it stays hidden.
                    binding.layoutBlurred.isVisible = viewModel.user?.isPro == false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.apply {
            // This runs only when the host is an AppCompatActivity. Otherwise the toolbar is not
            // made the action bar, but its title and navigation are still set.
            setSupportActionBar(binding.included.toolbar)
        }
        binding.included.toolbar.setTitle(R.string.progress_food)

        // Toolbar menu
        val provider = FoodPrepareMenuHandler(this)
        val selectHandler = FoodMenuSelectHandler(this)
        // Tied to the view lifecycle rather than the fragment's. It must be assigned here, before
        // the status bar helper below asks it for a listener.
        menuHandler = MenuHandler(requireActivity(), R.menu.progress_subpage, provider, selectHandler).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }

        // Setup toolbar
        binding.included.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // The layout gets the argument range before setDateRange below, so the view model starts
        // with that range; without arguments it starts with the layout's own defaults.
        if (arguments != null) {
            binding.dateRangeLayout.dateRangeType = dateRangeType
            binding.dateRangeLayout.setDateRange(
                LocalDateTime.ofInstant(Instant.ofEpochMilli(startDate), ZoneId.systemDefault()),
                LocalDateTime.ofInstant(Instant.ofEpochMilli(endDate), ZoneId.systemDefault())
            )
        }

        val dateRangeTextView = binding.dateRangeLayout.dateRangeTextView
        viewModel.setDateRange(binding.dateRangeLayout.dateRangeType, binding.dateRangeLayout.startDate, binding.dateRangeLayout.endDate)

        // Add to track
        binding.layoutFood.setOnLayoutClickListener { openSearch() }

        // List
        foodAdapter = FoodAdapter()
        // The adapter is attached before observeViewModel, so the first emission already has a
        // list to fill.
        binding.rvData.adapter = foodAdapter
        binding.rvData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvData.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        observeViewModel()

        // Keep clicks from reaching the views below
        binding.layoutBlurred.setOnClickListener { }


        // Upgrade
        binding.tvUpgrade.setOnClickListener { exportLogs() }

        // Period
        period = binding.dateRangeLayout.period
        // A null source is sent as an empty string.
        period?.let { AnalyticsTracker2.trackProgressDetail(source ?: "", it, "Food", "") }

        // Hide tab and observe the date change
        binding.dateRangeLayout.tabLayout.visibility = View.GONE
        // Period changes from the layout go to ProgressFoodCallbacks; the tab layout is hidden
        // just above.
        binding.dateRangeLayout.setOnPeriodChangedListener(ProgressFoodCallbacks(this))

        // Status bar view and toolbar bg color animation
        binding.appbarLayout.addOnOffsetChangedListener(
            CommunityAppBarOffsetListener(
                this,
                4
            )
        )
        // This uses menuHandler, so it depends on the assignment made earlier in this method.
        binding.appbarLayout.addOnOffsetChangedListener(
            menuHandler.createStatusBarHelper(
                requireContext(),
                binding.viewStatusBar,
                binding.included.toolbar
            )
        )


        // Track food
        binding.btActionTrack.setOnClickListener { openSearch() }

        // Export
        binding.btActionExport.setOnClickListener { exportLogs() }

        // Permission request
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ProgressFoodCallbacks(this)
        )

        // Observe
        observeViewModel()
    }

    /**
     * The event is posted as sticky before the search screen starts, because EventBus keeps the
     * last sticky event of each type for subscribers that register later. The search opens at the
     * current time with the entry type from instanceFromHour.
     */
    fun openSearch() {
        EventBus.getDefault().postSticky(TrackEvents.FoodTrackingEvent("Progress", "Add"))
        startFragment(
            SearchFragment.newSearchFragment(
                LocalDateTime.now(),
                DiaryEntryType.instanceFromHour(),
                "Progress - Food"
            )
        )
    }

    /**
     * Only a loaded user who is not Pro is sent to the upgrade screen, with export highlighted. A
     * null user goes on to openWith.
     */
    fun exportLogs() {
        val user = viewModel.user
        if (user != null && !user.isPro) {
            val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                UpgradeProFragment.FeatureDisplayMode.Feature.EXPORT_LOGS
            )
            startFragment(UpgradeProFragment.newInstance("Progress - Food", highlight))
            return
        }
        // The Boolean from openWith is passed on to an ActionCallback built with this fragment and
        // 5.
        openWith(requireContext(), object : ApiCallback<Boolean>() {
            override fun onSuccess(message: String?, data: Boolean) = ActionCallback(this@ProgressFoodFragment, 5).onSuccess("", data)
        })
    }

}
