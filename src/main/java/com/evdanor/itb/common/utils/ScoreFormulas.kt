package com.evdanor.itb.common.utils

import com.evdanor.itb.common.db.entities.User

/** The user's weight figures the weight screen keeps, in pounds; written from TrackWeightFragment's calls. */
object ScoreFormulas {
    @JvmStatic
    fun getTrackerStartWeight(user: User): Double = user.startWeightLbs

    @JvmStatic
    fun getCurrentWeight(user: User): Double = user.recentWeight

    @JvmStatic
    fun getGoalWeight(user: User): Double = user.goalWeightLbs

    /** The current weight less the start weight: negative when the user lost weight. */
    @JvmStatic
    fun getWeightChange(user: User): Double = getCurrentWeight(user) - getTrackerStartWeight(user)
}
