/*
 * Runs the settings home screen as an MVP view: SettingsPresenter is built from the injected
 * UserRepository and calls back into the SettingsView methods here, and most of those methods do
 * nothing. initView forwards HomeSettingViewModel's user and state LiveData to the presenter and
 * to SettingsUiUpdater. It also routes each row click to HomeSettingListener or
 * HomeSettingClickListener by a numeric index. The Fitbit and Health Connect rows are drawn by
 * setReminderSchedule and setReminderTime. A result for request code 721 can arrive through
 * onActivityResult or through a FitbitEvents post, and either way its uri goes to the presenter's
 * uploadPhoto. Connection status is refreshed on every resume and whenever the fragment is shown
 * again after being hidden.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PageView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.SettingsHomeBinding
import com.evdanor.itb.business.mvp.BaseMvpFragment
import com.evdanor.itb.business.ui.setting.FitbitSchemeActivity
import com.evdanor.itb.business.ui.setting.SettingsPresenter
import com.evdanor.itb.business.ui.setting.SettingsView
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.eventbus.DeepLinkEvents
import com.evdanor.itb.common.eventbus.FitbitEvents
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.evdanor.itb.business.repository.UserRepository
import kotlinx.coroutines.launch
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant
import java.time.LocalDate

class HomeSettingFragment : BaseMvpFragment<SettingsView, SettingsPresenter, SettingsHomeBinding>(), SettingsView {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    val analytics: AnalyticsDispatcher by inject()
    val repository: UserRepository by inject()
    val settingsViewModel: HomeSettingViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_home_setting

    override fun initView() {
        // Observed with the fragment itself as lifecycle owner. Each user emission is pushed into
        // the presenter's userSubject first and then rendered.
        settingsViewModel.userLiveData.observe(this) { user ->
            presenter?.userSubject?.onNext(user)
            SettingsUiUpdater(this, 0)(user)
        }
        // The GLP help link is shown only when it is unequal to the previous one.
        settingsViewModel.stateLiveData.distinctUntilChanged().observe(this) { state -> SettingsUiUpdater(this, 1)(state) }
        // Toolbar
        binding.layoutToolbar2.toolbar.menu.clear()
        // The menu is cleared first because inflateMenu appends items, so running this again would
        // otherwise duplicate them.
        binding.layoutToolbar2.toolbar.inflateMenu(R.menu.settings_home)
        binding.layoutToolbar2.toolbar.setOnMenuItemClickListener(HomeSettingListener(this, 0))
        subscribeThrottledClicks(binding.layoutToolbar2.ivUpgradePro, HomeSettingListener(this, 3))
        subscribeThrottledClicks(binding.layoutUnlock, HomeSettingListener(this, 5))
        subscribeThrottledClicks(binding.tvUnlock, HomeSettingListener(this, 6))

        // Setting Options
        subscribeThrottledClicks(binding.tvMyProfile, HomeSettingListener(this, 9))
        subscribeThrottledClicks(binding.tvWeightLossPlan, HomeSettingListener(this, 10))
        subscribeThrottledClicks(binding.tvReminders, HomeSettingListener(this, 11))
        subscribeThrottledClicks(binding.tvSettings, HomeSettingListener(this, 12))

        // Fitbit, Health Connect and export: upsell rows for non-Pro users, the connections for Pro
        subscribeThrottledClicks(binding.layoutSharingFitbitNonPro, HomeSettingListener(this, 1))
        subscribeThrottledClicks(binding.layoutSharingExportNonPro, HomeSettingListener(this, 2))
        // The Health Connect rows use a plain click listener, so unlike the other rows their taps
        // are not throttled.
        binding.layoutSharingHealthConnectNonPro.setOnClickListener(HomeSettingClickListener(this, 0))
        subscribeThrottledClicks(binding.tvSharingFitbitConnection, HomeSettingListener(this, 7))
        binding.tvSharingHealthConnectConnection.setOnClickListener(HomeSettingClickListener(this, 1))
        // The step-tracking choices, in StepTrackingType order (the listener indexes its values by position)
        binding.layoutStepTracking.setData(StepTrackingType.values().map { getString(it.description()) })
        binding.layoutStepTracking.setOnExpandListener(SingleOptionExpandListener())
        binding.layoutStepTracking.setOnContentSelected(HomeSettingListener(this, 0))
        subscribeThrottledClicks(binding.layoutSharingExport, HomeSettingListener(this, 8))

        // Help, purchases and legal pages
        subscribeThrottledClicks(binding.tvHelpChecklist, HomeSettingListener(this, 17))
        subscribeThrottledClicks(binding.tvHelpCenter, HomeSettingListener(this, 18))
        subscribeThrottledClicks(binding.tvAddPromoCode, HomeSettingListener(this, 15))
        subscribeThrottledClicks(binding.tvRestorePurchases, HomeSettingListener(this, 4))
        subscribeThrottledClicks(binding.tvHelpGuide, HomeSettingListener(this, 16))
        subscribeThrottledClicks(binding.tvPolicy, HomeSettingListener(this, 19))
        subscribeThrottledClicks(binding.tvTerms, HomeSettingListener(this, 20))
        binding.tvSettingsVersion.text = "v9.12 (20251125.1821)"
        binding.tvSettingsCopyright.text = getString(R.string.settings_copyright, LocalDate.now().year)
        analytics.dispatch(PageView("Settings"))
    }

    /**
     * setUnitSystem, setSyncEnabled and setNotificationsEnabled are SettingsView callbacks that
     * this screen leaves empty, so presenter calls to them have no effect.
     */
    override fun setUnitSystem(weightUnit: WeightUnit?, heightUnit: HeightUnit?) {
    }

    override fun setSyncEnabled(enabled: Boolean) {
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
    }

    override fun setReminderSchedule(isConnected: Boolean, isSyncing: Boolean, lastSyncTime: DateTime?) {
        // Despite its name, this renders the Fitbit row. When disconnected, the button reads
        // "Connect" and the hint is the generic one. When connected and syncing, the hint shows
        // the syncing text. Otherwise the hint describes lastSyncTime.
        binding.tvSharingFitbitConnection.text = if (isConnected) {
            "Disconnect"
        } else {
            "Connect"
        }
        if (!isConnected) {
            binding.tvSharingFitbitHint.setText(R.string.settings_s_hint)
            return
        }
        if (isSyncing) {
            binding.tvSharingFitbitHint.setText(R.string.settings_s_syncing)
        } else {
            binding.tvSharingFitbitHint.text = DateUtils.describeFitbitSync(lastSyncTime)
        }
    }

    override fun setReminderTime(isConnected: Boolean, lastSyncedInstant: Instant) {
        // Renders the Health Connect row. When connected, an instant at or before the epoch
        // (toEpochMilli() <= 0, such as Instant.EPOCH) shows the active message instead of a sync
        // time. A later instant is converted to a Joda DateTime and worded by the same formatter
        // as the Fitbit row.
        binding.tvSharingHealthConnectConnection.text = if (isConnected) {
            "Disconnect"
        } else {
            "Connect"
        }
        binding.tvSharingHealthConnectHint.text = if (!isConnected) {
            getString(R.string.settings_s_health_connect_message)
        } else {
            if (lastSyncedInstant.toEpochMilli() <= 0L) {
                getString(R.string.settings_s_health_connect_message_active)
            } else {
                DateUtils.describeFitbitSync(DateTime(lastSyncedInstant.toEpochMilli()))
            }
        }
    }

    override fun onSaveComplete() {
    }

    override fun showEmptyState() {
        // Starts the Fitbit authorization flow; the result comes back with request code 721
        val intent = Intent(requireContext(), FitbitSchemeActivity::class.java)
        intent.putExtra("requestCode", 721)
        startActivity(intent)
    }

    override fun updatePreferences(
        mealTimes: Boolean,
        mealPlan: MealPlan2?,
        weekStartDay: WeekStartDay?,
        extraAllowanceType: ExtraAllowanceType?,
        activityAllowance: ActivityAllowance?,
        secondaryMetric: SecondaryMetric?,
        isMalePlanAllowed: Boolean,
        isFemalePlanAllowed: Boolean,
        showVerifiedUsers: Boolean
    ) {
    }

    override fun updateMacros(
        mealPlan: MealPlan2?,
        carbRatio: Double,
        proteinRatio: Double,
        fatRatio: Double
    ) {

    }

    override fun updateNutritionGoals(
        mealPlan: MealPlan2?,
        secondaryMetric: SecondaryMetric?,
        calories: Double,
        carbs: Double,
        protein: Double,
        fat: Int,
        fiber: Int,
        simpleCarbs: Int
    ) {

    }

    override fun updateGoals(
        mealPlan: MealPlan2?,
        isMale: Boolean,
        secondaryMetric: SecondaryMetric?,
        calories: Double,
        carbs: Double,
        protein: Double,
        rate: Double
    ) {

    }

    override fun setTargetWeight(labelName: String?, targetWeight: Double, heightUnit: HeightUnit) {

    }

    override fun addWeightEntry(
        weightUnit: WeightUnit,
        measureDate: String?,
        msrmntVlue: String?,
        weightStr: Double,
        bmi: Double,
        currentDate: DateTime?
    ) {

    }

    override fun updateDisplaySettings(
        startDayOfWeek: Boolean,
        displayWeightPerWeek: MealPlan2?,
        sharePlanReactions: Boolean,
        isHomePageGraphSelected: Boolean,
        primaryMetric: ActivityLevel?,
        secondaryMetric: FitnessGoal?,
        waterReminder: List<*>?
    ) {
    }

    override fun setAccountInfo(
        accountType: String?,
        username: String?,
        email: String?,
        timezone: String?,
        newsletterEmail: String?,
        isHomePageGraphSelected: Boolean
    ) {

    }

    override fun setStartDay(startDay: Int) {

    }

    override fun setDate(date: DateTime?) {

    }

    /** Fetches the pending purchases: the restore that the restore-purchases row runs (HomeSettingListener 4). */
    fun getPendingPurchases() = HomeSettingListener(this, 4).accept(Unit)

    override fun showLogoutDialog() {

    }

    /**
     * The presenter receives the repository injected into this fragment.
     */
    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter(this.repository)
    }

    @Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    fun onDeepLinkEvent(event: DeepLinkEvents.RemindersEvent) {
        // removeStickyEvent returns true only if this event is still the stored sticky one, so the
        // reminders deep link is acted on once. A repeat delivery, or one already removed by
        // another subscriber, stops here. Priority 1 delivers it here before subscribers of lower
        // priority.
        val isRemove = EventBus.getDefault().removeStickyEvent(event)
        Logger2.tag("DeepLink").d("DeepLinkEvents.RemindersEvent removed = $isRemove")
        if (!isRemove) {
            return
        }
        // The safe call skips the lookup when the fragment has no activity; a null view then means
        // nothing is scheduled.
        val fragmentContainerView = activity?.findViewById<View>((activity as QMUIFragmentActivity).t())
        // The handler runs 2000 ms later on that view's message queue, whether or not the fragment
        // is still visible then.
        fragmentContainerView?.postDelayed({
            HomeSettingListener(this, 11).accept(event)
        }, 2000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFitbitEvent(event: FitbitEvents) {
        // Only results tagged with request code 721 are handled, and a missing uri is ignored.
        if (event.requestCode == 721) {
            event.uri?.let { presenter?.uploadPhoto(requireContext(), it) }
        }
    }

    /**
     * Fires when a hide or show transaction changes this fragment. On showing it re-checks Fitbit
     * status and logs the Settings page view again, as initView did.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter?.refreshFitbitStatus()
            analytics.dispatch(PageView("Settings"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the second way a 721 result can arrive, and it ends in the same uploadPhoto call
        // as onFitbitEvent. A cancelled result or one without a data uri is ignored.
        if (requestCode == 721 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { presenter?.uploadPhoto(requireContext(), it) }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.refreshFitbitStatus()
        // Health Connect
        lifecycleScope.launch {
            presenter?.refreshHealthSync()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is initialized here, before any observer that initView attaches to its
        // LiveData.
        this.settingsViewModel.initialize()
        // The Activity Result API requires registration before the fragment reaches STARTED, which
        // is why it happens in onCreate.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), HomeSettingListener(this, 0)
        )
    }

    companion object {

        const val DEFAULT_TAB_INDEX = 0

    }
}
