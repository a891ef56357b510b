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
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.eventbus.DeepLinkEvents
import com.evdanor.itb.common.eventbus.FitbitEvents
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.ViewUtils
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import experiment.glp.UserRepository
import extensions.checkPlanParams
import extensions.checkUnits
import extensions.checkWeekSettings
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

/**
 * Settings screen acting as the MVP view. Taps are forwarded to the presenter; the presenter calls
 * back into the SettingsView overrides below.
 */
class HomeSettingFragment : BaseMvpFragment<SettingsView, SettingsPresenter, SettingsHomeBinding>(), SettingsView {

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private val analytics: AnalyticsDispatcher by inject()
    private val repository: UserRepository by inject()
    private val settingsViewModel: HomeSettingViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_home_setting

    override fun initView() {
        settingsViewModel.userLiveData.observe(this) { user -> presenter?.updateUser(user) }
        // The presenter receives a state only when it is unequal to the previous one.
        settingsViewModel.stateLiveData.distinctUntilChanged().observe(this) { state -> presenter?.updateState(state) }
        // Toolbar
        binding.includeToolbar.toolbar.menu.clear()
        binding.includeToolbar.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLogoutDialog()
            }
        })
        binding.includeToolbar.toolbar.inflateMenu(R.menu.settings_home)
        ViewUtils.subscribeThrottledClicks(binding.includeToolbar.btnToolbarAction) {
            presenter?.goToAccountSettings()
        }

        binding.includeToolbar.toolbar.setOnMenuItemClickListener { item ->
            presenter?.handleMenuItem(item.itemId)
            // Returning true marks the menu item as handled.
            true
        }
        ViewUtils.subscribeThrottledClicks(binding.btnSHealthConnect) {
            presenter?.handleSHealthClicked()
        }

        // Health Connect
        binding.layoutSharingHealthConnectPro.visibility = View.VISIBLE
        binding.layoutSharingHealthConnectNonPro.visibility = View.VISIBLE
        binding.btnHealthConnect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.handleHealthConnectClicked()
            }
        })

        // Setting Options
        ViewUtils.subscribeThrottledClicks(binding.layoutActivitySettings) { showActivitySettings() }
        ViewUtils.subscribeThrottledClicks(binding.layoutDietSettings) { showDietSettings() }
        ViewUtils.subscribeThrottledClicks(binding.layoutHealthSync) { showHealthSyncSettings() }
        ViewUtils.subscribeThrottledClicks(binding.layoutFavoriteFoods) { showFavoriteFoods() }
        ViewUtils.subscribeThrottledClicks(binding.layoutGlpLogLibrary) { showGLPLogLibrary() }
        ViewUtils.subscribeThrottledClicks(
            binding.layoutMacroDistributions
        ) { showMacroDistributions() }
        ViewUtils.subscribeThrottledClicks(binding.layoutMealPlan) { showMealPlan() }
        ViewUtils.subscribeThrottledClicks(binding.layoutMealTime) { showMealTime() }
        ViewUtils.subscribeThrottledClicks(binding.layoutMeasurements) { showMeasurements() }
        ViewUtils.subscribeThrottledClicks(
            binding.layoutNutritionGoals
        ) { showNutritionGoals() }
        ViewUtils.subscribeThrottledClicks(
            binding.layoutPlanPreferences
        ) { showPlanPreferences() }
        ViewUtils.subscribeThrottledClicks(binding.layoutWeekSettings) { showWeekSettings() }

        // Buttons
        ViewUtils.subscribeThrottledClicks(binding.btnContactSupport) {
            presenter?.goToContactSupport()
        }

        binding.layoutSharingHealthConnectNonPro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                HealthConnectAppsDialog().show(parentFragmentManager, "HealthConnectAppsDialog")
            }
        })
        // Fitbit
        ViewUtils.subscribeThrottledClicks(binding.btnFitbit) {
            presenter?.handleFitbitClicked(requireActivity())
        }
        ViewUtils.subscribeThrottledClicks(binding.btnFitbitSync) {
            presenter?.handleFitbitSync()
        }
        binding.tvVersion.text = "v9.12 (20251125.1821)"
        binding.tvCopyright.text = getString(R.string.settings_copyright, LocalDate.now().year)
        // Also dispatched from onHiddenChanged, so each time the screen is shown again it counts
        // as a page view.
        analytics.dispatch(PageView("Settings"))
        binding.expandableOptions.setOnExpandListener(SingleOptionExpandListener())
        binding.expandableOptions.setOnContentSelected { content ->
            presenter?.onContentSelected(content)
        }

    }

    private fun showPlanPreferences() {
        presenter?.goToPlanPreferences()
    }

    private fun showMacroDistributions() {
        presenter?.goToMacroDistributions()
    }

    private fun showWeekSettings() {
        presenter?.goToWeekSettings()
    }

    private fun showActivitySettings() {
        presenter?.goToActivitySettings()
    }

    private fun showNutritionGoals() {
        presenter?.goToNutritionGoals()
    }

    private fun showMeasurements() {
        presenter?.goToMeasurements()
    }

    private fun showDietSettings() {
        presenter?.goToDietSettings()
    }

    private fun showFavoriteFoods() {
        presenter?.goToFavoriteFoods()
    }

    private fun showGLPLogLibrary() {
        presenter?.goToGlpLogLibrary()
    }

    private fun showMealPlan() {
        presenter?.goToMealPlan()
    }

    private fun showMealTime() {
        presenter?.goToMealTime()
    }

    private fun showHealthSyncSettings() {
        presenter?.goToHealthSyncSettings()
    }

    override fun setUnitSystem(weightUnit: WeightUnit?, heightUnit: HeightUnit?) {
        checkUnits(weightUnit, heightUnit)
    }

    override fun setSyncEnabled(enabled: Boolean) {
    }

    override fun setLoading(loading: Boolean) {
    }

    /**
     * When disconnected, only the hint is shown and isSyncing and lastSyncTime are ignored. While
     * syncing, the syncing text takes precedence over the last sync time.
     */
    override fun setReminderSchedule(isConnected: Boolean, isSyncing: Boolean, lastSyncTime: DateTime?) {
        binding.btnSHealthConnect.text = if (isConnected) {
            "Disconnect"
        } else {
            "Connect"
        }
        if (!isConnected) {
            binding.tvSHealthStatus.setText(R.string.settings_s_hint)
            return
        }
        if (isSyncing) {
            binding.tvSHealthStatus.setText(R.string.settings_s_syncing)
        } else {
            binding.tvSHealthStatus.text = DateUtils.describeLastSync(lastSyncTime)
        }
    }

    override fun setReminderTime(isConnected: Boolean, lastSyncedInstant: Instant) {
        binding.btnHealthConnect.text = if (isConnected) {
            "Disconnect"
        } else {
            "Connect"
        }
        binding.tvHealthConnectMessage.text = if (!isConnected) {
            getString(R.string.settings_s_health_connect_message)
        } else {
            // Non-positive epoch millis means no sync has happened yet. For example, Instant.EPOCH
            // gives 0 and shows the "active" message instead of a time.
            if (lastSyncedInstant.toEpochMilli() <= 0L) {
                getString(R.string.settings_s_health_connect_message_active)
            } else {
                // Converted through epoch millis into a Joda DateTime, so any sub-millisecond part
                // is dropped.
                DateUtils.describeLastSync(DateTime(lastSyncedInstant.toEpochMilli()))
            }
        }
    }

    override fun onSaveComplete() {
    }

    override fun showEmptyState() {
        // Starts the Fitbit authorization flow; the result comes back with request code 721
        val intent = Intent(mContext, FitbitSchemeActivity::class.java)
        // 721 must stay equal to the codes checked in onFitbitEvent and onActivityResult.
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
        checkWeekSettings(mealPlan, weekStartDay, extraAllowanceType, activityAllowance, secondaryMetric)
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
        checkPlanParams(displayWeightPerWeek, primaryMetric, secondaryMetric)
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

    override fun showLogoutDialog() {

    }

    override fun createPresenter(): SettingsPresenter {
        // The injected repository is lazy and is resolved here on first access.
        return SettingsPresenter(this.repository)
    }

    /**
     * A sticky event is delivered on registration as well as on post. Priority 1 runs ahead of
     * default-priority subscribers.
     */
    @Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    fun onDeepLinkEvent(event: DeepLinkEvents.RemindersEvent) {
        // Removing the sticky event first makes it act once. If another receiver already removed
        // it, false is returned and nothing happens here.
        val isRemove = EventBus.getDefault().removeStickyEvent(event)
        Logger2.tag("DeepLink").d("DeepLinkEvents.RemindersEvent removed = $isRemove")
        if (!isRemove) {
            return
        }
        // Requires the host activity to be a QMUIFragmentActivity; any other host fails the cast.
        val fragmentContainerView = (activity as QMUIFragmentActivity).fragmentContainerView
        // Navigation to reminders waits 2000 ms. If the container view is null, it is skipped.
        fragmentContainerView?.postDelayed({
            presenter?.goToReminders()
        }, 2000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFitbitEvent(event: FitbitEvents) {
        if (event.requestCode == 721) {
            presenter?.uploadPhoto(mContext, event.uri)
        }
    }

    /**
     * Hide/show transactions do not call onResume, so the Fitbit status and page view are
     * refreshed here when the screen is shown again.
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
        // Only a successful 721 result is passed on. data?.data may still be null.
        if (requestCode == 721 && resultCode == Activity.RESULT_OK) {
            presenter?.uploadPhoto(mContext, data?.data)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.refreshFitbitStatus()
        // Health Connect
        lifecycleScope.launch {
            settingsViewModel.refreshHealthConnectStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.settingsViewModel.initialize()
        // Result launchers must be registered before the fragment reaches STARTED, so this is done
        // in onCreate.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            presenter?.refreshFitbitStatus()
        }
    }

    companion object {

        const val DEFAULT_TAB_INDEX = 0

    }
}
