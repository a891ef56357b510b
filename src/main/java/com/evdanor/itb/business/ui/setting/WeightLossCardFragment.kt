/*
 * Meal-plan picker shown as a list of cards, using the same SettingsView contract as the settings
 * screen. initView builds a fixed list of seven WeightLossBean entries, hands it to a
 * WeightLossCardAdapter, and preselects the plan stored under "lossPlan" in the fragment
 * arguments. A tap writes "lossPlan" back into the arguments. It then either starts
 * UpgradeProActivity, for a Pro plan while "isPro" is false, or marks the plan selected and tells
 * planChangedListener. onUpgradeResult sets "isPro" and selects a plan by result code. Each
 * SettingsView callback is empty or hands its values to a check* extension.
 */
package com.evdanor.itb.business.ui.setting

import androidx.recyclerview.widget.LinearLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.WeightLossCardAdapter
import com.evdanor.itb.business.bean.WeightLossBean
import com.evdanor.itb.business.databinding.WeightLossCardBinding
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
import android.content.Intent
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.upgradepro.UpgradeProActivity
import app.extensions.checkPlanParams
import app.extensions.checkUnits
import app.extensions.checkWeekSettings
import java.time.Instant
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import com.selrovan.tracker.glp1.GLPBannerRepository

class WeightLossCardFragment : BaseMvpFragment<SettingsView, SettingsPresenter, WeightLossCardBinding>(),
    SettingsView {

    /**
     * Passed to the SettingsPresenter built in createPresenter.
     */
    internal val userRepository: UserRepository by inject()
    internal val glpBannerRepository: GLPBannerRepository by inject()
    private val dataSource: UserRepository by inject()

    /**
     * Null until initView creates it; every use goes through ?. so calls before then do nothing.
     */
    var adapter: WeightLossCardAdapter? = null

    /** Told of each plan the user picks here. */
    var planChangedListener: OnPlanChangedListener? = null

    /**
     * Rebuilt on each initView; the clear() keeps a recreated view from doubling the cards.
     */
    private val planList: ArrayList<WeightLossBean> = ArrayList()

    override fun getLayoutId(): Int =
        R.layout.fragment_weightloss_card

    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter(userRepository)
    }

    override fun showEmptyState() {}

    override fun setUnitSystem(weightUnit: WeightUnit, heightUnit: HeightUnit) {
        // Delegates the unit pair to the checkUnits extension; nothing on screen changes.
        checkUnits(weightUnit, heightUnit)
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

    override fun updateMacros(plan: MealPlan, carbs: Double, protein: Double, fat: Double) {}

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

    override fun updatePreferences(
        weightInDay: Boolean,
        lossPlan: MealPlan,
        startDay: WeekStartDay,
        plan: ExtraAllowanceType,
        yrPlan: ActivityAllowance,
        extra: SecondaryMetric,
        checked: Boolean,
        yrPlanned: Boolean,
        isPro: Boolean
    ) {
        // Only the plan, week start, allowance types and metric reach checkWeekSettings; the
        // remaining flags are ignored.
        checkWeekSettings(lossPlan, startDay, plan, yrPlan, extra)
    }

    override fun updateDisplaySettings(
        weightInDay: Boolean,
        startDay: MealPlan,
        plan: Boolean,
        yrPlan: Boolean,
        extra: ActivityLevel,
        checked: FitnessGoal,
        yrPlanned: List<*>?
    ) {
        // Parameter names do not match their types; by position, the plan, activity level and
        // fitness goal are what reach checkPlanParams.
        checkPlanParams(startDay, extra, checked)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
    }

    override fun addWeightEntry(
        weightUnit: WeightUnit,
        formattedWeight: String,
        date: String,
        weight: Double,
        previousWeight: Double,
        dateTime: DateTime,
    ) {
        //Do Nothing
    }

    override fun setDate(date: DateTime) {
        //Do Nothing
    }

    override fun setTargetWeight(
        formattedWeightDate: String,
        targetWeight: Double,
        heightUnit: HeightUnit,
    ) {
        //Do Nothing
    }

    override fun setStartDay(index: Int) {
        //Do Nothing
    }

    override fun setReminderSchedule(reminderEnabled: Boolean, is24Hour: Boolean, dateTime: DateTime) {

    }

    override fun setReminderTime(hasReminders: Boolean, lastSyncedInstant: Instant) {
        //Do Nothing
    }

    override fun setSyncEnabled(syncEnabled: Boolean) {
        //Do Nothing
    }

    override fun showLogoutDialog() {
        //Do Nothing
    }

    override fun setAccountInfo(
        firstName: String,
        lastName: String,
        email: String,
        img: String,
        userName: String,
        isStaff: Boolean,
    ) {
        //Do Nothing
    }

    override fun onSaveComplete() {
        //Do Nothing
    }

    override fun initView() {
        binding.toolbarSettingsSubpage.toolbar.setTitle(R.string.weightloss_plan)
        binding.toolbarSettingsSubpage.toolbar.setNavigationOnClickListener { _ -> l0() }
        // Clearing the menu leaves the subpage toolbar with no action items.
        binding.toolbarSettingsSubpage.toolbar.menu.clear();
        binding.rvCard.layoutManager = LinearLayoutManager(context)
        // Card order is display order; each card is keyed by its MealPlan value, and the click
        // handler matches by that value, not by list index. Only BETTER_BALANCE and KEEPING_KETO
        // carry isPro = true.
        planList.apply {
            clear()
            add(
                WeightLossBean(
                    MealPlan.QUABETRO_FRESH.value,
                    title = getString(R.string.plan_title_quabetro_fresh),
                    describe = getString(R.string.plan_content_quabetro_fresh),
                    type = getString(R.string.plan_type_quabetro_fresh),
                    drawableId = R.drawable.ic_plan_quabetro_fresh,
                    isPro = false
                )
            )
            add(
                WeightLossBean(
                    MealPlan.BETTER_BALANCE.value,
                    title = getString(R.string.plan_title_better_balance),
                    describe = getString(R.string.plan_content_better_balance),
                    type = getString(R.string.plan_type_better_balance),
                    drawableId = R.drawable.ic_plan_better_balance,
                    isPro = true,
                )
            )
            add(
                WeightLossBean(
                    MealPlan.KEEPING_KETO.value,
                    title = getString(R.string.plan_title_keeping_keto),
                    describe = getString(R.string.plan_content_keeping_keto),
                    type = getString(R.string.plan_type_keeping_keto),
                    drawableId = R.drawable.ic_plan_keeping_keto,
                    isPro = true
                )
            )
            add(
                WeightLossBean(
                    MealPlan.SUGAR_SMART.value,
                    title = getString(R.string.plan_title_sugar_smart),
                    describe = getString(R.string.plan_content_sugar_smart),
                    type = getString(R.string.plan_type_sugar_smart),
                    drawableId = R.drawable.ic_plan_sugar_smart,
                    isPro = false,
                )
            )
            add(
                WeightLossBean(
                    MealPlan.CONQUER_CRAVINGS.value,
                    title = getString(R.string.plan_title_conquer_cravings),
                    describe = getString(R.string.plan_content_conquer_cravings),
                    type = getString(R.string.plan_type_conquer_cravings),
                    drawableId = R.drawable.ic_plan_conquer_cravings,
                    isPro = false
                )
            )
            add(
                WeightLossBean(
                    MealPlan.CARB_CONSCIOUS.value,
                    title = getString(R.string.plan_title_carb_conscious),
                    describe = getString(R.string.plan_content_carb_conscious),
                    type = getString(R.string.plan_type_carb_conscious),
                    drawableId = R.drawable.ic_plan_carb_conscious,
                    isPro = false
                )
            )
            add(
                WeightLossBean(
                    MealPlan.CALORIE_COMMAND.value,
                    title = getString(R.string.plan_title_calorie_command),
                    describe = getString(R.string.plan_content_calorie_command),
                    type = getString(R.string.plan_type_calorie_command),
                    drawableId = R.drawable.ic_plan_calorie_command,
                    isPro = false
                )
            )
        }
        adapter = WeightLossCardAdapter().apply {
            items = planList
        }
        // 动态设置默认值
        arguments?.let {
            // Bundle.getInt yields 0 when "lossPlan" is absent, so the card whose value is 0, if
            // any, starts selected.
            adapter?.selectedPlanValue = it.getInt("lossPlan")
        }

        // The position argument is treated as a plan value: it is stored under "lossPlan" and
        // compared with WeightLossBean.value.
        adapter?.setOnItemClickListener { position, _ ->
            arguments?.putInt("lossPlan", position)
            val isPro = arguments?.getBoolean("isPro")
            // "isPro" must be present in arguments, otherwise the !! throws NullPointerException.
            // A Pro plan opens the upgrade screen for a user who is not pro; any other pick is
            // marked selected and handed to the plan screen.
            if (!isPro!! && planList.firstOrNull { it.value == position }?.isPro == true) {
                startActivity(Intent(requireContext(), UpgradeProActivity::class.java))
            } else {
                adapter?.selectedPlanValue = position
                // A full refresh redraws every card, so the previous selection loses its
                // highlight.
                adapter?.notifyDataSetChanged()
                planChangedListener?.onPlanChanged(position)
            }
        }
        binding.rvCard.adapter = adapter
    }

    /**
     * Marks the user as pro in the arguments, so later Pro picks pass the click check. Code 750
     * selects BETTER_BALANCE and 751 KEEPING_KETO; any other code changes only the flag. Neither
     * "lossPlan" nor planChangedListener is updated here.
     */
    fun onUpgradeResult(resultCode: Int) {
        arguments?.putBoolean("isPro", true)
        when (resultCode) {
            750 -> {
                adapter?.selectedPlanValue = MealPlan.BETTER_BALANCE.value
                adapter?.notifyDataSetChanged()
            }

            751 -> {
                adapter?.selectedPlanValue = MealPlan.KEEPING_KETO.value
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same effect as assigning planChangedListener directly; passing null stops the callbacks.
     */
    fun setOnPlanChangedListener(listener: OnPlanChangedListener?) {
        planChangedListener = listener
    }
}
