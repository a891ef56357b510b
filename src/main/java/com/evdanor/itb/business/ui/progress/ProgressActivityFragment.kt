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
import com.evdanor.itb.common.utils.MiscUtils
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.decoration.ProgressDividerDecoration
import com.google.android.gms.internal.play_billing.getString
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
import navigation.navigateTo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Days
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProgressActivityFragment :
    CoreFragment(R.layout.fragment_progress_activity),
    ProgressDataSource {

    private val viewModel by viewModel<ProgressViewModel>()
    private val binding by viewBinding(FragmentProgressActivityBinding::bind)

    private var dateRangeType: Int by FragmentArgumentDelegate("dateRangeType")
    private var startDate: Long by FragmentArgumentDelegate("startDate")
    private var endDate: Long by FragmentArgumentDelegate("endDate")
    private var source: String? by NamedArgumentDelegate("source", 0)

    private var adapter: ActivityAdapter? = null
    private var period: String? = null
    private var trackingMode: String? = null
    private lateinit var menuHandler: MenuHandler
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Builds the whole CSV text in memory (header, plan, column headings, one row per adapter
     * item, footer) and hands it to the callback in one call. Every value is wrapped in double
     * quotes.
     */
    override fun setCallback(callback: LogExportCallback) {
        val fileName = StringBuilder()

        // File header
        val appName = getString(requireContext())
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
        // Inclusive day count: the same start and end day gives 1, and Jan 1 to Jan 31 gives 31.
        // Only the row-date format below uses it.
        val days = Days.daysBetween(startDate, endDate).days + 1
        val dateRangeFormat = String.format(
            "\"Export Dates: %s to %s\"\n",
            DateUtils.format(startDate, "MMM dd, yyyy"),
            DateUtils.format(endDate, "MMM dd, yyyy")
        )
        fileName.append(dateRangeFormat)

        // User loss plan
        val user = viewModel.user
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
        adapter!!.items.forEach {
            // Rows are labelled by month for range type 3, or for range type 4 spanning more than
            // 180 days. All other ranges get a full day label.
            val entryDate = if (binding.dateRangeLayout.dateRangeType == 3 || (binding.dateRangeLayout.dateRangeType == 4 && days > 180)) {
                DateUtils.format(it.trackerDate, "MMM yyyy")
            } else {
                DateUtils.format(it.trackerDate, "MMM dd, yyyy")
            }
            // Decimals are shown only for plans that are not calorie-based and have useDecimals
            // set. Every item must carry a non-null plan.
            val points = NutritionHelper.formatQuantity(it.points, !it.plan!!.isCaloriesAble && it.useDecimals)
            // The steps column is filled only for a user connected to Fitbit. With no user or no
            // connection, each row gets "-".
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
        val appName = getString(requireContext())
        val startDate = DateUtils.format(binding.dateRangeLayout.startDate, "MMM dd, yyyy")
        val endDate = DateUtils.format(binding.dateRangeLayout.endDate, "MMM dd, yyyy")
        return String.format("%s Activity Log Export: %s to %s", appName, startDate, endDate)
    }

    override fun getExportFileName(): String {
        return "${getString(requireContext()).lowercase()}_activity_logs.csv"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.included.toolbar)
        binding.included.toolbar.setTitle(R.string.progress_activity)
        binding.included.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        menuHandler = MenuHandler(
            requireActivity(),
            R.menu.progress_subpage,
            {
                // Hides the overflow item, so export is the only action handled below.
                it.findItem(R.id.action_overflow)
                    .setVisible(false)
            },
            { item ->
                when (item.itemId) {
                    R.id.action_export -> {
                        onExportClick()
                        true
                    }

                    else -> false
                }
            },
        )
        viewLifecycleOwner.lifecycle.addObserver(menuHandler)

        binding.dateRangeLayout.setDateRangeType(dateRangeType)
        binding.dateRangeLayout.setDateRange(
            LocalDateTime.ofInstant(Instant.ofEpochMilli(startDate), ZoneId.systemDefault()),
            LocalDateTime.ofInstant(Instant.ofEpochMilli(endDate), ZoneId.systemDefault())
        )

        // Registered after the initial range is applied above. Any later change to the range label
        // reloads activities.
        binding.dateRangeLayout.dateRangeTextView.addTextChangedListener(
            onTextChanged = { _, _, _, _ -> viewModel.loadDailyActivities() }
        )

        binding.layoutActivity.setOnLayoutClickListener { openActivityTracker() }

        adapter = ActivityAdapter()
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvData.addItemDecoration(ProgressDividerDecoration(requireContext()))

        // Get period and tracking mode for analytics
        period = binding.dateRangeLayout.getPeriod()
        // "Netc" for net-carb calorie plans, "Cal" for other calorie plans, "Bites" otherwise. The
        // value stays null when there is no user.
        viewModel.user?.let {
            trackingMode = when {
                it.lossPlan.isCaloriesAble -> if (it.lossPlan.isNetCarbs) "Netc" else "Cal"
                else -> "Bites"
            }
        }
        // Tracked only when the date range layout reports a period. A missing source is sent as an
        // empty string.
        period?.let { AnalyticsTracker2.trackProgressDetail(source ?: "", it, "Activity", trackingMode) }

        binding.dateRangeLayout.run {
            tabLayout.visibility = View.GONE
            // The chosen range is written back to the argument-backed properties, so the range
            // read at view setup matches the latest selection.
            setOnPeriodChangedListener { startDate, endDate ->
                viewModel.startDate = startDate
                viewModel.endDate = endDate
                viewModel.onPeriodChanged()
                dateRangeType = getDateRangeType()
                this@ProgressActivityFragment.startDate = startDate.toEpochMilli()
                this@ProgressActivityFragment.endDate = endDate.toEpochMilli()
            }
        }

        // Set the config for activity types
        binding.layoutActivity.setOnActivityTypeChangedListener { viewModel.onActivityTypeChanged() }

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
        binding.periodSelection.setContent {
            ProgressTabs2(
                viewModel = viewModel,
                onTabChanged = viewModel::onProgressTabChanged,
                modifier = Modifier.fillMaxWidth(),
                userIsPro = { viewModel.user?.isPro == true }
            )
        }
        binding.btActionTrack.setOnClickListener { openActivityTracker() }
        binding.btActionExport.setOnClickListener { onExportClick() }

        // Registered before the fragment reaches STARTED, which the Activity Result API requires.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onRequestPermissionResult(isGranted, "activity_logs.png")
        }

        // Each non-null photo URI triggers a storage permission request, and the result is
        // forwarded to the view model.
        val photoUris = viewModel.photoUri.filterNotNull()
        val photoUriOwner = viewLifecycleOwner
        photoUriOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view returns to STARTED.
            photoUriOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                photoUris.collect {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }

        // combine emits only once both flows have a value, then again on each change of either.
        // Every state is paired with the latest non-null URI.
        val photoUriStates = viewModel.photoUriState.combine(viewModel.photoUri.filterNotNull()) { photoUriState, photoUri ->
            photoUriState to photoUri
        }
        val photoStateOwner = viewLifecycleOwner
        photoStateOwner.lifecycleScope.launch {
            photoStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                photoUriStates.collect { (photoUriState, photoUri) ->
                    when (photoUriState) {
                        is Resource.Success -> {
                            if (MiscUtils.exportImageToGallery(photoUri.toString(), viewModel.fileName, requireContext())) {
                                toast("Report image generated to gallery!")
                            } else {
                                toast("Can't generate report. Image went something wrong!")
                            }
                        }
                        is Resource.Loading -> showProgress()
                        is Resource.Error -> toast(R.string.message_error)
                    }
                }
            }
        }

        val tagsView = viewModel.tagsView
        val tagsViewOwner = viewLifecycleOwner
        tagsViewOwner.lifecycleScope.launch {
            tagsViewOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The third component is ignored. Each emission replaces the adapter items and
                // refreshes the summary header.
                tagsView.collect { (startDay, endDay, _, events) ->
                    adapter!!.items = events
                    binding.includedHeader.setData(
                        events,
                        startDay,
                        endDay,
                        viewModel.user?.lossPlan
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFitbitEvent(event: FitbitEvents) {
        // Result of the Fitbit authorization flow
        if (event.requestCode == 722) {
            val uri = event.uri
            // Activities reload on every emission of the returned LiveData, scoped to the view
            // lifecycle.
            viewModel.onFitbitEventReceived(uri).observe(viewLifecycleOwner) {
                viewModel.loadDailyActivities()
            }
        }
    }

    private fun openActivityTracker() {
        // Posted sticky before navigating, so the tracker receives it even though it subscribes
        // after the post.
        EventBus.getDefault().postSticky(TrackEvents.ActivityTrackingEvent("Progress"))
        navigateTo(ActivityListFragment.newInstance(DateTime.now(), "Progress - Activity"))
    }

    private fun onExportClick() {
        val user = viewModel.user
        if ((user != null) and !user!!.isPro) {
            navigateTo(
                UpgradeProFragment.newInstance(
                    source = "Progress - Activity",
                    displayMode = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.EXPORT_LOGS
                    )
                )
            )
        } else {
            // The export dialog's action generates the report image. The resulting URI then drives
            // the permission and gallery flow.
            showExportDialog(requireContext()) { viewModel.createReportImage() }
        }
    }

    companion object {
        fun newInstance(dateRangeType: Int, startDate: Long, endDate: Long, source: String?): ProgressActivityFragment {
            return ProgressActivityFragment().apply {
                // Keys must match those read by the argument delegates on the properties above.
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
