/*
 * One click listener serves two screens, with the constructor setting kind: the meal-plan
 * constructor gives kind 0 and opens a plan card, and the group constructor gives kind 1 and
 * completes the join-community task. Both store their objects in the shared target and payload
 * fields, but in different order, and onClick casts them back by kind.
 */
package com.evdanor.itb.business.ui.setting

import android.os.Bundle
import android.view.View
import app.codeless.AppUtils
import com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.OnboardingTask

class PlanOrGroupClickListener : View.OnClickListener {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val payload: Any
    @JvmField
    val isPro: Boolean

    /**
     * Here target holds the fragment and payload holds the user.
     */
    constructor(fragment: JoinGroupSuccessFragment, user: User, isPro: Boolean) {
        this.kind = 1
        this.target = fragment
        this.payload = user
        this.isPro = isPro
    }

    /**
     * Here target holds the plan and payload holds the fragment, the reverse of the other
     * constructor.
     */
    constructor(isPro: Boolean, lossPlan: MealPlan2, fragment: WeightLossPlanFragment) {
        this.kind = 0
        this.isPro = isPro
        this.target = lossPlan
        this.payload = fragment
    }

    override fun onClick(view: View) {
        val pro = isPro
        val second = payload
        val first = target
        when (kind) {
            0 -> {
                val lossPlan = first as MealPlan2
                val fragment = second as WeightLossPlanFragment
                val planValue = lossPlan.value
                val bundle = Bundle()
                // The card gets the plan value and pro flag through its arguments. Plan changes
                // come back to the plan fragment's presenter.
                bundle.putInt("lossPlan", planValue)
                bundle.putBoolean("isPro", pro)
                val card = WeightLossCardFragment()
                card.arguments = bundle
                card.setOnPlanChangedListener(OnPlanChangedListener { fragment.presenter?.applyLossPlan(it) })
                fragment.startFragment(card)
            }

            else -> {
                val fragment = first as JoinGroupSuccessFragment
                val user = second as User
                // The task is marked complete before either exit path.
                fragment.viewModel.completeCheckList(user, OnboardingTask.JOIN_COMMUNITY)
                if (pro) {
                    if (AppUtils.canPopBackStack(fragment)) {
                        // With flags 0 the stack is popped down to the entry named
                        // CompleteTaskFragment, leaving that entry in place.
                        fragment.activity?.supportFragmentManager?.popBackStack("CompleteTaskFragment", 0)
                    }
                } else {
                    // Users without pro are logged out instead.
                    AppUtils.logOutFragment(fragment)
                }
            }
        }
    }
}
