/*
 * Reads the repository's current meal plan from mealPlanSubject at subscription time and completes
 * the Single with it, or with MealPlan.empty when nothing is held; every caseIndex takes this same
 * path.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.MealPlan

class MealPlanSource2(
    val owner: MealPlanRepository,
    val caseIndex: Int
) : io.reactivex.SingleOnSubscribe<MealPlan> {

    override fun subscribe(emitter: io.reactivex.SingleEmitter<MealPlan>) {
        when (caseIndex) {
            0 -> {
                val mealPlan = owner.mealPlanSubject.value
                // Null and the empty plan both lead to MealPlan.empty, so subscribers never
                // receive null.
                if (mealPlan != null && mealPlan != MealPlan.empty) {
                    emitter.onSuccess(mealPlan)
                } else {
                    emitter.onSuccess(MealPlan.empty)
                }
            }

            else -> {
                val mealPlan = owner.mealPlanSubject.value
                if (mealPlan != null && mealPlan != MealPlan.empty) {
                    emitter.onSuccess(mealPlan)
                } else {
                    emitter.onSuccess(MealPlan.empty)
                }
            }
        }
    }
}
