/*
 * Shows and edits a user's weight-loss plan settings, acting as the SettingsView for a
 * SettingsPresenter that holds the mutable user. initView wires every control: option selections
 * either write straight into presenter.user or call presenter setters, and debounced Rx streams on
 * the plan text and the goal-weight text notify the presenter. The presenter pushes state back
 * through updateGoals, updateNutritionGoals, updateMacros, addWeightEntry and
 * updateDisplaySettings, which set option indexes from values. Macro percentages are stored as
 * indexes where index i means (i+1)*5 percent, and allowance amounts as value minus one. Only one
 * expandable control is open at a time, and the opened one is scrolled to sit below the toolbar.
 */
package com.evdanor.itb.business.ui.setting

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.d
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.WeightLossBinding
import com.evdanor.itb.business.mvp.BaseMvpFragment
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.widget.DateOptionLayoutNew
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.SingleOptionExpandableLayout
import com.evdanor.itb.widget.WeightOptionLayout
import upload.CoreUtils.Companion.getStatusBarHeight
import app.analytics2.AnalyticsDispatcher
import app.analytics2.IdentifyUser
import app.extensions.checkUnits
import app.extensions.checkWeekSettings
import io.reactivex.Observable
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

/**
 * Implements both expand-listener interfaces so it can register itself on every expandable control
 * below and keep just one of them open.
 */
class WeightLossPlanFragment :
    BaseMvpFragment<SettingsView, SettingsPresenter, WeightLossBinding>(),
    SettingsView,
    ExpandableLayout.OnExpandClickListener,
    SingleOptionExpandableLayout.OnExpandListener {

    /**
     * Koin resolves each injected dependency lazily, on first access.
     */
    private val mainDependency: MainDependency by inject()
    private val analyticsDispatcher: AnalyticsDispatcher by inject()
    private val repository: UserRepository by inject()
    val appPreferences: AppPreferences by inject()

    /**
     * The presenter gets the same repository that onSaveComplete later reads the saved user from.
     */
    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter(repository)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_weight_loss_plan
    }

    override fun initView() {
        binding.b.toolbar.setTitle(R.string.weightloss_plan)
        binding.b.toolbar.setNavigationOnClickListener {
            l0()
        }
        // Clearing first means a second initView does not stack a duplicate save item on top of
        // the one already inflated.
        binding.b.toolbar.menu.clear()
        binding.b.toolbar.inflateMenu(R.menu.settings_save)
        // The save checks the macros, asks first for a changed Better Balance or Keeping Keto plan, then saves.
        binding.b.toolbar.setOnMenuItemClickListener(WeightLossPlanListener(this, 0))
        binding.f.setOnClickListener(WeightLossPlanClickListener(this, 0))

        // These views are looked up by id rather than through the binding, so they may stay null;
        // every later use goes through a safe call.
        goalWeightLayout = binding.root.findViewById(R.id.option_goal)
        startWeightLayout = binding.root.findViewById(R.id.option_starting)
        startDateLayout = binding.root.findViewById(R.id.option_layout_start_date)
        goalWeightContent = binding.root.findViewById(R.id.tv_goal_weight_content)
        startWeightContent = binding.root.findViewById(R.id.tv_start_weight_content)
        startDateContent = binding.root.findViewById(R.id.tv_start_date_content)

        binding.v.setOnClickListener {
            presenter?.requestSwitchMealPlan()
        }

        binding.d.setData(ActivityLevel.levelValues)
        binding.d.setOnExpandListener(this)

        binding.h.setData(FitnessGoal.goalValuesOfBites)
        binding.h.setOnExpandListener(this)

        binding.i.setOnExpandClickListener(this)
        binding.o.setOnExpandClickListener(this)
        binding.n.setOnExpandClickListener(this)

        binding.e.setOnExpandListener(this)
        binding.g.setOnExpandListener(this)
        binding.p.setOnExpandListener(this)
        binding.c.setOnExpandListener(this)

        // Going by updateMacroPercents, index i in these lists stands for (i+1)*5 percent, so 5%
        // is index 0 and 95% is index 18.
        binding.l.setData(5, 95, 5, "%")
        binding.k.setData(5, 95, 5, "%")
        binding.m.setData(5, 95, 5, "%")
        binding.l.setOnExpandListener(this)
        binding.k.setOnExpandListener(this)
        binding.m.setOnExpandListener(this)

        // Allowance options are indexed from value 1, so index 1799 becomes an allowance of
        // 1800.0.
        binding.e.optionLayout.setOnTitleSelectedListener { _, _ ->
            presenter?.setDailyAllowance(binding.e.selected + 1.0)
        }
        binding.l.optionLayout.setOnTitleSelectedListener(WeightLossPlanListener(this, 2))
        binding.k.optionLayout.setOnTitleSelectedListener(WeightLossPlanListener(this, 3))
        binding.m.optionLayout.setOnTitleSelectedListener(WeightLossPlanListener(this, 4))
        // The listener receives the selected index, which DbConverters turns into the enum stored
        // on the in-memory user; nothing is saved until the toolbar save.
        binding.d.optionLayout.setOnTitleSelectedListener { it, _ ->
            presenter?.user?.activityLevel = DbConverters.toActivityLevel(it)
        }
        binding.h.optionLayout.setOnTitleSelectedListener { it, _ ->
            presenter?.user?.fitnessGoal = DbConverters.toFitnessGoal(it)
        }

        val planChanges = textChanges(binding.w)
        val goalWeightChanges = goalWeightContent?.let { textChanges(it) }
        // Emits a pair whenever either text changes once both have emitted; the one-second skip
        // drops the text set while the screen is first filled, and the debounce waits for 300 ms
        // of quiet so fast typing or repeated updates yield one call.
        Observable.combineLatest(planChanges, goalWeightChanges) { plan, goalWeight -> Pair(plan, goalWeight) }
                .skip(1, TimeUnit.SECONDS)
                .debounce(300, TimeUnit.MILLISECONDS)
        .compose(RxSchedulers.applySchedulers()).subscribe(SettingsCallbackWrapper(WeightLossPlanCallback(this, 0), 26))

            // A second stream on the plan text alone, with the same skip and debounce, asks the
            // presenter to recompute the goal weight without passing a value.
            textChanges(binding.w)
                .skip(1, TimeUnit.SECONDS)
                .debounce(300, TimeUnit.MILLISECONDS)
        .compose(RxSchedulers.applySchedulers()).subscribe {
            presenter?.setGoalWeight()
        }

        // Weight pickers report pounds, which go to the presenter unchanged whatever unit is
        // shown.
        goalWeightLayout?.setOnWeightSelectedListener { _, weightLbs, _ ->
            presenter?.setGoalWeight(weightLbs)
        }
        startWeightLayout?.setOnWeightSelectedListener { _, weightLbs, _ ->
            presenter?.setStartWeight(weightLbs)
        }
        startDateLayout?.setOnDateSelectedListener { date, _, _, _ ->
            presenter?.setStartDate(date)
        }
        // A view built again once the user came in (back from the plan picker) shows the user in memory.
        if (presenter?.lossPlan != null) {
            presenter?.updateGoals()
            presenter?.updateAllowances()
            // A changed plan sets the carryover and manual-allowance switches as that plan takes them.
            WeightLossPlanSaveRunnable(this, 1).run()
        }
    }

    /**
     * Hide every [ExpandableLayout] except for the one passed in
     */
    fun hideOtherExpandables(except: ExpandableLayout?) {
        if (except != binding.i) {
            binding.i.hide()
        }

        if (except != binding.o) {
            binding.o.hide()
        }

        if (except != binding.n) {
            binding.n.hide()
        }
    }

    /**
     * Collapse every [SingleOptionExpandableLayout] except for the layout that was passed in
     * @param except The layout that should not collapse
     */
    fun collapseOtherOptions(except: SingleOptionExpandableLayout?) {
        if (except != binding.d) {
            binding.d.collapse()
        }

        if (except != binding.h) {
            binding.h.collapse()
        }

        if (except != binding.e) {
            binding.e.collapse()
        }

        if (except != binding.g) {
            binding.g.collapse()
        }

        if (except != binding.p) {
            binding.p.collapse()
        }

        if (except != binding.c) {
            binding.c.collapse()
        }

        if (except != binding.l) {
            binding.l.collapse()
        }

        if (except != binding.k) {
            binding.k.collapse()
        }

        if (except != binding.m) {
            binding.m.collapse()
        }
    }

    /**
     * Returns at once when the binding.u switch is on, since updateGoals sets that switch from the
     * user's manual-allowance flag; otherwise it rebuilds the allowance from the current
     * selections.
     */
    fun applyPlanToUser() {
        if (binding.u.isChecked) return

        presenter?.apply {
            val dailyAllowance = binding.g.selected + 1
            val activityLevel = binding.d.selected
            val bites = binding.h.selected
            // Without a goal weight layout the goal weight becomes 0.0.
            val goalWeight = goalWeightLayout?.selectedWeightLbs ?: 0.0

            // return@apply leaves only the apply block, so with no user nothing is changed and
            // updateAllowances is not called.
            val currentUser = user ?: return@apply
            currentUser.isManualAllowance = false
            currentUser.activityLevel = DbConverters.toActivityLevel(activityLevel)
            currentUser.fitnessGoal = DbConverters.toFitnessGoal(bites)
            currentUser.goalWeightLbs = goalWeight
            setDailyAllowance(dailyAllowance.toDouble())
            // The flag was just cleared, so the calorie goal and macro split are recomputed unless
            // setDailyAllowance set it again.
            if (!currentUser.isManualAllowance) {
                currentUser.caloriesAllowance = NutritionHelper.getCalorieGoal(user)
                // Each split sums to 100: keto 25/5/70, heavy activity 25/45/30, every other case
                // 20/50/30.
                if (currentUser.lossPlan == MealPlan.KEEPING_KETO) {
                    currentUser.proteinAllowancePercent = 25
                    currentUser.carbsAllowancePercent = 5
                    currentUser.fatAllowancePercent = 70
                } else {
                    if (currentUser.activityLevel == ActivityLevel.HEAVY) {
                        currentUser.proteinAllowancePercent = 25
                        currentUser.carbsAllowancePercent = 45
                    } else {
                        currentUser.proteinAllowancePercent = 20
                        currentUser.carbsAllowancePercent = 50
                    }
                    currentUser.fatAllowancePercent = 30
                }
            }
            updateAllowances()
        }
    }

    /**
     * Shows the summed macro percentage and stores the selected percentages on the user
     */
    fun updateMacroPercents() {
        // Each index adds (index+1)*5, so the three +1s become +3; indexes 5, 9 and 3 give
        // (5+9+3+3)*5 = 100%.
        val total = (binding.l.selected + binding.k.selected + binding.m.selected + 3) * 5
        binding.j.setContent("$total%")
        presenter?.let { presenter ->
            val fatPercent = (binding.l.selected + 1) * 5
            val carbsPercent = (binding.k.selected + 1) * 5
            val proteinPercent = (binding.m.selected + 1) * 5
            presenter.user?.let { user ->
                user.fatAllowancePercent = fatPercent
                user.carbsAllowancePercent = carbsPercent
                user.proteinAllowancePercent = proteinPercent
                // After the percentages change, the gram titles are refreshed from the user's
                // allowance functions through the view callback.
                presenter.view?.updateMacros(
                    user.lossPlan,
                    user.fatAllowance(),
                    user.carbsAllowance(),
                    user.proteinAllowance()
                )
            }
        }
    }

    override fun updatePreferences(
        weekSettings: Boolean,
        plan: MealPlan,
        startDay: WeekStartDay,
        allowanceType: ExtraAllowanceType,
        allowance: ActivityAllowance,
        secondaryMetric: SecondaryMetric,
        enableReminders: Boolean,
        socialSharing: Boolean,
        preventScreenshots: Boolean
    ) {
        // Only the plan, start day, allowance type, allowance and secondary metric are passed on;
        // the remaining flags are not used by this screen.
        checkWeekSettings(plan, startDay, allowanceType, allowance, secondaryMetric)
    }

    override fun updateGoals(
        lossPlan: MealPlan?,
        manualAllowance: Boolean,
        metric: SecondaryMetric?,
        allowance: Double,
        proteinGoal: Double,
        carbsGoal: Double,
        fatGoal: Double
    ) {
        // Allowance and macro inputs are editable only while the user's allowance is manual.
        setInputsEnabled(manualAllowance)

        binding.e.visibility = View.VISIBLE
        binding.g.visibility = View.VISIBLE

        // Traced cases: a calorie-able plan shows binding.g only, or binding.e only for Keeping
        // Keto with the MACROS metric; any other plan shows binding.g, binding.p and binding.c,
        // with binding.e added only for CALORIES or CALORIES_AND_MACROS, so a null metric hides
        // it.
        if (lossPlan != null && lossPlan.isCaloriesAble) {
            binding.e.visibility = View.GONE
            binding.p.visibility = View.GONE
            binding.c.visibility = View.GONE
            if (lossPlan == MealPlan.KEEPING_KETO && metric === SecondaryMetric.MACROS) {
                binding.e.visibility = View.VISIBLE
                binding.g.visibility = View.GONE
            }
        } else {
            binding.p.visibility = View.VISIBLE
            binding.c.visibility = View.VISIBLE
            if (metric !== SecondaryMetric.CALORIES && metric !== SecondaryMetric.CALORIES_AND_MACROS) {
                binding.e.visibility = View.GONE
            }
        }

        // The listener is removed while the switch is set from the stored value, so this
        // programmatic change does not run WeightLossPlanCheckedListener. It is attached again
        // afterwards.
        binding.u.setOnCheckedChangeListener(null)
        binding.u.isChecked = manualAllowance
        binding.u.setOnCheckedChangeListener(WeightLossPlanCheckedListener(this, 0))

        // Option data is filled once with values 1 to 10000, so a later call reuses the existing
        // list and only moves the selection.
        if (binding.e.data == null || binding.e.data!!.size == 0) {
            binding.e.setData(1, 10000)
        }

        if (binding.g.data == null || binding.g.data!!.size == 0) {
            binding.g.setData(1, 10000)
        }

        if (binding.p.data == null || binding.p.data!!.size == 0) {
            binding.p.setData(1, 10000)
        }

        if (binding.c.data == null || binding.c.data!!.size == 0) {
            binding.c.setData(1, 10000)
        }

        // Index is value minus one and toInt truncates, so an allowance of 1800.7 gives index
        // 1799, which displays as 1800.
        binding.e.selected = (allowance - 1).toInt()
        binding.g.selected = (proteinGoal - 1).toInt()
        binding.p.selected = (carbsGoal - 1).toInt()
        binding.c.selected = (fatGoal - 1).toInt()
    }

    override fun updateNutritionGoals(
        lossPlan: MealPlan?,
        secondaryMetric: SecondaryMetric?,
        fat: Double,
        carbs: Double,
        protein: Double,
        fatPercent: Int,
        carbsPercent: Int,
        proteinPercent: Int
    ) {
        // The macro percent controls and their total are shown only when the metric includes
        // macros.
        var visibility = View.GONE
        if (secondaryMetric === SecondaryMetric.MACROS ||
            secondaryMetric === SecondaryMetric.CALORIES_AND_MACROS
        ) {
            visibility = View.VISIBLE
        }
        binding.j.visibility = visibility
        binding.l.visibility = visibility
        binding.k.visibility = visibility
        binding.m.visibility = visibility

        binding.l.setTitle(String.format("Fat (%sg)", d.h(fat)))
        // Keeping Keto labels the carb line as net carbs; updateMacros decides the same label from
        // the plan's isNetCarbs instead.
        val carbName = if (lossPlan === MealPlan.KEEPING_KETO) "Net Carbs" else "Carbs"
        binding.k.setTitle(String.format("%s (%sg)", carbName, d.h(carbs)))
        binding.m.setTitle(String.format("Protein (%sg)", d.h(protein)))

        // Integer division maps a percent to its index, so 30 gives index 5 and a value off the 5%
        // grid such as 33 also lands on index 5, which shows 30%.
        binding.l.selected = fatPercent / 5 - 1
        binding.k.selected = carbsPercent / 5 - 1
        binding.m.selected = proteinPercent / 5 - 1
    }

    /**
     * Changes only the gram titles; the selected percentages and visibility stay as they are.
     */
    override fun updateMacros(plan: MealPlan?, fat: Double, carbs: Double, protein: Double) {
        binding.l.setTitle(String.format("Fat (%sg)", d.h(fat)))
        binding.k.setTitle(
            String.format(if (plan != null && plan.isNetCarbs) "Net Carbs (%sg)" else "Carbs (%sg)", d.h(carbs))
        )
        binding.m.setTitle(String.format("Protein (%sg)", d.h(protein)))
    }

    /**
     * Sets the same enabled state on the four allowance controls and the four macro controls
     * together.
     */
    fun setInputsEnabled(enabled: Boolean) {
        binding.e.isEnabled = enabled
        binding.g.isEnabled = enabled
        binding.p.isEnabled = enabled
        binding.c.isEnabled = enabled
        binding.j.isEnabled = enabled
        binding.l.isEnabled = enabled
        binding.k.isEnabled = enabled
        binding.m.isEnabled = enabled
    }

    /**
     * Scrolling waits for the opening animation so the layout has its final position.
     */
    override fun onOpenAnimEnd(layout: ExpandableLayout) {
        scrollToLayout(layout)
    }

    /**
     * Closes the other expandables and every single-option control first, then toggles the tapped
     * one.
     */
    override fun onExpandClick(layout: ExpandableLayout) {
        hideOtherExpandables(layout)
        collapseOtherOptions(null)
        if (layout.isOpened) {
            layout.hide()
        } else {
            layout.show()
        }
    }

    /**
     * Clears both kinds of control so only the one being expanded stays open.
     */
    override fun onExpandStart(layout: SingleOptionExpandableLayout) {
        collapseOtherOptions(layout)
        hideOtherExpandables(null)
    }

    override fun onExpandEnd(layout: SingleOptionExpandableLayout) {
        scrollToLayout(layout)
    }

    /**
     * The offset of status bar plus toolbar is computed once and cached in optionsHeight; it is
     * recomputed while it is still 0, for example before the toolbar is measured.
     */
    fun scrollToLayout(layout: RelativeLayout) {
        if (optionsHeight == 0) {
            optionsHeight = getStatusBarHeight(requireContext()) + binding.b.toolbar.measuredHeight
        }
        // Posting defers the scroll until after the pending layout pass, so layout.top reflects
        // the expanded size.
        layout.post {
            binding.root.scrollTo(0, layout.top - optionsHeight)
        }
    }

    /**
     * The SettingsView members below that end in Unit are not used by this screen and do nothing.
     */
    override fun showEmptyState() = Unit
    override fun setNotificationsEnabled(enabled: Boolean) = Unit
    override fun setSyncEnabled(enabled: Boolean) = Unit
    override fun setReminderTime(enabled: Boolean, lastSyncedInstant: Instant) = Unit
    override fun setReminderSchedule(enabledServer: Boolean, enabledLosing: Boolean, time: DateTime?) = Unit
    override fun setAccountInfo(name: String?, weight: String?, height: String?, gender: String?, email: String?, oauth: Boolean) = Unit
    override fun setTargetWeight(name: String?, weight: Double, heightUnit: HeightUnit) = Unit
    /**
     * Re-identifies the saved user for analytics only when the repository has one, then calls l0
     * in either case.
     */
    override fun onSaveComplete() {
        val user = repository.user
        if (user != null) {
            analyticsDispatcher.dispatch(IdentifyUser(user))
        }
        l0()
    }

    override fun showLogoutDialog() = Unit

    override fun addWeightEntry(
        weightUnit: WeightUnit,
        goalWeightContent: String?,
        startWeightContent: String?,
        goalWeight: Double,
        startWeight: Double,
        startDate: DateTime?
    ) {
        // The parameters shadow the fields of the same names, so this. is needed to reach the
        // views.
        this.goalWeightContent?.text = goalWeightContent
        goalWeightLayout?.setDefaultWeight("$goalWeight", weightUnit.weightUnit)

        this.startWeightContent?.text = startWeightContent
        startWeightLayout?.setDefaultWeight("$startWeight", weightUnit.weightUnit)

        // A missing start date is shown as today in the text, while the date picker still receives
        // the null date.
        startDateContent?.text = DateUtils.format(startDate ?: DateTime.now(), "MMM dd, yyyy")

        // Start dates can be picked from thirteen years ago up to now.
        startDateLayout?.setMaximumDate(DateTime.now())
        startDateLayout?.setMinimumDate(DateTime.now().minusYears(13))
        startDateLayout?.setSelectedDate(startDate)
    }

    override fun setDate(startDate: DateTime?) = Unit
    override fun setStartDay(startDay: Int) = Unit
    override fun setUnitSystem(weightUnit: WeightUnit, heightUnit: HeightUnit) {
        checkUnits(weightUnit, heightUnit)
    }

    /**
     * Filled by the findViewById calls in initView; they stay null until then.
     */
    var goalWeightLayout: WeightOptionLayout? = null
    var startWeightLayout: WeightOptionLayout? = null
    var startDateLayout: DateOptionLayoutNew? = null
    /**
     * 0 means the scroll offset has not been measured yet; see scrollToLayout.
     */
    var optionsHeight = 0

    var goalWeightContent: TextView? = null
    var startWeightContent: TextView? = null
    var startDateContent: TextView? = null

    override fun updateDisplaySettings(
        points: Boolean,
        lossPlan: MealPlan,
        caloriesLeft: Boolean,
        usePoints: Boolean,
        activityLevel: ActivityLevel,
        fitnessGoal: FitnessGoal,
        fitnessGoalValues: List<*>?
    ) {
        // binding.f is shown only when points are on and the plan is Better Balance.
        binding.f.visibility = if (points && lossPlan == MealPlan.BETTER_BALANCE) View.VISIBLE else View.GONE
        binding.s.isChecked = caloriesLeft
        binding.t.isChecked = usePoints
        // The plan label is taken from MealPlan.values at the plan's value, and changing this text
        // feeds both debounced streams set up in initView.
        binding.w.text = MealPlan.values[lossPlan.value]
        binding.d.selected = activityLevel.activityLevel
        // New option data is set before the selection so the fitness goal index refers to the list
        // just given.
        binding.h.setData(fitnessGoalValues?.map { "$it" })
        binding.h.selected = fitnessGoal.fitnessGoal
        binding.q.setOnClickListener {
            presenter?.openPlanDetails(points, lossPlan)
        }
    }
}
