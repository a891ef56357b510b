/*
 * Callback whose kind picks the branch: kind 0 identifies the goal-reached property from the last
 * progress in an array, doing nothing when the array is empty, while every other kind ignores the
 * throwable it gets and sets the captured user's phone to null.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.EventBus2
import app.analytics2.WeightGoalReached
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User

class UserActionFunction(
    private val user: User,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val progress = (p0 as Array<Progress>).lastOrNull()
                if (progress != null) {
                    EventBus2.identify(WeightGoalReached(progress.weightLbs <= user.goalWeightLbs))
                }
            }
            1 -> {
                p0 as Throwable?
                user.phone = null
            }
            else -> {
                p0 as Throwable?
                user.phone = null
            }
        }
        return Unit
    }
}
