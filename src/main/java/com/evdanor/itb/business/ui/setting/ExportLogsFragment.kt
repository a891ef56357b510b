/*
 * Shows a dialog where the user picks a start and end date for a log export, either with the week,
 * month and quarter buttons or with two expandable date pickers, and then starts the export.
 * onResume binds the views, sets the range to the last week ending now and highlights the week
 * button. After that, the buttons and pickers overwrite the shared startDate and endDate fields.
 * The export button requests the write storage permission, and the result is passed to
 * ExportLogsListener. setCallback hands the current range to SettingsPresenter.exportLogs, and the
 * remaining view callbacks have empty bodies.
 */
package com.evdanor.itb.business.ui.setting

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ExportLogsBinding
import com.evdanor.itb.business.mvp.BaseDialogFragment
import com.evdanor.itb.business.ui.progress.LogExportCallback
import com.evdanor.itb.business.ui.progress.ProgressDataSource
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.widget.DateOptionLayout
import com.evdanor.itb.widget.ExpandableLayout
import com.google.android.gms.internal.play_billing.k0_2
import com.evdanor.itb.business.repository.UserRepository
import java.time.Instant
import java.util.Locale
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

class ExportLogsFragment :
    BaseDialogFragment<ExportLogsBinding>(),
    ExpandableLayout.OnExpandClickListener,
    View.OnClickListener,
    SettingsView,
    ProgressDataSource {

    /**
     * Created and attached in onCreate and detached in onDestroy; calls through it are skipped
     * while it is null.
     */
    private var presenter: SettingsPresenter? = null

    /**
     * Found in onResume and rewritten whenever a range button or the start picker changes the
     * start date.
     */
    var startContent: TextView? = null

    var endContent: TextView? = null

    private var startOptionLayout: DateOptionLayout? = null

    private var endOptionLayout: DateOptionLayout? = null

    /**
     * Shared range read by getTitle, selectDateRange and setCallback; both ends stay null until
     * the first onResume sets them.
     */
    var startDate: DateTime? = null

    var endDate: DateTime? = null

    /**
     * Holds the label text of the range button last passed to selectDateRange.
     */
    var selectedRange: String? = null

    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Injected lazily by Koin on first access, which happens when onCreate builds the presenter.
     */
    private val settingsRepository: UserRepository by inject()

    override fun getTitle(): String {
        // Fills the three slots with the k0_2.j text for this context and the two range ends in
        // MMM dd, yyyy form.
        return String.format(
            "%s Log Export: %s - %s",
            k0_2.j(requireContext()),
            DateUtils.format(startDate, "MMM dd, yyyy"),
            DateUtils.format(endDate, "MMM dd, yyyy")
        )
    }

    // Highlights the chosen range button and shows the current start and end dates.
    private fun TextView.selectDateRange() {
        selectedRange = text.toString()
        // Resets all three range buttons to the gray outline first, so that once the receiver is
        // highlighted below, exactly one button stands out.
        binding?.tvWeek?.setBackgroundResource(R.drawable.bg_export_logs_outline_gray)
        binding?.tvWeek?.setTextColor(ContextCompat.getColor(requireContext(), R.color.settings_text_export_logs))
        binding?.tvMonth?.setBackgroundResource(R.drawable.bg_export_logs_outline_gray)
        binding?.tvMonth?.setTextColor(ContextCompat.getColor(requireContext(), R.color.settings_text_export_logs))
        binding?.tvQuarter?.setBackgroundResource(R.drawable.bg_export_logs_outline_gray)
        binding?.tvQuarter?.setTextColor(ContextCompat.getColor(requireContext(), R.color.settings_text_export_logs))
        setBackgroundResource(R.drawable.bg_export_logs_outline_blue)
        setTextColor(ContextCompat.getColor(requireContext(), R.color.settings_text_highlight))
        // Reads startDate and endDate, so callers must set startDate before calling; the labels
        // get the display format while the pickers get yyyy-MM-dd strings.
        startContent?.text = DateUtils.format(startDate, "MMM dd, yyyy")
        endContent?.text = DateUtils.format(endDate, "MMM dd, yyyy")
        startOptionLayout?.setDefaultSelected(DateUtils.format(startDate, "yyyy-MM-dd"))
        endOptionLayout?.setDefaultSelected(DateUtils.format(endDate, "yyyy-MM-dd"))
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_export_logs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SettingsPresenter(settingsRepository).also { it.attach(this) }
        // registerForActivityResult has to run before the fragment is started, so the launcher is
        // created here rather than when Export is tapped; the granted flag goes to
        // ExportLogsListener with index 0.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            ExportLogsListener(this, 0).onActivityResult(granted)
        }
    }

    override fun onResume() {
        super.onResume()
        // binding!! throws if the binding is not set, so this relies on the view existing by
        // onResume; these lookups and listener setups repeat on every resume.
        startContent = binding!!.root.findViewById(R.id.tv_start_content)
        endContent = binding!!.root.findViewById(R.id.tv_end_content)
        startOptionLayout = binding!!.root.findViewById(R.id.option_layout_start)
        endOptionLayout = binding!!.root.findViewById(R.id.option_layout_end)
        binding?.tvWeek?.setOnClickListener(this)
        binding?.tvMonth?.setOnClickListener(this)
        binding?.tvQuarter?.setOnClickListener(this)
        binding?.tvCancel?.setOnClickListener(this)
        binding?.tvExport?.setOnClickListener(this)
        binding?.expandStart?.setOnExpandClickListener(this)
        binding?.expandEnd?.setOnExpandClickListener(this)
        // A picked date replaces only its own end of the range and its label, and leaves the
        // highlighted range button unchanged.
        startOptionLayout?.setOnDateSelectedListener { date, _, _, _ ->
            startDate = date
            startContent?.text = DateUtils.format(date, "MMM dd, yyyy")
        }
        endOptionLayout?.setOnDateSelectedListener { date, _, _, _ ->
            endDate = date
            endContent?.text = DateUtils.format(date, "MMM dd, yyyy")
        }
        // Replaces the listener set on tvExport above, so an Export tap requests the permission
        // instead of reaching onClick.
        binding?.tvExport?.setOnClickListener {
            permissionLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Runs on every resume, so returning to the dialog resets the range to the week default
        // and drops earlier picks; an end on day 14 gives a start on day 8, seven days counting
        // both ends.
        endDate = DateTime.now()
        startDate = endDate?.minusWeeks(1)?.plusDays(1)
        binding?.tvWeek?.selectDateRange()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, pairing the attach done in onCreate.
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        // Returns if the binding is gone; each range keeps endDate and moves startDate back,
        // adding one day so the span counts the end day.
        val viewBinding = binding ?: return
        if (v.id == viewBinding.tvWeek.id) {
            startDate = endDate?.minusWeeks(1)?.plusDays(1)
            viewBinding.tvWeek.selectDateRange()
        }
        if (v.id == viewBinding.tvMonth.id) {
            // Joda's minusMonths clamps to the last valid day: an end on the 31st of a month that
            // follows a 30-day month goes back to the 30th, and the added day gives the 1st of the
            // end month.
            startDate = endDate?.minusMonths(1)?.plusDays(1)
            viewBinding.tvMonth.selectDateRange()
        }
        if (v.id == viewBinding.tvQuarter.id) {
            // Same rule over three months: an end on the 20th gives a start on the 21st three
            // months earlier.
            startDate = endDate?.minusMonths(3)?.plusDays(1)
            viewBinding.tvQuarter.selectDateRange()
        }
        // Export taps never arrive here because onResume replaces tvExport's listener.
        if (v.id == viewBinding.tvCancel.id) {
            dismiss()
        }
    }

    /**
     * Hides whichever panel was not clicked, then toggles the clicked one, so at most one panel is
     * open after each click.
     */
    override fun onExpandClick(layout: ExpandableLayout) {
        binding?.let {
            if (layout !== it.expandStart) {
                it.expandStart?.hide()
            }
        }
        binding?.let {
            if (layout !== it.expandEnd) {
                it.expandEnd?.hide()
            }
        }
        if (layout.isOpened) {
            layout.hide()
        } else {
            layout.show()
        }
    }

    override fun onOpenAnimEnd(layout: ExpandableLayout) {
    }

    /**
     * Starts the export with the range as it stands at this call, so picks made afterwards do not
     * reach this export.
     */
    override fun setCallback(callback: LogExportCallback) {
        presenter?.exportLogs(startDate, endDate, callback)
    }

    /**
     * This and the view callbacks below, apart from getFileName, have empty bodies, so presenter
     * updates sent to them change nothing in this dialog.
     */
    override fun onSaveComplete() {
    }

    override fun addWeightEntry(
        weightUnit: WeightUnit,
        bodyFat: String?,
        leanMass: String?,
        lastWeight: Double,
        currentWeight: Double,
        date: DateTime?
    ) {
    }

    override fun setAccountInfo(
        email: String?,
        username: String?,
        firstName: String?,
        lastName: String?,
        userImage: String?,
        hasPassword: Boolean
    ) {
    }

    override fun setUnitSystem(weightUnit: WeightUnit, heightUnit: HeightUnit) {
    }

    override fun updateNutritionGoals(
        mealPlan: MealPlan2?,
        metric: SecondaryMetric?,
        calories: Double,
        value: Double,
        fatDecimal: Double,
        waterCupsStart: Int,
        waterQuads: Int,
        cheatMealsPerWeek: Int
    ) {
    }

    override fun setStartDay(day: Int) {
    }

    override fun updateDisplaySettings(
        showPoints: Boolean,
        mealPlan: MealPlan2,
        showTrackers: Boolean,
        showCheatMeals: Boolean,
        activityLevel: ActivityLevel,
        fitnessGoal: FitnessGoal,
        planOptions: List<*>?
    ) {
    }

    override fun updateGoals(
        mealPlan: MealPlan2?,
        enableWaterTracker: Boolean,
        secondaryGoal: SecondaryMetric?,
        carbsGoal: Double,
        fatGoal: Double,
        proteinGoal: Double,
        netCarbsGoal: Double
    ) {
    }

    override fun updatePreferences(
        isSync: Boolean,
        defaultLogView: MealPlan2,
        weekStartDay: WeekStartDay,
        extraAllowanceType: ExtraAllowanceType,
        activityAllowance: ActivityAllowance,
        secondaryGoal: SecondaryMetric,
        hasFasting: Boolean,
        hideStreak: Boolean,
        hideAlcohol: Boolean
    ) {
    }

    override fun updateMacros(mealPlan: MealPlan2?, protein: Double, fat: Double, carbs: Double) {
    }

    override fun setTargetWeight(unit: String?, targetWeight: Double, heightUnit: HeightUnit) {
    }

    override fun setNotificationsEnabled(partnershipInvites: Boolean) {
    }

    override fun setReminderTime(logMeal: Boolean, lastSyncedInstant: Instant) {
    }

    override fun setReminderSchedule(repeat: Boolean, isOn: Boolean, reminderTime: DateTime?) {
    }

    override fun setSyncEnabled(isEnabled: Boolean) {
    }

    override fun setDate(date: DateTime?) {
    }

    override fun onProgress(total: Int, current: Int) {
    }

    override fun showLogoutDialog() {
    }

    override fun showLoadingDialog(msg: String?) {
    }

    override fun dismissLoadingDialog() {
    }

    override fun showMessage(content: String) {
    }

    override fun hideLoading() {
    }

    override fun showEmptyState() {
    }

    override fun getFileName(): String {
        // Locale.ROOT makes the lowercasing the same under every device locale, for example with
        // no Turkish dotless i, and the name then ends in _log.csv.
        return k0_2.j(requireContext()).lowercase(Locale.ROOT) + "_log.csv"
    }
}
