package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.MealPlan

class MealPlanSource2(
    val owner: MealPlanRepository,
    val caseIndex: Int
) : bf.g0_2 {

    /**
     * Both cases emit the cached plan, or MealPlan.empty when the subject holds nothing, so
     * subscribers never receive null.
     */
    override fun subscribe(emitter: bf.e0_2) {
        when (caseIndex) {
            0 -> {
                val mealPlan = owner.mealPlanSubject.e() as MealPlan?
                if (mealPlan != null && mealPlan != MealPlan.empty) {
                    emitter.onSuccess(mealPlan)
                } else {
                    emitter.onSuccess(MealPlan.empty)
                }
            }

            else -> {
                val mealPlan = owner.mealPlanSubject.e() as MealPlan?
                if (mealPlan != null && mealPlan != MealPlan.empty) {
                    emitter.onSuccess(mealPlan)
                } else {
                    emitter.onSuccess(MealPlan.empty)
                }
            }
        }
    }
}
