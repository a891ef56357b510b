/*
 * Routes three results back into the program overview screen. Choosing a pro-only plan as a
 * non-pro user opens the upgrade screen with that plan's feature highlighted. The upgrade screen's
 * fragment result carries the highlight back, and the matching plan is applied. The boolean
 * activity result refreshes the analytics profile, then continues to phone verification or the
 * tracking tutorial.
 */
package com.evdanor.itb.business.ui.onboarding

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.codeless.AppUtils.startFragment
import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.widget.allplandialog.AllPlanBottomSheetDialog
import com.evdanor.itb.widget.allplandialog.PlanItem
import kotlinx.coroutines.launch

class ProgramOverviewCallbacks(val fragment: ProgramOverviewFragment) : FragmentResultListener,
        AllPlanBottomSheetDialog.OnPlanSelectedListener,
    ActivityResultCallback<Boolean> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Results under any other request key are ignored.
        if (requestKey == "keyUpgradeResult") {
            val feature = result.getParcelable<UpgradeProFragment.FeatureDisplayMode>("key-feature-highlight")
            // Only a FeatureHighlight carries a feature; other display modes and a missing entry
            // change nothing.
            if (feature != null && feature is UpgradeProFragment.FeatureDisplayMode.FeatureHighlight) {
                when(feature.feature) {
                    UpgradeProFragment.FeatureDisplayMode.Feature.BETTER_BALANCE -> {
                        // If the fragment's plans list has no such plan, the plan stays unchanged.
                        val planItem = fragment.plans.find {
                            it.lossPlan == MealPlan2.BETTER_BALANCE
                        }
                        if (planItem != null) {
                            fragment.updatePlan(planItem)
                        }
                    }
                    UpgradeProFragment.FeatureDisplayMode.Feature.KETO -> {
                        val planItem = fragment.plans.find {
                            it.lossPlan == MealPlan2.KEEPING_KETO
                        }
                        if (planItem != null) {
                            fragment.updatePlan(planItem)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onPlanSelected(item: PlanItem) {
        val user = fragment.viewModel.userRepository.user
        when {
            // user?.isPro == false is false for a null user, so an unknown user skips the upgrade
            // screen and gets the plan applied in the else branch.
            item.lossPlan == MealPlan2.BETTER_BALANCE && user?.isPro == false -> {
                fragment.startFragment(
                    UpgradeProFragment.create(
                        null,
                        "Onboarding - All Plans",
                        true,
                        UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                            UpgradeProFragment.FeatureDisplayMode.Feature.BETTER_BALANCE
                        )
                    )
                )
            }
            item.lossPlan == MealPlan2.KEEPING_KETO && user?.isPro == false -> {
                fragment.startFragment(
                    UpgradeProFragment.create(
                        null,
                        "Onboarding - All Plans",
                        true,
                        UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                            UpgradeProFragment.FeatureDisplayMode.Feature.KETO
                        )
                    )
                )
            }
            else -> {
                // Reached for any other plan, for pro users and for a null user.
                fragment.updatePlan(item)
            }
        }
    }

    /**
     * The profile update runs for both outcomes. When the result is true, phone verification is
     * launched in the fragment's lifecycleScope, so it is cancelled with the fragment's lifecycle.
     */
    override fun onActivityResult(result: Boolean) {
        AnalyticsTracker2.updateUserProfile()
        if (result) {
            fragment.lifecycleScope.launch {
                fragment.showPhoneVerificationCoroutine()
            }
        } else {
            fragment.startTrackingTutorial()
        }
    }
}
