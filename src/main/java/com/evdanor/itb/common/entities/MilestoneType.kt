/*
 * Defines weight-loss milestones and works out which ones each progress entry reaches. Each
 * constant carries a rank (order) that differs from its declaration position, a label, and a
 * threshold that is either pounds lost or a fraction of the way to goal. calculateMilestones
 * writes its results onto the Progress objects themselves, and calculateNewMilestoneHit then reads
 * the result on the first entry, so it only gives a meaningful answer after the former has run on
 * the same list. fromOrdinal works on declaration position, while sort and milestone ranking use
 * order.
 */
package com.evdanor.itb.common.entities

import androidx.annotation.WorkerThread
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User

/**
 * order ranks milestones from smallest to biggest achievement; GOAL ranks highest at 13 and NONE
 * lowest at 0.
 */
enum class MilestoneType(private val order: Int, val eventName: String, val value: Double) {
    WEIGHT_NONE(0, "", 0.0),
    WEIGHT_FIRST_FIVE(2, "First 5lbs", 5.0),
    WEIGHT_FIVE(3, "5lbs", 5.0),
    WEIGHT_TEN(5, "10lbs", 10.0),
    WEIGHT_FIVE_PERCENT(1, "5%", 0.05),
    WEIGHT_TEN_PERCENT(4, "10%", 0.10),
    WEIGHT_FIFTY(9, "50lbs", 50.0),
    WEIGHT_GOAL(13, "Goal", 0.0),
    WEIGHT_TWENTY_FIVE_PERCENT(6, "25%", 0.25),
    WEIGHT_TWENTY_FIVE(7, "25lbs", 25.0),
    WEIGHT_FIFTY_PERCENT(8, "50%", 0.50),
    WEIGHT_SEVENTY_FIVE_PERCENT(10, "75%", 0.75),
    WEIGHT_SEVENTY_FIVE(11, "75lbs", 75.0),
    WEIGHT_HUNDRED(12, "100lbs", 100.0);

    companion object {
        @WorkerThread
        fun calculateMilestones(
            progressList: List<Progress>,
            user: User,
        ): List<Progress> {
            // Calculate any missing milestones.
            val startWeight = user.startWeightLbs.roundToDecimals(1)
            val goalWeight = user.goalWeightLbs.roundToDecimals(1)
            val previouslyHitMilestones = mutableSetOf<MilestoneType>()
            // Walks from the last entry to the first, carrying every milestone already reached so
            // that each is awarded at most once; the entry processed last is the first in
            // progressList.
            progressList.asReversed().forEach { p ->
                val w = p.weightLbs
                // Fraction of the way from start to goal, clamped to 0..1: start 200, goal 150 and
                // weight 180 give (180-200)/(150-200) = 0.4.
                var percentToGoal = (w - startWeight) / (goalWeight - startWeight)
                if (percentToGoal > 1) percentToGoal = 1.0
                if (percentToGoal < 0) percentToGoal = 0.0

                // Collect milestones reached at this weight
                val hitMilestones = mutableSetOf<MilestoneType>()
                if (w <= goalWeight) {
                    if (!previouslyHitMilestones.contains(WEIGHT_GOAL)) {
                        hitMilestones.add(WEIGHT_GOAL)
                    }
                }

                if (startWeight - w >= WEIGHT_HUNDRED.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_HUNDRED)) {
                        hitMilestones.add(WEIGHT_HUNDRED)
                    }
                }

                if (startWeight - w >= WEIGHT_SEVENTY_FIVE.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_SEVENTY_FIVE)) {
                        hitMilestones.add(WEIGHT_SEVENTY_FIVE)
                    }
                }

                if (percentToGoal >= WEIGHT_SEVENTY_FIVE_PERCENT.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_SEVENTY_FIVE_PERCENT)) {
                        hitMilestones.add(WEIGHT_SEVENTY_FIVE_PERCENT)
                    }
                }

                if (startWeight - w >= WEIGHT_FIFTY.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_FIFTY)) {
                        hitMilestones.add(WEIGHT_FIFTY)
                    }
                }

                if (percentToGoal >= WEIGHT_FIFTY_PERCENT.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_FIFTY_PERCENT)) {
                        hitMilestones.add(WEIGHT_FIFTY_PERCENT)
                    }
                }

                if (startWeight - w >= WEIGHT_TWENTY_FIVE.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_TWENTY_FIVE)) {
                        hitMilestones.add(WEIGHT_TWENTY_FIVE)
                    }
                }

                if (percentToGoal >= WEIGHT_TWENTY_FIVE_PERCENT.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_TWENTY_FIVE_PERCENT)) {
                        hitMilestones.add(WEIGHT_TWENTY_FIVE_PERCENT)
                    }
                }

                if (startWeight - w >= WEIGHT_TEN.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_TEN)) {
                        hitMilestones.add(WEIGHT_TEN)
                    }
                }

                if (percentToGoal >= WEIGHT_TEN_PERCENT.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_TEN_PERCENT)) {
                        hitMilestones.add(WEIGHT_TEN_PERCENT)
                    }
                }

                // The first 5 lb drop earns FIRST_FIVE; a later entry still 5 lb or more below
                // start earns WEIGHT_FIVE once.
                if (startWeight - w >= WEIGHT_FIVE.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_FIRST_FIVE)) {
                        hitMilestones.add(WEIGHT_FIRST_FIVE)
                    } else if (!previouslyHitMilestones.contains(WEIGHT_FIVE)) {
                        hitMilestones.add(WEIGHT_FIVE)
                    }
                }

                if (percentToGoal >= WEIGHT_FIVE_PERCENT.value) {
                    if (!previouslyHitMilestones.contains(WEIGHT_FIVE_PERCENT)) {
                        hitMilestones.add(WEIGHT_FIVE_PERCENT)
                    }
                }

                val prev = previouslyHitMilestones.maxByOrNull { m -> m.order } ?: WEIGHT_NONE
                // Only milestones ranked above the best one already held count as new. Continuing
                // the example, 180 lb hits TWENTY_FIVE_PERCENT, TEN, TEN_PERCENT, FIRST_FIVE and
                // FIVE_PERCENT, best order 6; a next entry at 175 hits FIFTY_PERCENT, TWENTY_FIVE
                // and WEIGHT_FIVE, but WEIGHT_FIVE (order 3) is dropped because it is not above 6.
                val newlyHit = hitMilestones.filter { m -> m.order > prev.order }
                p.hitMilestones = newlyHit
                p.milestoneType = newlyHit.maxByOrNull { m -> m.order } ?: WEIGHT_NONE
                // All hits, including those filtered out above, are remembered, so they are never
                // awarded later.
                previouslyHitMilestones.addAll(hitMilestones)
            }

            // Same list instance, with its entries changed in place.
            return progressList
        }

        fun calculateNewMilestoneHit(progressList: List<Progress>): MilestoneType {
            // An empty list gives WEIGHT_NONE.
            return progressList.firstOrNull()?.milestoneType ?: WEIGHT_NONE
        }

        fun fromOrdinal(ordinal: Int): MilestoneType? {
            // Matches on declaration position, not order: 4 gives WEIGHT_FIVE_PERCENT, and
            // anything outside 0 to 13 gives null.
            return MilestoneType.entries.firstOrNull { it.ordinal == ordinal }
        }

        fun sort(milestoneTypeList: List<MilestoneType>): List<MilestoneType> {
            return milestoneTypeList.sortedBy { it.order }
        }
    }
}

/** Rounds half up to the given number of decimals, e.g. 3.14159 to 3.14. */
private fun Double.roundToDecimals(decimals: Int): Double {
    // For 1 decimal the scale is 10: 200.04 becomes round(2000.4) / 10 = 200.0.
    val scale = Math.pow(10.0, decimals.toDouble())
    return Math.round(this * scale) / scale
}
