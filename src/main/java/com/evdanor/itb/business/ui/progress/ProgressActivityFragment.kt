/*
 * Shows a user's activity progress for a date range taken from the fragment arguments, and exports
 * that progress as quoted CSV text. onViewCreated sets up the toolbar, menu, date range layout and
 * list, sends the layout's range to the view model, then collects viewModel.activityLayoutState
 * while the view is started, feeding both the adapter and the summary card. Export starts in
 * onExportClick, where users without pro are sent to an upgrade screen and pro users go through
 * openWith. setCallback builds the file from the adapter's current items and the range shown in
 * the layout, so it needs onViewCreated to have run first. getTitle and getFileName name the
 * export from the same layout range and the k0_2.j value.
 */
package com.evdanor.itb.business.ui.progress

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.AnalyticsTracker2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.progress.ActivityAdapter
import com.evdanor.itb.business.bean.ActivityCompat
import com.evdanor.itb.business.databinding.FragmentProgressActivityBinding
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.eventbus.FitbitEvents
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.MenuHandler
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import com.evdanor.itb.common.utils.NutritionHelper
import com.google.android.gms.internal.play_billing.k0_2
import androidx.recyclerview.widget.DividerItemDecoration
import app.profile.ApiCallback
import com.evdanor.itb.business.repository.ActionCallback
import com.google.android.material.appbar.AppBarLayout
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import navigation.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Days
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Combines the progress screen's view setup with the export members it overrides; those members
 * read the view binding and adapter, so they only work while the view exists.
 */
class ProgressActivityFragment :
    CoreFragment(R.layout.fragment_progress_activity),
    ProgressDataSource {

    val viewModel by viewModel<ProgressViewModel>()
    val binding by viewBinding(FragmentProgressActivityBinding::bind)

    /**
     * These three read the fragment arguments under the keys written by newInstance; startDate and
     * endDate are epoch milliseconds, converted in onViewCreated with the system default zone.
     */
    private var dateRangeType: Int by FragmentArgumentDelegate("dateRangeType")
    private var startDate: Long by FragmentArgumentDelegate("startDate")
    private var endDate: Long by FragmentArgumentDelegate("endDate")
    internal var source: String? by NamedArgumentDelegate("source", 0)

    /**
     * Exposed as a plain field and left null until onViewCreated creates it; the export and the
     * state collector both dereference it with !!, so both rely on the view having been set up
     * first.
     */
    @JvmField
    var adapter: ActivityAdapter? = null
    var period: String? = null
    /**
     * Set from the user's loss plan in onViewCreated and left null when no user is loaded; it is
     * only passed to analytics.
     */
    internal var trackingMode: String? = null
    private lateinit var menuHandler: MenuHandler
    internal lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Builds the whole export in one StringBuilder and hands it to callback.onSuccess with an
     * empty message. Every value is wrapped in double quotes, and the dates come from the date
     * range layout rather than the fragment arguments, so the export follows whatever range is
     * currently shown.
     */
    override fun setCallback(callback: LogExportCallback) {
        val fileName = StringBuilder()

        // File header
        val appName = k0_2.j(requireContext())
        val fileHeader = "\"" + "$appName Activity Log Export" + "\"\n"
        fileName.append(fileHeader)

        // Copyright
        val copyright = Calendar.getInstance().get(Calendar.YEAR)
        val copyrightFormat =
            String.format("\"Copyright (c) %s Acme Fitness Labs Inc.\"\n\n\n", copyright)
        fileName.append(copyrightFormat)

        // Export date range
        val startDate = binding.dateRangeLayout.startDate
        val endDate = binding.dateRangeLayout.endDate
        // Inclusive day count: a range starting and ending on the same day gives 0 + 1 = 1, and a
        // 31-day month gives 30 + 1 = 31.
        val days = Days.daysBetween(startDate, endDate).days + 1
        val dateRangeFormat = String.format(
            "\"Export Dates: %s to %s\"\n",
            DateUtils.format(startDate, "MMM dd, yyyy"),
            DateUtils.format(endDate, "MMM dd, yyyy")
        )
        fileName.append(dateRangeFormat)

        // User loss plan
        val user = viewModel.user
        // Written only when a user is loaded; lossPlan.value is used as an index into MealPlan2's
        // declaration order, so it must fall within that array.
        user?.let {
            val plan = String.format(
                "\"Weight Loss Plan: %s\"\n\n",
                MealPlan2.values()[it.lossPlan.value]
            )
            fileName.append(plan)
        }

        // Column headings
        val steps = binding.includedHeader.tvAvgSteps.text.toString().uppercase(Locale.getDefault())
        val points = binding.includedHeader.tvAvgPoints.text.toString().uppercase(Locale.getDefault())
        val heading = String.format("\"%s\",\"%s\",\"AVG STEPS\"\n", steps, points)
        fileName.append(heading)

        // Export data
        (adapter!!.items as List<ActivityCompat>).forEach {
            // Month-and-year labels are used for range type 3, and for type 4 once the range
            // exceeds 180 days; a 181-day type 4 range gets month labels, while a 180-day one
            // keeps full dates.
            val entryDate = if (binding.dateRangeLayout.dateRangeType == 3 || (binding.dateRangeLayout.dateRangeType == 4 && days > 180)) {
                DateUtils.format(it.trackerDate, "MMM yyyy")
            } else {
                DateUtils.format(it.trackerDate, "MMM dd, yyyy")
            }
            // Points keep decimals only when the item's plan is not calorie-able and the item
            // itself asks for decimals.
            val points = NutritionHelper.formatQuantity(it.points, !it.plan!!.isCaloriesAble && it.useDecimals)
            // Steps are printed only for a loaded user whose isConnectedFitbit flag is set;
            // otherwise the column holds a dash.
            val steps = user.run {
                if (this != null && isConnectedFitbit) {
                    NutritionHelper.formatQuantity(it.steps, false)
                } else {
                    "-"
                }
            }

            val formatted = String.format("\"%s\",\"%s\",\"%s\"\n", entryDate, points, steps)
            fileName.append(formatted)
        }
        // The footer repeats the k0_2.j value and the year taken for the header, so both ends of
        // the file carry the same year.
        fileName.append("\n\n\n\n\"End of File Export\"\n\"$appName")
        fileName.append(
            String.format(
                " - Copyright (c) %s Acme Fitness Labs Inc.\"",
                copyright
            )
        )
        callback.onSuccess("", fileName.toString())
    }

    override fun getTitle(): String {
        val appName = k0_2.j(requireContext())
        val startDate = DateUtils.format(binding.dateRangeLayout.startDate, "MMM dd, yyyy")
        val endDate = DateUtils.format(binding.dateRangeLayout.endDate, "MMM dd, yyyy")
        return String.format("%s Activity Log Export: %s to %s", appName, startDate, endDate)
    }

    /**
     * Lower-cases the k0_2.j result and appends a fixed suffix, so the name always ends in
     * _activity_logs.csv.
     */
    override fun getFileName(): String {
        return "${k0_2.j(requireContext()).lowercase()}_activity_logs.csv"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.included.toolbar)
        binding.included.toolbar.setTitle(R.string.progress_activity)
        binding.included.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The first lambda hides the add item in the inflated menu; the second handles only the
        // export item and returns false for any other item.
        menuHandler = MenuHandler(
            requireActivity(),
            R.menu.progress_subpage,
            {
                it.findItem(R.id.menu_progress_add)
                    .setVisible(false)
            },
            { item ->
                when (item.itemId) {
                    R.id.export -> {
                        onExportClick()
                        true
                    }

                    else -> false
                }
            },
        )
        // Registered on the view lifecycle, so the handler follows the view's lifetime rather than
        // the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(menuHandler)

        binding.dateRangeLayout.setDateRangeType(dateRangeType)
        binding.dateRangeLayout.setDateRange(
            LocalDateTime.ofInstant(Instant.ofEpochMilli(startDate), ZoneId.systemDefault()),
            LocalDateTime.ofInstant(Instant.ofEpochMilli(endDate), ZoneId.systemDefault())
        )

        // The range applied above loads its days.
        viewModel.setDateRange(binding.dateRangeLayout.dateRangeType, binding.dateRangeLayout.startDate, binding.dateRangeLayout.endDate)

        adapter = ActivityAdapter()
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvData.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // Get period and tracking mode for analytics
        period = binding.dateRangeLayout.getPeriod()
        // A calorie-able plan gives Netc when it counts net carbs and Cal otherwise; any other
        // plan gives Bites.
        viewModel.user?.let {
            trackingMode = when {
                it.lossPlan.isCaloriesAble -> if (it.lossPlan.isNetCarbs) "Netc" else "Cal"
                else -> "Bites"
            }
        }
        // Analytics fire only when the layout reports a period; a missing source is sent as an
        // empty string.
        period?.let { AnalyticsTracker2.trackProgressDetail(source ?: "", it, "Activity", trackingMode) }

        binding.dateRangeLayout.run {
            tabLayout.visibility = View.GONE
        }

        // Fades the header as the app bar collapses. With a scroll range of 200 px, an offset of
        // -50 gives an alpha of 1 - 50/200 = 0.75, and full collapse at -200 gives 0.
        binding.appbarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                binding.includedHeader.root.alpha =
                    1f - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            }
        )
        binding.appbarLayout.addOnOffsetChangedListener(
            menuHandler.createStatusBarHelper(
                requireContext(),
                binding.viewStatusBar,
                binding.included.toolbar
            )
        )
        binding.btActionExport.setOnClickListener { onExportClick() }
        binding.layoutActivity.setOnLayoutClickListener { openActivityTracker() }
        binding.btActionTrack.setOnClickListener { openActivityTracker() }

        // The storage permission's answer: granted exports, refused shows a toast.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ProgressActivityCallbacks(this)
        )

        val tagsView = viewModel.activityLayoutState
        val tagsViewOwner = viewLifecycleOwner
        // Collection stops when the view drops below STARTED and starts again when it returns, so
        // the list and card are refilled each time the screen becomes visible.
        tagsViewOwner.lifecycleScope.launch {
            tagsViewOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tagsView.collect { (events, dateRangeType) ->
                    // The newest day first; the card above shows the range's chart and averages.
                    adapter!!.timeRange = dateRangeType
                    // rangeDays counts the entries before reversal; the card receives the events
                    // in their original order, while the list gets the reversed copy.
                    adapter!!.rangeDays = events.size
                    adapter!!.showSteps = viewModel.user?.isConnectedFitbit == true
                    adapter!!.setData(events.reversed())
                    binding.layoutActivity.setFilledData(events, dateRangeType)
                }
            }
        }
    }

    /**
     * Posted as sticky, so EventBus keeps the event for subscribers that register after the post;
     * the activity list then opens for the current time.
     */
    internal fun openActivityTracker() {
        EventBus.getDefault().postSticky(TrackEvents.ActivityTrackingEvent("Progress"))
        show(ActivityListFragment.newInstance(DateTime.now(), "Progress - Activity"))
    }

    /**
     * Only a loaded user with isPro set to true reaches the export path; a null user is handled
     * like a non-pro one and sent to the upgrade screen.
     */
    internal fun onExportClick() {
        val user = viewModel.user
        if (user?.isPro != true) {
            show(
                UpgradeProFragment.newInstance(
                    source = "Progress - Activity",
                    displayMode = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.EXPORT_LOGS
                    )
                )
            )
        } else {
            openWith(requireContext(), object : ApiCallback<Boolean>() {
                // The Boolean from openWith is passed unchanged to an ActionCallback built for
                // this fragment with 4.
                override fun onSuccess(message: String?, data: Boolean) = ActionCallback(this@ProgressActivityFragment, 4).onSuccess("", data)
            })
        }
    }

    companion object {
        /**
         * Stores every argument under the keys the property delegates read; startDate and endDate
         * must be epoch milliseconds, because onViewCreated converts them that way.
         */
        fun newInstance(dateRangeType: Int, startDate: Long, endDate: Long, source: String?): ProgressActivityFragment {
            return ProgressActivityFragment().apply {
                arguments = bundleOf(
                    "dateRangeType" to dateRangeType,
                    "startDate" to startDate,
                    "endDate" to endDate,
                    "source" to source,
                )
            }
        }
    }
}
