/*
 * Shows a progress summary of weight, food and activity for a date range picked in the date-range
 * layout. Text changes in that layout push the range into ProgressViewModel, and the view model's
 * flows are collected while the view is at least STARTED and written back into the binding. A
 * MenuHandler tied to the view lifecycle supplies the toolbar menu. The menu is removed when the
 * fragment is hidden and attached again when it is shown. Tapping a summary opens its detail
 * screen for the current range, and menu items open a tracking screen chosen by item order.
 */
package com.evdanor.itb.business.ui.progress

import app.analytics2.AnalyticsTracker2
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentHomeProgressBinding
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.MenuHandler
import com.evdanor.itb.common.utils.NutritionHelper
import com.google.android.material.appbar.AppBarLayout
import fragmentargs.argument
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.db.enums.DiaryEntryType
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.LocalDateTime

class HomeProgressFragment : CoreFragment(R.layout.fragment_home_progress) {

    internal val viewModel: ProgressViewModel by viewModel()

    /**
     * Binds against requireView(), so reading binding before onViewCreated or after the view is
     * destroyed throws IllegalStateException.
     */
    val binding by viewBinding { fragment: HomeProgressFragment ->
        FragmentHomeProgressBinding.bind(fragment.requireView())
    }

    /**
     * Read from the fragment arguments; when true the toolbar gets a back arrow that pops the
     * parent back stack.
     */
    private val withBackButton: Boolean by argument()
    /**
     * Assigned in onViewCreated; onHiddenChanged reads it, so the view must be created before the
     * hidden state changes.
     */
    private lateinit var menuHandler: MenuHandler


    /**
     * On show, the current period is tracked, the toolbar is made the support action bar again,
     * and the menu is reattached. On hide, this screen's menu provider is removed from the
     * activity, but only if the handler's activity reference is still alive.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            // Notify tracker that we're viewing the progress
            AnalyticsTracker2.trackProgress(binding.dateRangeLayout.period, "Tab")
        }

        if (hidden) {
            menuHandler.activityRef.get()?.removeMenuProvider(menuHandler.menuProvider)
        } else {
            (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.included.toolbar)
            menuHandler.attachMenu(if (menuHandler.menuAdded) Lifecycle.State.RESUMED else Lifecycle.State.CREATED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a visible fragment claims the support action bar, because setting it while hidden
        // would replace the toolbar of the screen being shown.
        if (!isHidden) {
            (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.included.toolbar)
        }
        binding.included.toolbar.setTitle(R.string.progress_title)

        if (withBackButton) {
            binding.included.toolbar.run {
                navigationIcon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.vec_arrow_back,
                    null
                )
                setNavigationOnClickListener {
                    parentFragmentManager.popBackStack()
                }
            }
        }

        // Init menu handler
        menuHandler =
            MenuHandler(
                requireActivity(),
                R.menu.progress_home,
                HomeMenuSelectAdapter(this)
            ).also(viewLifecycleOwner.lifecycle::addObserver)

        // ivUpgradePro is nullable in the binding, so when the layout lacks it both this listener
        // and the visibility update below are skipped.
        binding.included.ivUpgradePro?.setOnClickListener { openProSubscription() }
        // Returns true for every item, so any click is consumed even when its order matches no
        // branch in handleMenuItem.
        binding.included.toolbar.setOnMenuItemClickListener { menuItem ->
            handleMenuItem(menuItem)
            true
        }

        // The range is read from the layout's current type, start and end at the moment the text
        // changes. Text written by setDateRange from dateRangeFlow below passes through here as
        // well.
        binding.dateRangeLayout.dateRangeTextView.doAfterTextChanged {
            viewModel.setDateRange(
                binding.dateRangeLayout.dateRangeType,
                binding.dateRangeLayout.startDate,
                binding.dateRangeLayout.endDate
            )
        }
        // The user's earliest date starts the All range; setting it writes the first range's text, so the
        // view model gets the default range (the last seven days) through the listener above.
        binding.dateRangeLayout.initEarliestDate(viewModel.user, null, null)
        // Records the first view under the Week period, which matches the default range.
        AnalyticsTracker2.trackProgress("Week", "Tab")
        // The period tabs are hidden and the period listener does nothing, so the text listener
        // above is the only path a range takes to the view model.
        binding.dateRangeLayout.tabLayout.isVisible = false
        binding.dateRangeLayout.setOnPeriodChangedListener { _ -> }


        // Two offset listeners run on every scroll: the status-bar helper from MenuHandler and the
        // collapse check below.
        binding.appbarLayout.addOnOffsetChangedListener(
            menuHandler.createStatusBarHelper(
                requireContext(),
                binding.viewStatusBar,
                binding.included.toolbar
            )
        )
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            // Hide the toolbar content once the app bar is fully collapsed
            val isCollapsed = offset != 0 && -offset >= appBarLayout.totalScrollRange
            binding.included.root.isInvisible = isCollapsed
        })




        // Each summary opens its detail screen with the range currently in the date-range layout.
        binding.layoutWeight.setOnLayoutClickListener { openWeightProgress() }
        binding.layoutFood.setOnLayoutClickListener { openFoodProgress() }
        binding.layoutActivity.setOnLayoutClickListener { openActivityProgress() }

        // The click is routed through the view model's events, and the collector below reacts to
        // it only while the view is STARTED.
        binding.btAction.setOnClickListener {
            viewModel.onEvent(ProgressFragmentEvents.OnLogOrTrackClicked)
        }
        // Log or track opens the quick-log sheet (weight, food, activity).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // Only OnLogOrTrackClicked is handled; any other event from the flow is ignored.
                if (it is ProgressFragmentEvents.OnLogOrTrackClicked) HomeProgressClickListener(this@HomeProgressFragment, 2).onClick(binding.btAction)
            }
        }
        // Collect flows
        viewLifecycleOwner.lifecycleScope.launch {
            // Nothing is shown until the view model has a range. Collection stops below STARTED
            // and resumes from the latest value when the view starts again.
            viewModel.dateRangeFlow.filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.dateRangeLayout.setDateRange(it.startDate, it.endDate)
                }
        }

        // Emits only after both flows have emitted once. The banner shows only when
        // showUpgradeBanner is true and the user is not restricted, so isRestricted = true hides
        // it in every case.
        val upgradeVisible = combine(viewModel.isRestricted, viewModel.showUpgradeBanner) { isRestricted, showUpgradeBanner ->
            showUpgradeBanner && !isRestricted
        }
        viewLifecycleOwner.lifecycleScope.launch {
            upgradeVisible
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.included.ivUpgradePro?.isVisible = it
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each layout state is a pair whose first and second values go straight to
            // setFilledData, in that order.
            viewModel.foodLayoutState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { binding.layoutFood.setFilledData(it.first, it.second) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.weightLayoutState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { binding.layoutWeight.setFilledData(it.first, it.second) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activityLayoutState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { binding.layoutActivity.setFilledData(it.first, it.second) }
        }
    }


    /**
     * Dispatches on item.order, not the item id: 0 opens weight tracking, 1 opens food search, and
     * 2 opens the activity list. Any other order does nothing. The sticky events are posted before
     * the screen starts, because EventBus keeps the last sticky event of each type and a
     * subscriber registered later still receives it.
     */
    internal fun handleMenuItem(item: MenuItem) {
        when (item.order) {
            0 -> {
                startFragment(TrackWeightFragment.getInstance(DateTime.now(), "Progress"))
            }
            1 -> {
                EventBus.getDefault().postSticky(
                    TrackEvents.FoodTrackingEvent("Progress", "Add")
                )
                // The search opens at the current time with the diary entry type from
                // instanceFromHour.
                startFragment(SearchFragment.newSearchFragment(
                        LocalDateTime.now(), DiaryEntryType.instanceFromHour(), "Progress"
                    )
                )
            }
            2 -> {
                EventBus.getDefault().postSticky(
                    TrackEvents.ActivityTrackingEvent("Progress")
                )
                startFragment(ActivityListFragment.newInstance(DateTime.now(), "Progress"))
            }
        }
    }

    /**
     * Each detail factory gets the range type plus start and end as epoch milliseconds, with
     * "Progress" as the source.
     */
    private fun openWeightProgress() {
        startFragment(ProgressWeightFragmentFactory.createFragment(
                binding.dateRangeLayout.dateRangeType,
                binding.dateRangeLayout.startDate.millis,
                binding.dateRangeLayout.endDate.millis,
                "Progress"
            )
        )
    }

    private fun openActivityProgress() {
        startFragment(ProgressActivityFragmentFactory.createFragment(
                binding.dateRangeLayout.dateRangeType,
                binding.dateRangeLayout.startDate.millis,
                binding.dateRangeLayout.endDate.millis,
                "Progress"
            )
        )
    }

    private fun openFoodProgress() {
        startFragment(ProgressFoodFragmentFactory.createFragment(
                binding.dateRangeLayout.dateRangeType,
                binding.dateRangeLayout.startDate.millis,
                binding.dateRangeLayout.endDate.millis,
                "Progress"
            )
        )
    }

    /** The toolbar's upgrade button: the upgrade screen with all Pro features, from this tab. */
    private fun openProSubscription() {
        startFragment(UpgradeProFragment.newInstance("Progress", UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)))
    }
}
