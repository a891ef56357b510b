/*
 * Shows the user's weigh-ins for a chosen date range as a list and a summary card, with period
 * tabs to change the range, and builds a CSV export of the listed entries. onViewCreated sets up
 * the views and sends the range from the fragment arguments to the shared ProgressViewModel. It
 * then collects the view model's weightLayoutState and entriesView flows while the view is
 * STARTED, so the card and the list redraw on each emission. A period tab moves the date range
 * layout first, then passes the layout's new bounds to the view model. The export methods read the
 * adapter's data and the range layout, so they need onViewCreated to have run first.
 */
package com.evdanor.itb.business.ui.progress

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.AnalyticsTracker2
import app.navigation2.ProgressTab
import com.selrovan.compose.widgets.TabModel
import app.profile.ApiCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.progress.WeightAdapter
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.business.ui.community.CommunityAppBarOffsetListener
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.MenuHandler
import com.evdanor.itb.common.utils.NullableArgumentDelegate
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.internal.play_billing.k0_2
import app.util.AppUtils
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigation.show
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.joda.time.DateTime
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

/**
 * As a ProgressDataSource, getTitle, getFileName and setCallback supply the title, the file name
 * and the CSV body of the weight export.
 */
class ProgressWeightFragment : CoreFragment(R.layout.fragment_progress_weight), ProgressDataSource {
    /**
     * activityViewModel ties the view model to the host activity, so other fragments in the same
     * activity share this instance and its date range.
     */
    val viewModel by activityViewModel<ProgressViewModel>()
    /**
     * Built by ViewBindingInflater from this fragment's view, so it can only be read while that
     * view exists.
     */
    internal val binding by viewBinding(ViewBindingInflater())
    /**
     * Stays null until onViewCreated, and setCallback dereferences it with !!.
     */
    var weightAdapter: WeightAdapter? = null
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Read from the date range layout once per view creation and used only for the analytics call.
     */
    var period: String? = null

    /**
     * Taken from the fragment arguments; startDate and endDate are epoch milliseconds, which
     * onViewCreated converts using the system default time zone.
     */
    private val dateRangeType: Int by FragmentArgumentDelegate("dateRangeType")
    private val startDate: Long by FragmentArgumentDelegate("startDate")
    private val endDate: Long by FragmentArgumentDelegate("endDate")
    val source: String? by NullableArgumentDelegate("source")
    private lateinit var menuHandler: MenuHandler

    /**
     * Builds the CSV text in one StringBuilder: quoted header lines, a column row, one row per
     * adapter entry, then a footer. The finished text goes to callBack.onSuccess.
     */
    override fun setCallback(callBack: LogExportCallback) {
        val title = StringBuilder()
        val appName = k0_2.j(requireContext())
        title.append("\"$appName Weight Log Export\"\n")
        // The year comes from the device clock at export time, and the footer reuses it.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        title.append(
            "\"Copyright (c) $year Example Corp.\"\n\n\n"
        )
        title.append(
            "\"Export Dates: ${
                DateUtils.format(
                    binding.dateRangeLayout.startDate,
                    "MMM dd, yyyy"
                )
            } to ${
                DateUtils.format(
                    binding.dateRangeLayout.endDate,
                    "MMM dd, yyyy"
                )
            }\"\n"
        )
        // The plan line is written only when the view model has a user. lossPlan.value is used as
        // an index into MealPlan2.values(), so it must lie between 0 and the enum's size minus
        // one.
        viewModel.user?.also {
            title.append("\"Weight Loss Plan: ${MealPlan2.values()[it.lossPlan.value]}\"\n\n")
        }
        title.append("\"DAY\",\"WEIGHT\",\"CHANGE\",\"TOTAL\"\n")
        (weightAdapter!!.data as List<ProgressCompat>).forEach {
            // An entry dated today is labelled "Today" rather than with its date.
            val day = if (DateUtils.isToday(it.trackerDate)) {
                "Today"
            } else {
                DateUtils.format(it.trackerDate, "MMM dd, yyyy")!!
            }
            val weight = String.format("%s %s", AppUtils.formatWeight(it.weightLbs, it.weightUnit), it.unitStr)
            val changed = String.format(
                "%s %s",
                AppUtils.formatWeight(it.changedWeightLbs, it.weightUnit),
                it.unitStr
            )
            // The sign is flipped so that a loss prints as negative. For example, totalLostLbs
            // 11.0 gives -11.0, or -11.0 / 2.20462 ≈ -4.99 in kilograms, printed "-5.0". A gain of
            // 3 (totalLostLbs -3.0) prints "+3.0".
            var totalWeight = 0.0 - it.totalLostLbs
            if (it.weightUnit == WeightUnit.KILOGRAMS) {
                totalWeight /= 2.20462
            }
            // Locale.US keeps a dot as the decimal separator for the total, whatever the device
            // locale is.
            val total =
                String.format("%s %s", String.format(Locale.US, "%+.1f", totalWeight), it.unitStr)
            title.append("\"$day\",\"$weight\",\"$changed\",\"$total\"\n")
        }
        title.append("\n\n\n\n\"End of File Export\"\n\"$appName")
        title.append(" - Copyright (c) $year")
        title.append(" Example Corp.\"")
        callBack.onSuccess("Success", title.toString())
    }

    /**
     * Uses the same date pattern as the export header, so the title and the file agree.
     */
    override fun getTitle(): String {
        val context = requireContext()
        return "${k0_2.j(context)} Weight Log Export: " +
            "${DateUtils.format(binding.dateRangeLayout.startDate, "MMM dd, yyyy")} to " +
            "${DateUtils.format(binding.dateRangeLayout.endDate, "MMM dd, yyyy")}"
    }

    /**
     * The file name is the lowercased app-name value followed by _weight_logs.csv.
     */
    override fun getFileName(): String {
        return "${k0_2.j(requireContext()).lowercase()}_weight_logs.csv"
    }

    /**
     * Users who are not pro get the upgrade screen and no export. When user is null, the
     * comparison with true is false, so the export goes ahead.
     */
    fun exportLogs() {
        if (viewModel.user?.isPro?.not() == true) {
            show(
                UpgradeProFragment.newInstance(
                    "Progress - Weight",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.EXPORT_LOGS
                    )
                )
            )
            return
        }
        // The log goes out by e-mail; the permission, where one is needed, came through the
        // launcher registered in onViewCreated.
        openWith(requireContext(), object : ApiCallback<Boolean>() {
            // The Boolean result is passed on unchanged, with an empty message, to an
            // ActionCallback built for this fragment.
            override fun onSuccess(message: String?, data: Boolean) = com.evdanor.itb.business.repository.ActionCallback(this@ProgressWeightFragment, 6).onSuccess("", data)
        })
    }

    /**
     * Order matters here: the range layout gets its type and range before viewModel.setDateRange
     * reads startDate and endDate back from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)
            ?.setSupportActionBar(binding.included.toolbar)
        binding.included.toolbar.setTitle(R.string.progress_weight)
        menuHandler = MenuHandler(requireActivity(), R.menu.progress_subpage,
            PrepareMenuFunction(this),
            MenuItemSelectFunction(this)
        ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
        // The navigation button finishes the whole host activity.
        binding.included.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.dateRangeLayout.dateRangeType = dateRangeType
        binding.dateRangeLayout.setDateRange(
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(
                    startDate
                ), ZoneId.systemDefault()
            ),
            LocalDateTime.ofInstant(Instant.ofEpochMilli(endDate), ZoneId.systemDefault())
        )
        viewModel.setDateRange(dateRangeType, binding.dateRangeLayout.startDate, binding.dateRangeLayout.endDate)
        // The range text view is hidden whenever its text becomes empty.
        binding.dateRangeLayout.dateRangeTextView.doAfterTextChanged { text ->
            binding.dateRangeLayout.dateRangeTextView.isVisible = !text.isNullOrEmpty()
        }

        binding.btActionTrack.setOnClickListener {
            show(TrackWeightFragment.getInstance(DateTime.now(), "Progress - Weight"))
        }
        binding.btActionExport.setOnClickListener {
            exportLogs()
        }
        // Click and long click each get their own ProgressWeightActionHandler instance.
        weightAdapter = WeightAdapter().apply {
            setOnItemClickListener(ProgressWeightActionHandler(this@ProgressWeightFragment))
            setOnItemLongClickListener(ProgressWeightActionHandler(this@ProgressWeightFragment))
        }
        binding.rvData.adapter = weightAdapter

        binding.rvData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvData.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // Analytics fires once per view creation, and only when the layout reports a period; a
        // missing source is sent as an empty string.
        period = binding.dateRangeLayout.period
        if (period != null) {
            AnalyticsTracker2.trackProgressDetail(source ?: "", period!!, "Weight", "")
        }
        // The layout's own tab row is hidden, and the period tabs are drawn in periodSelection
        // through Compose instead.
        binding.dateRangeLayout.tabLayout.isGone = true
        binding.dateRangeLayout.setOnPeriodChangedListener(ProgressWeightActionHandler(this))
        // The user's earliest date starts the All range.
        binding.dateRangeLayout.initEarliestDate(viewModel.user, null, null)
        val periodTabs = ProgressTabsContent(this)
        binding.periodSelection.setContent { periodTabs.invoke() }

        // Both listeners receive every offset change of the app bar; the second is made by
        // menuHandler from the status bar view and the toolbar.
        binding.appbarLayout.addOnOffsetChangedListener(
            CommunityAppBarOffsetListener(
                this,
                5
            )
        )
        binding.appbarLayout.addOnOffsetChangedListener(
            menuHandler.createStatusBarHelper(
                requireContext(),
                binding.viewStatusBar,
                binding.included.toolbar
            )
        )

        // Registration happens in onViewCreated, before the fragment reaches STARTED, which
        // registerForActivityResult requires. Permission results go to a
        // ProgressWeightActionHandler.
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                ProgressWeightActionHandler(this)
            )

        val summariesWithPeriod = viewModel.weightLayoutState
        val owner = viewLifecycleOwner
        // repeatOnLifecycle(STARTED) cancels collection on stop and restarts it on start, so views
        // are not touched while stopped. Using viewLifecycleOwner ends the collection when the
        // view is destroyed.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission is a pair of the summaries and the period state, destructured
                // here.
                summariesWithPeriod.collect { (summaries, periodState) ->
                    binding.layoutWeight.setFilledData(summaries, periodState)
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.entriesView.collect { entries ->
                    weightAdapter?.setData(entries)
                    // The empty-state text shows exactly when the entries list is empty.
                    binding.tvNoData.isVisible = entries.isEmpty()
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.photoUri.collect {
                }
            }
        }
    }

    /** A period tab's tap: the range moves to that period, and the weigh-ins and the weight card follow it. */
    fun onTabPositionChanged(tab: TabModel) {
        // The tab title is matched through ProgressTab.findByTitle; an unmatched title changes
        // nothing. The layout moves first so that setDateRange reads the new bounds.
        ProgressTab.findByTitle(requireContext(), tab.title)?.also {
            binding.dateRangeLayout.onTabSelect(it.dateRangeType)
            viewModel.setDateRange(it.dateRangeType, binding.dateRangeLayout.startDate, binding.dateRangeLayout.endDate)
        }
    }

    /**
     * Delivered on the main thread, so show() can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalEvent(event: GlobalEvent.ShareOnCommunityEvent) {
        // WEIGHT_NONE events are ignored; any other milestone opens ShareFragment with the
        // milestone type as a serializable argument.
        if (event.milestoneType == MilestoneType.WEIGHT_NONE) {
            return
        }
        show(
            ShareFragment().apply {
                arguments = Bundle()
                    .apply {
                        putSerializable("milestoneType", event.milestoneType)
                    }
            }
        )
    }

    companion object

}
