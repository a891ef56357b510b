package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsDispatcher
import app.analytics2.WeeklyWeightInDate
import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.SettingsBinding
import com.evdanor.itb.business.mvp.BaseMvpFragment
import com.evdanor.itb.business.repository.UserRepositoryImpl
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.MealPlan
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.widget.SingleOptionExpandableLayout
import data.UserRepository
import extensions.checkPlanParams
import java.time.Instant
import java.util.concurrent.TimeUnit
import ktx.createTextViewHelper
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import reactive.FlowableUtils
import upload.CoreUtils
import views.setVisible

class SettingsFragment : BaseMvpFragment<SettingsView, SettingsPresenter, SettingsBinding>(),
    SettingsView, SingleOptionExpandableLayout.OnExpandListener {

    /**
     * Status bar height plus toolbar height, filled lazily on the first non-environment expand.
     */
    private var measuredOffset: Int = UNSET
    private val userRepository: UserRepository by inject()
    private val settingsEvents: AnalyticsDispatcher by inject()

    override val layoutId: Int
        get() = R.layout.fragment_settings_settings

    override fun createPresenter() = SettingsPresenter(userRepository)

    override fun initView() {
        binding.layoutToolbar.toolbar.setTitle(R.string.settings_c_settings)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(SettingsClickListener(this, 0))
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.settings_save)
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener(SettingsActionHandler(this, 0))
        binding.optionWeightUnit.setOnExpandListener(this)
        binding.optionHeightUnit.setOnExpandListener(this)
        binding.optionWeekStartDay.setOnExpandListener(this)
        binding.optionExtraAllowance.setOnExpandListener(this)
        binding.optionActivityAllowance.setOnExpandListener(this)
        binding.optionSecondaryMetric.setOnExpandListener(this)
        binding.optionEnvironment.setOnExpandListener(this)

        // Each debounce collapses text changes arriving within 300 ms into the last one. The
        // second argument keeps the three subscriptions apart.
        FlowableUtils.applySchedulers(
            binding.optionActivityAllowance.content.createTextViewHelper()
                .debounce(300, TimeUnit.MILLISECONDS)
        ).subscribe(EventLogger(this, 0))
        FlowableUtils.applySchedulers(
            binding.optionExtraAllowance.content.createTextViewHelper()
                .debounce(300, TimeUnit.MILLISECONDS)
        ).subscribe(EventLogger(this, 1))
        FlowableUtils.applySchedulers(
            binding.optionEnvironment.content.createTextViewHelper()
                .debounce(300, TimeUnit.MILLISECONDS)
        ).subscribe(EventLogger(this, 2))
        binding.layoutPrimaryAction.apply {
            subscribeThrottledClicks(this, SettingsActionHandler(this@SettingsFragment, 1))
        }
        binding.layoutUpgrade.setOnClickListener(SettingsClickListener(this, 1))
    }

    override fun showEmptyState() {
        // Intentionally left blank
    }

    override fun showLogoutDialog() {
        // Intentionally left blank
    }

    override fun setUnitSystem(weightUnit: WeightUnit, heightUnit: HeightUnit) {
        binding.optionWeightUnit.setSelected(weightUnit.weightUnit)
        binding.optionHeightUnit.setSelected(heightUnit.heightUnit)
    }

    override fun setAccountInfo(
        firstName: String,
        lastName: String,
        email: String,
        img: String,
        userName: String,
        isStaff: Boolean
    ) {
        // Intentionally left blank.
    }

    override fun setTargetWeight(formattedDate: String, targetWeight: Double, heightUnit: HeightUnit) {
        // Intentionally left blank.
    }

    override fun updatePreferences(
        weightInDay: Boolean,
        lossPlan: MealPlan,
        weekStartDay: WeekStartDay,
        extraAllowanceOrder: ExtraAllowanceType,
        atyAllowanceMethod: ActivityAllowance,
        secondaryMetric: SecondaryMetric,
        showTrackInfo: Boolean,
        showCalPerHour: Boolean,
        showExtras: Boolean
    ) {
        binding.optionWeekStartDay.setSelected(weekStartDay.dayValue())
        binding.switchTrackInfo.setChecked(showTrackInfo)
        binding.switchCalPerHour.setChecked(showCalPerHour)
        binding.switchExtras.setChecked(showExtras)
        // The switch is on for any metric except NONE.
        binding.switchSecondaryMetric.setChecked(secondaryMetric != SecondaryMetric.NONE)
        // Calorie-based plans hide both allowance pickers and their container. Other plans show
        // them and sync their selections.
        if (lossPlan.isCaloriesAble) {
            binding.optionExtraAllowance.setVisibility(View.GONE)
            binding.optionActivityAllowance.setVisibility(View.GONE)
            binding.layoutAllowances.setVisibility(View.GONE)
        } else {
            binding.optionExtraAllowance.setVisibility(View.VISIBLE)
            binding.optionExtraAllowance.setSelected(extraAllowanceOrder.value)
            binding.optionActivityAllowance.setVisibility(View.VISIBLE)
            binding.optionActivityAllowance.setSelected(atyAllowanceMethod.activityAllowance)
            binding.layoutAllowances.setVisibility(View.VISIBLE)
        }
        // Without weightInDay, the secondary metric and net-carbs rows are hidden and the upgrade
        // row is shown instead.
        if (weightInDay) {
            // Net-carbs plans replace the secondary-metric picker with the net-carbs row.
            if (lossPlan.isNetCarbs) {
                binding.layoutNetCarbs.setVisibility(View.VISIBLE)
                binding.optionSecondaryMetric.setVisibility(View.GONE)
            } else {
                binding.optionSecondaryMetric.setVisibility(View.VISIBLE)
                binding.layoutNetCarbs.setVisibility(View.GONE)
            }
            binding.layoutUpgrade.setVisibility(View.GONE)
            if (lossPlan.isCaloriesAble) {
                // Calorie plans only offer a reduced set of secondary metrics
                binding.optionSecondaryMetric.setData(SecondaryMetric.partValues)
                // partValues has its own indexing. A metric whose value is 2 selects index 1, and
                // every other metric, NONE included, selects index 0.
                binding.optionSecondaryMetric.setSelected(if (secondaryMetric.value != 2) 0 else 1)
            } else {
                binding.optionSecondaryMetric.setData(SecondaryMetric.allValues)
                // allValues is indexed directly by the metric's value, so value and list position
                // must stay aligned.
                binding.optionSecondaryMetric.setSelected(secondaryMetric.value)
            }
        } else {
            binding.optionSecondaryMetric.setVisibility(View.GONE)
            binding.layoutNetCarbs.setVisibility(View.GONE)
            binding.layoutUpgrade.setVisibility(View.VISIBLE)
        }
    }

    override fun setStartDay(index: Int) {

    }

    override fun setDate(date: DateTime) {

    }

    override fun setReminderSchedule(reminderEnabled: Boolean, is24Hour: Boolean, dateTime: DateTime) {

    }

    override fun setReminderTime(hasReminders: Boolean, lastSyncedInstant: Instant) {

    }

    override fun setSyncEnabled(syncEnabled: Boolean) {
        binding.optionEnvironment.setVisibility(if (syncEnabled) View.VISIBLE else View.GONE)
        binding.optionEnvironment.setData(listOf("Production", "Staging", "Development"))
        // Missing keys default to false, which means Production.
        val preferences = AppHolder.getInstance().getPreferences()
        val isDev = preferences.getBoolean("isDev", false)
        val isStaging = preferences.getBoolean("isStaging", false)
        // The index follows the list order set above. Dev wins when both flags are set, and with
        // neither flag set the selection falls back to Production.
        binding.optionEnvironment.setSelected(if (isDev)
            2
        else
            if (isStaging) 1 else 0)
        binding.layoutDeveloperAction.setVisibility(if (syncEnabled) View.VISIBLE else View.GONE)
        binding.layoutDeveloperAction.apply {
            subscribeThrottledClicks(this, SettingsActionHandler(this@SettingsFragment, 3))
        }
    }

    override fun updateGoals(
        plan: MealPlan,
        weightInDay: Boolean,
        secondaryMetric: SecondaryMetric,
        hasC: Double,
        hasP: Double,
        hasF: Double,
        hasTotalCal: Double
    ) {

    }

    override fun updateMacros(
        mealPlan: MealPlan,
        carbsPercent: Double,
        proteinPercent: Double,
        fatPercent: Double
    ) {

    }

    override fun updatePlanValues(
        plan: MealPlan,
        secondaryMetric: SecondaryMetric,
        primaryValue: Double,
        secondaryValue: Double,
        extraValue: Double,
        primaryCount: Int,
        secondaryCount: Int,
        extraCount: Int
    ) {

    }

    override fun updateDisplaySettings(
        weightInDay: Boolean,
        lossPlan: MealPlan,
        plan: Boolean,
        yrPlan: Boolean,
        activityLevel: ActivityLevel,
        fitnessGoal: FitnessGoal,
        yrPlanned: List<Int>
    ) {
        checkPlanParams(lossPlan, activityLevel, fitnessGoal)
    }

    override fun addWeightEntry(
        weightUnit: WeightUnit,
        formattedWeight: String,
        date: String,
        weight: Double,
        previousWeight: Double,
        dateTime: DateTime,
    ) {

    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        binding.layoutDarkMode.setVisible(enabled)
        // Dark mode reads as off until the preference has been stored.
        binding.switchDarkMode.setChecked(AppHolder.getInstance().getPreferences().getBoolean("isDarkModeEnabled", false))
    }

    /**
     * Accordion behaviour: every option other than the one starting to expand is collapsed, so at
     * most one stays open. A new option must be added here too.
     */
    override fun onExpandStart(layout: SingleOptionExpandableLayout) {
        if (layout != binding.optionHeightUnit) {
            binding.optionHeightUnit.collapse()
        }
        if (layout != binding.optionWeightUnit) {
            binding.optionWeightUnit.collapse()
        }
        if (layout != binding.optionWeekStartDay) {
            binding.optionWeekStartDay.collapse()
        }
        if (layout != binding.optionExtraAllowance) {
            binding.optionExtraAllowance.collapse()
        }
        if (layout != binding.optionActivityAllowance) {
            binding.optionActivityAllowance.collapse()
        }
        if (layout != binding.optionSecondaryMetric) {
            binding.optionSecondaryMetric.collapse()
        }
        if (layout != binding.optionEnvironment) {
            binding.optionEnvironment.collapse()
        }
    }

    override fun onExpandEnd(layout: SingleOptionExpandableLayout) {
        if (layout != binding.optionEnvironment) {
            // UNSET is 0, so a measured offset of 0 looks unset and is measured again on the next
            // expand. Any non-zero value is computed only once per fragment instance.
            if (measuredOffset == UNSET) {
                val statusBarHeight = CoreUtils.getStatusBarHeight(mContext)
                measuredOffset = statusBarHeight + binding.layoutToolbar.toolbar.getMeasuredHeight()
            }
            // The post defers the scroll until after the expand has been laid out, so getY() gives
            // the expanded layout's final position. The environment option scrolls at once without
            // waiting.
            layout.post {
                binding.scrollView.smoothScrollTo(
                    0,
                    layout.getY().toInt()
                )
            }
        } else {
            binding.scrollView.smoothScrollTo(0, binding.optionEnvironment.getY().toInt())
        }
    }

    override fun onSaveComplete() {
        (userRepository as UserRepositoryImpl).user?.let {
            settingsEvents.dispatch(
                WeeklyWeightInDate(it.weekStartDay)
            )
        }
        navigateBack()
    }

    companion object {
        /**
         * Sentinel for a measured offset that has not been computed yet.
         */
        private const val UNSET = 0
    }
}
