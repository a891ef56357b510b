/*
 * Builds the onboarding screen that shows one eating plan, its cover, description, daily allowance
 * and tips, for the user held by the view model's repository. Plan items come from parallel
 * string-array resources. The one matching the user's stored plan is selected, and later choices
 * come back from a bottom-sheet dialog through updatePlan, which also writes the choice onto the
 * local user. Continue asks for the notification permission, with the outcome handled by
 * ProgramOverviewCallbacks, while Skip goes to startTrackingTutorial. View-model state flows drive
 * error toasts and the Continue button's enabled state. The user is re-fetched after an upgrade
 * result or after an invite event when the screen resumes.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsTracker2
import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentOnboardingProgramOverviewBinding
import com.evdanor.itb.business.viewmodel.ProgramOverviewViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.eventbus.InviteButtonCLickedEvent
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.allplandialog.AllPlanBottomSheetDialog
import com.evdanor.itb.widget.allplandialog.PlanItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.codeless.AppUtils
import app.ixdanex.ViewUtils

/**
 * The view binding is valid only while the view exists, so every binding access here runs from
 * view callbacks or from coroutines tied to the view lifecycle.
 */
class ProgramOverviewFragment :
    CoreFragment(R.layout.fragment_onboarding_program_overview) {

    private val binding by viewBinding(FragmentOnboardingProgramOverviewBinding::bind)
    val viewModel by viewModel<ProgramOverviewViewModel>()

    /**
     * Built from the repository user in onViewCreated and then changed in place by updatePlan, so
     * the selected plan and the reset allowances live on this object.
     */
    var user: User? = null

    /**
     * Filled once in onViewCreated in display order, and handed to the plan dialog in that same
     * order.
     */
    var plans: ArrayList<PlanItem> = ArrayList()
    private var selectedPlan: PlanItem? = null

    /**
     * Stays null when there is no user or the fragment has no context, which is why every use goes
     * through a safe call.
     */
    internal var planDialog: AllPlanBottomSheetDialog? = null

    /**
     * Set from the EventBus subscriber and read in onResume to decide whether to refresh the user.
     */
    private var inviteClicked: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything inside this check, including the button listeners, is wired only when the
        // repository already has a user. The upgrade-result listener below is registered either
        // way.
        val currentUser = viewModel.userRepository.user
        if (currentUser != null) {
            this.user = User.copyToUser(currentUser, this.user)

            binding.ivBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            binding.ivBasic.setOnClickListener {
                planDialog?.show()
            }

            // Plans
            val plans = ArrayList<PlanItem>()
            // All four arrays are read at indexes 0 to 6, so each needs at least seven entries in
            // matching order, or building the items throws.
            val planNames = resources.getStringArray(R.array.plan_names)
            val planNamesBig = resources.getStringArray(R.array.plan_names_big)
            val planDescs = resources.getStringArray(R.array.plan_desc)
            val planDescByGoal = resources.getStringArray(R.array.plan_desc_2)

            val betterBalance = PlanItem(
                LossPlan.BETTER_BALANCE,
                R.drawable.plan_cover_better_balance,
                R.drawable.plan_cover_better_balance_big,
                R.drawable.ic_plan_better_balance_simple,
                planNames[0],
                planNamesBig[0],
                planDescs[0],
                planDescByGoal[0],
                true
            )
            val keepingKeto = PlanItem(
                LossPlan.KEEPING_KETO,
                R.drawable.plan_cover_keeping_keto,
                R.drawable.plan_cover_keeping_keto_big,
                R.drawable.ic_plan_keeping_keto_simple,
                planNames[1],
                planNamesBig[1],
                planDescs[1],
                planDescByGoal[1],
                true
            )
            val sugarSmart = PlanItem(
                LossPlan.SUGAR_SMART,
                R.drawable.plan_cover_sugar_smart,
                R.drawable.plan_cover_sugar_smart_big,
                R.drawable.ic_plan_sugar_smart_simple,
                planNames[2],
                planNamesBig[2],
                planDescs[2],
                planDescByGoal[2],
                false
            )
            val conquerCravings = PlanItem(
                LossPlan.CONQUER_CRAVINGS,
                R.drawable.plan_cover_conquer_cravings,
                R.drawable.plan_cover_conquer_cravings_big,
                R.drawable.ic_plan_conquer_cravings_simple,
                planNames[3],
                planNamesBig[3],
                planDescs[3],
                planDescByGoal[3],
                false
            )
            val carbConscious = PlanItem(
                LossPlan.CARB_CONSCIOUS,
                R.drawable.plan_cover_carb_conscious,
                R.drawable.plan_cover_carb_conscious_big,
                R.drawable.ic_plan_carb_conscious_simple,
                planNames[4],
                planNamesBig[4],
                planDescs[4],
                planDescByGoal[4],
                false
            )
            val calorieCommand = PlanItem(
                LossPlan.CALORIE_COMMAND,
                R.drawable.plan_cover_calorie_command,
                R.drawable.plan_cover_calorie_command_big,
                R.drawable.ic_plan_calorie_command_simple,
                planNames[5],
                planNamesBig[5],
                planDescs[5],
                planDescByGoal[5],
                false
            )
            val quabetroFresh = PlanItem(
                LossPlan.QUABETRO_FRESH,
                R.drawable.plan_cover_quabetro_fresh,
                R.drawable.plan_cover_quabetro_fresh_big,
                R.drawable.ic_plan_quabetro_fresh_simple,
                planNames[6],
                planNamesBig[6],
                planDescs[6],
                planDescByGoal[6],
                false
            )

            // Tips
            betterBalance.tips = listOf(*resources.getStringArray(R.array.tips_better_balance))
            keepingKeto.tips = listOf(*resources.getStringArray(R.array.tips_keeping_keto))
            sugarSmart.tips = listOf(*resources.getStringArray(R.array.tips_sugar_smart))
            conquerCravings.tips = listOf(*resources.getStringArray(R.array.tips_conquer_cravings))
            carbConscious.tips = listOf(*resources.getStringArray(R.array.tips_carb_conscious))
            calorieCommand.tips = listOf(*resources.getStringArray(R.array.tips_calorie_command))
            quabetroFresh.tips = listOf(*resources.getStringArray(R.array.tips_quabetro_fresh))

            // This order sets the dialog's list and the fallback selection at index 0.
            plans.add(betterBalance)
            plans.add(keepingKeto)
            plans.add(sugarSmart)
            plans.add(conquerCravings)
            plans.add(carbConscious)
            plans.add(calorieCommand)
            // Quabetro Fresh goes to the front only for users with QuabetroCare, so index 0 and the
            // default selection depend on this check.
            if (user?.hasQuabetroCare() == true) {
                plans.add(0, quabetroFresh)
            }

            this.plans = plans
            // Index 0 is the fallback, which is Quabetro Fresh for QuabetroCare users and Better
            // Balance otherwise. The loop then picks the first item whose plan equals the user's.
            // For example, a user on CARB_CONSCIOUS matches at index 4, or at index 5 when
            // Quabetro Fresh was inserted first.
            this.selectedPlan = plans[0]

            for (i in plans.indices) {
                if (plans[i].lossPlan == user?.lossPlan) {
                    selectedPlan = plans[i]
                    break
                }
            }
            // Runs before the dialog exists, so the first render comes from the stored plan and
            // not from a dialog callback.
            this.selectedPlan?.let { updatePlan(it) }

            planDialog = context?.let { AllPlanBottomSheetDialog(it, R.style.TranslateDialog) }
            // The dialog cannot be dismissed by back or an outside tap. A choice reaches the
            // screen only through the listener set below.
            planDialog?.setCancelable(false)
            planDialog?.setPlans(plans)
            planDialog?.setOnPlanSelectedListener(object : AllPlanBottomSheetDialog.OnPlanSelectedListener {
                override fun onPlanSelected(planItem: PlanItem) {
                    updatePlan(planItem)
                }
            })

            binding.tvSeeAllPlan.setOnClickListener {
                planDialog?.show()
            }
            binding.tvSkip.setOnClickListener {
                startTrackingTutorial()
            }

            // Granted notifications go on to phone verification, a refusal to the tutorial.
            val permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                ProgramOverviewCallbacks(this)
            )

            // The launcher is registered during onViewCreated, before the fragment is started, as
            // the Activity Result API requires.
            binding.btnContinue.setOnClickListener {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            // Program is "PRO" or "Free" from the user's flag, with a missing flag counted as
            // Free.
            val isPro = user?.isPro ?: false
            val productId = AppHolder.productId
            val properties = JSONObject()
            try {
                properties.put("Program", if (isPro) "PRO" else "Free")
                properties.put("Product ID", productId)
            } catch (e: JSONException) {
                // The event is tracked with whatever properties were set.
            }
            AnalyticsTracker2.trackEventWithProps("Onboarding: Program Overview", properties)

            // Both collectors stop with the view lifecycle. distinctUntilChanged keeps an equal
            // error from showing its toast again on each new state.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state
                    .mapNotNull { it.error }
                    .distinctUntilChanged()
                    .collect { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state
                    .map { it.isLoading }
                    .distinctUntilChanged()
                    .collect {
                        // Continue is off while the view model reports loading, so the permission
                        // request cannot be launched during that time.
                        binding.btnContinue.isEnabled = !it
                    }
            }
        }

        // On RESULT_OK the user is fetched again with the true argument and passed to the access
        // manager. The local user and the shown plan are not touched here.
        AppUtils.setResultListener(
            this,
            "keyUpgradeResult",
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    if (result.resultCode == Activity.RESULT_OK) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.userRepository.getUser(true)
                                .onSuccess {
                                    viewModel.accessManager.update(it)
                                }
                        }
                    }
                }
            }
        )
    }

    /** Continues as the Continue button does. */
    fun onContinue() {
        // Goes through the button's click listener. If no user was present in onViewCreated, no
        // listener was set and the click does nothing.
        binding.btnContinue.performClick()
    }

    fun startTrackingTutorial() {
        // The source is written before the load starts. The load runs on the IO dispatcher in the
        // fragment's own lifecycleScope, so it is not cancelled when only the view is destroyed.
        ChecklistPrefsHolder.defaultInstance.putString("checklist_from_source", "Tracking Tutorial")
        lifecycleScope.launch(Dispatchers.IO) {
            loadProgramOverviewUser()
        }
    }

    /**
     * Renders one plan and applies it to the local user, so the allowance shown is computed from
     * that user after the change.
     */
    fun updatePlan(planItem: PlanItem) {
        binding.clPlanImg.setImageResource(planItem.coverBigImgRes)
        binding.tvPlanDesc.text = planItem.description
        user?.lossPlan = planItem.lossPlan
        ViewUtils.setVisible(binding.tvWeeklyBiteTip, user?.lossPlan?.isCaloriesAble == true)

        // Update the daily allowance view.
        user?.lossPlan = planItem.lossPlan
        // The macro allowance and fitness goal are reset before getDailyTarget reads the user, so
        // the number reflects the new plan and not the previous one.
        user?.resetMacroAllowance()
        user?.resetFitnessGoal()

        val dailyTarget = NutritionHelper.formatQuantity(NutritionHelper.getDailyTarget(user), false)
        // The unit is chosen from the plan. A calorie-able plan with net carbs shows the net-carbs
        // label, any other calorie-able plan shows calories, and every other plan shows bites.
        if (user?.lossPlan?.isCaloriesAble == true) {
            binding.tvTotalDaily.text = String.format(
                resources.getString(R.string.format_your_daily_allowance),
                dailyTarget,
                if (user?.lossPlan?.isNetCarbs == true) {
                    getString(R.string.text_netc)
                } else {
                    getString(R.string.text_cal)
                }
            )
        } else {
            binding.tvTotalDaily.text = String.format(
                resources.getString(R.string.format_your_daily_allowance),
                dailyTarget,
                getString(R.string.text_bites))
        }
        binding.tvDailyNumber.text = dailyTarget

        // Update the daily tips.
        for (i in 0..<planItem.tips.size) {
            val item = binding.llTips.getChildAt(i)
            item?.findViewById<TextView>(R.id.tv_title)?.apply {
                text = planItem.tips[i]
            }

        }
    }

    /**
     * Delivered on the main thread, so the flag is written on the same thread onResume reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteButtonClickedEvent(event: InviteButtonCLickedEvent) {
        inviteClicked = true
    }

    override fun onResume() {
        super.onResume()
        // A 250 ms delay comes before the forced fetch. Afterwards the local user is replaced only
        // when the view model holds a non-null current user.
        if (inviteClicked) {
            // wait 250ms then refresh the user
            lifecycleScope.launch {
                delay(250)
                viewModel.userRepository.getUser(true)
                    .onSuccess {
                        viewModel.accessManager.update(it)
                    }
                // Update the user.
                if (viewModel.currentUser != null) {
                    user = viewModel.currentUser
                }
            }
        }
    }

    companion object
}
