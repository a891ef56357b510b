/*
 * Settings screen that shows unit, week-start, allowance, secondary-metric, API-endpoint and
 * dark-mode choices, backed by a SettingsPresenter built on the injected UserRepository. initView
 * wires the toolbar, registers the fragment as expand listener on seven
 * SingleOptionExpandableLayout rows, and feeds debounced text changes of three rows into
 * SettingsPreferenceListener instances indexed 0 to 2. SettingsView callbacks such as
 * setUnitSystem, updatePreferences, setSyncEnabled and setNotificationsEnabled push values into
 * the widgets; the remaining callbacks are left empty. onExpandStart collapses every other row,
 * and onExpandEnd scrolls to the opened one. onSaveComplete dispatches the user's week start day
 * to analytics and leaves the screen.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsDispatcher
import app.analytics2.WeeklyWeightInDate
import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.SettingsBinding
import com.evdanor.itb.business.mvp.BaseMvpFragment
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.widget.SingleOptionExpandableLayout
import com.evdanor.itb.business.repository.UserRepository
import app.extensions.checkPlanParams
import java.time.Instant
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import com.evdanor.itb.common.utils.RxSchedulers
import navigation.navigateBack
import upload.CoreUtils
import com.evdanor.itb.common.ext.setVisible

class SettingsFragment : BaseMvpFragment<SettingsView, SettingsPresenter, SettingsBinding>(),
    SettingsView, SingleOptionExpandableLayout.OnExpandListener {

    /**
     * Status-bar height plus toolbar height, measured once on the first onExpandEnd for any row
     * other than the endpoint row; UNSET (0) means not yet measured, so a measured total of 0 is
     * simply taken again next time.
     */
    var measuredOffset: Int = UNSET
    /**
     * Koin-injected lazily; the same instance goes to the presenter and is read again in
     * onSaveComplete.
     */
    private val userRepository: UserRepository by inject()
    /**
     * Analytics sink used only by onSaveComplete.
     */
    val settingsEvents: AnalyticsDispatcher by inject()

    override fun getLayoutId(): Int = R.layout.fragment_settings_settings

    /**
     * The presenter shares the fragment's repository, so the user it saves is the one
     * onSaveComplete reads.
     */
    override fun createPresenter() = SettingsPresenter(userRepository)

    override fun initView() {
        binding.layoutToolbar2.toolbar.setTitle(R.string.settings_c_settings)
        // The second argument of the shared listener and handler classes picks the action: here 0
        // for the back arrow, and 1 further down for the non-pro secondary-metric text.
        binding.layoutToolbar2.toolbar.setNavigationOnClickListener(SettingsClickListener(this, 0))
        binding.layoutToolbar2.toolbar.inflateMenu(R.menu.settings_save)
        // The menu is inflated first so the save item exists when taps arrive;
        // SettingsActionHandler index 0 serves the menu, 1 the CCPA text and 3 the debug text.
        binding.layoutToolbar2.toolbar.setOnMenuItemClickListener(SettingsActionHandler(this, 0))
        // Each row must be registered here for onExpandStart to hear it; a row left out would not
        // collapse the others when it opens.
        binding.layoutWeight.setOnExpandListener(this)
        binding.layoutHeight.setOnExpandListener(this)
        binding.layoutWeekStarts.setOnExpandListener(this)
        binding.layoutExtraAllowance.setOnExpandListener(this)
        binding.layoutActivityAllowance.setOnExpandListener(this)
        binding.layoutSecondaryMetricPro.setOnExpandListener(this)
        binding.layoutApiEndpoint.setOnExpandListener(this)

        // Debounced by 300 ms so only the text after a pause reaches the listener, e.g. typing
        // "12" quickly yields one emission of "12" rather than "1" and then "12"; index 0 marks
        // the activity-allowance row.
        textChanges(binding.layoutActivityAllowance.content)
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.applySchedulers<CharSequence>()).subscribe(SettingsPreferenceListener(this, 0))
        // Same pipeline with index 1 for the extra-allowance row.
        textChanges(binding.layoutExtraAllowance.content)
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.applySchedulers<CharSequence>()).subscribe(SettingsPreferenceListener(this, 1))
        // Index 2 marks the API-endpoint row.
        textChanges(binding.layoutApiEndpoint.content)
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.applySchedulers<CharSequence>()).subscribe(SettingsPreferenceListener(this, 2))
        binding.textviewCcpaOptout.apply {
            // Inside apply, `this` is the TextView, so the fragment has to be named as
            // this@SettingsFragment.
            subscribeThrottledClicks(this, SettingsActionHandler(this@SettingsFragment, 1))
        }
        binding.tvSecondaryMetricNonPro.setOnClickListener(SettingsClickListener(this, 1))
    }

    /** The toolbar's back arrow (`SettingsClickListener` 0): leaves the screen unsaved. */
    fun handleSettingClick() {
        navigateBack()
    }

    override fun showEmptyState() {
        // Intentionally left blank
    }

    override fun showLogoutDialog() {
        // Intentionally left blank
    }

    /**
     * The enum's unit value is used directly as the option index, so it must match the order of
     * options in each row.
     */
    override fun setUnitSystem(weightUnit: WeightUnit, heightUnit: HeightUnit) {
        binding.layoutWeight.setSelected(weightUnit.weightUnit)
        binding.layoutHeight.setSelected(heightUnit.heightUnit)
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

    /**
     * Visibility follows lossPlan and weightInDay. A plan with isCaloriesAble hides all three
     * allowance layouts; any other plan shows them and selects the given options. The
     * secondary-metric switch is on for any metric except NONE.
     */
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
        binding.layoutWeekStarts.setSelected(weekStartDay.dayValue())
        binding.switchTrackInfo.setChecked(showTrackInfo)
        binding.switchCalPerHour.setChecked(showCalPerHour)
        binding.switchExtras.setChecked(showExtras)
        binding.swSecondaryMetric.setChecked(secondaryMetric != SecondaryMetric.NONE)
        if (lossPlan.isCaloriesAble) {
            binding.layoutExtraAllowance.setVisibility(View.GONE)
            binding.layoutActivityAllowance.setVisibility(View.GONE)
            binding.layoutAllowances.setVisibility(View.GONE)
        } else {
            binding.layoutExtraAllowance.setVisibility(View.VISIBLE)
            binding.layoutExtraAllowance.setSelected(extraAllowanceOrder.value)
            binding.layoutActivityAllowance.setVisibility(View.VISIBLE)
            binding.layoutActivityAllowance.setSelected(atyAllowanceMethod.activityAllowance)
            binding.layoutAllowances.setVisibility(View.VISIBLE)
        }
        // With weightInDay true, net-carbs plans show the plain metric row and others the Pro
        // picker, and the non-pro text is hidden. With weightInDay false both rows hide and only
        // the non-pro text shows.
        if (weightInDay) {
            if (lossPlan.isNetCarbs) {
        binding.layoutSecondaryMetric.setVisibility(View.VISIBLE)
        binding.layoutSecondaryMetricPro.setVisibility(View.GONE)
            } else {
        binding.layoutSecondaryMetricPro.setVisibility(View.VISIBLE)
        binding.layoutSecondaryMetric.setVisibility(View.GONE)
            }
            binding.tvSecondaryMetricNonPro.setVisibility(View.GONE)
            if (lossPlan.isCaloriesAble) {
                // Calorie plans only offer a reduced set of secondary metrics
        binding.layoutSecondaryMetricPro.setData(SecondaryMetric.partValues)
        // The reduced list maps metric value 2 to index 1 and every other value to index 0, e.g.
        // value 3 selects index 0.
        binding.layoutSecondaryMetricPro.setSelected(if (secondaryMetric.value != 2) 0 else 1)
            } else {
        binding.layoutSecondaryMetricPro.setData(SecondaryMetric.allValues)
        // With the full list the metric value is the option index itself.
        binding.layoutSecondaryMetricPro.setSelected(secondaryMetric.value)
            }
        } else {
            binding.layoutSecondaryMetricPro.setVisibility(View.GONE)
            binding.layoutSecondaryMetric.setVisibility(View.GONE)
            binding.tvSecondaryMetricNonPro.setVisibility(View.VISIBLE)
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

    /**
     * The endpoint row and the debug text are shown only while sync is enabled, but both are
     * filled in either way.
     */
    override fun setSyncEnabled(syncEnabled: Boolean) {
        binding.layoutApiEndpoint.setVisibility(if (syncEnabled) View.VISIBLE else View.GONE)
        binding.layoutApiEndpoint.setData(listOf("Production", "Staging", "Development"))
        val preferences = AppHolder.preferences.preferences
        val isDev = preferences.getBoolean("isDev", false)
        val isStaging = preferences.getBoolean("isStaging", false)
        // isDev wins over isStaging: both true gives 2 (Development), only isStaging gives 1,
        // neither gives 0 (Production); missing keys read as false.
        binding.layoutApiEndpoint.setSelected(if (isDev)
            2
        else
            if (isStaging) 1 else 0)
        binding.tvDebug.setVisibility(if (syncEnabled) View.VISIBLE else View.GONE)
        binding.tvDebug.apply {
            // Index 3 routes debug-text clicks to the shared action handler.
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

    override fun updateNutritionGoals(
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
        yrPlanned: List<Any?>
    ) {
        // Only the plan, activity level and fitness goal are checked; the other arguments are
        // ignored here.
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

    /**
     * The enabled flag controls the dark-mode row's visibility; the switch reflects the stored
     * "isDarkModeEnabled" flag, false when absent.
     */
    override fun setNotificationsEnabled(enabled: Boolean) {
        binding.layoutDarkMode.setVisible(enabled)
        binding.swDarkMode.setChecked(AppHolder.preferences.preferences.getBoolean("isDarkModeEnabled", false))
    }

    /**
     * Collapses every registered row except the one opening, so at most one stays expanded; a new
     * row must be added both here and in initView.
     */
    override fun onExpandStart(layout: SingleOptionExpandableLayout) {
        if (layout != binding.layoutHeight) {
            binding.layoutHeight.collapse()
        }
        if (layout != binding.layoutWeight) {
            binding.layoutWeight.collapse()
        }
        if (layout != binding.layoutWeekStarts) {
            binding.layoutWeekStarts.collapse()
        }
        if (layout != binding.layoutExtraAllowance) {
            binding.layoutExtraAllowance.collapse()
        }
        if (layout != binding.layoutActivityAllowance) {
            binding.layoutActivityAllowance.collapse()
        }
        if (layout != binding.layoutSecondaryMetricPro) {
            binding.layoutSecondaryMetricPro.collapse()
        }
        if (layout != binding.layoutApiEndpoint) {
            binding.layoutApiEndpoint.collapse()
        }
    }

    /**
     * For rows other than the endpoint row, the scroll is posted so it runs after the next layout
     * pass, when getY reflects the expanded content; the endpoint row scrolls at once.
     */
    override fun onExpandEnd(layout: SingleOptionExpandableLayout) {
        if (layout != binding.layoutApiEndpoint) {
            if (measuredOffset == UNSET) {
                val statusBarHeight = CoreUtils.getStatusBarHeight(context)
                measuredOffset = statusBarHeight + binding.layoutToolbar2.toolbar.getMeasuredHeight()
            }
            layout.post {
                // The target is the row's own Y inside the scroll content; measuredOffset is not
                // part of it.
                binding.scrollView.smoothScrollTo(
                    0,
                    layout.getY().toInt()
                )
            }
        } else {
            binding.scrollView.smoothScrollTo(0, binding.layoutApiEndpoint.getY().toInt())
        }
    }

    override fun onSaveComplete() {
        // The analytics event is sent only when the repository holds a user, but the screen is
        // left in both cases.
        userRepository.user?.let {
            settingsEvents.dispatch(
                WeeklyWeightInDate(it.weekStartDay)
            )
        }
        navigateBack()
    }

    companion object {
        /**
         * Zero doubles as the "not measured" marker for measuredOffset.
         */
        private const val UNSET = 0
    }
}
