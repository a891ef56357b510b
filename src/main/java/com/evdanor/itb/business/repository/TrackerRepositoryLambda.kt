/*
 * Bundles two unrelated behaviours behind one function object, picked by kind. Kind 0 takes a User
 * and loads tracker items for a window set by rangeType around the date in first. It groups them
 * by day of year, computes each day's balance against that day's user state and returns a
 * SparseBooleanArray marking the days inside the streak band. Kind 1 takes edited text and passes
 * a new Instruction to the stored InstructionEditAction; the secondary constructor sets up this
 * case. Any other kind throws.
 */
package com.evdanor.itb.business.repository

import android.util.SparseArray
import android.util.SparseBooleanArray
import com.evdanor.itb.common.db.SyncRepository
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NutritionHelper
import com.quabetro.search.createrecipe.Instruction
import com.quabetro.search.createrecipe.InstructionEditAction
import logging.Logger2
import effects.PointsUtils
import org.joda.time.DateTime
import org.joda.time.Days
import kotlin.math.ceil

class TrackerRepositoryLambda(
    val rangeType: Int,
    val first: Any,
    val second: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * For kind 1, rangeType holds the position, first the action and second the original
     * Instruction.
     */
    constructor(
        clickListener: InstructionEditAction,
        position: Int,
        instruction: Instruction,
    ) : this(rangeType = position, first = clickListener, second = instruction, kind = 1)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val user = p1 as User
                val targetDate = first as DateTime
                val repository = second as TrackerRepository
                // Get start and end date based on selected range type
                val (startDate, endDate) = when (rangeType) {
                    // Range 20 and unknown types cover one day, 30 covers seven days from the
                    // target, and 10 covers 61 days before to 61 days after. Range 40 runs from
                    // the target to the end of its month.
                    20 -> targetDate.withTimeAtStartOfDay() to targetDate.millisOfDay().withMaximumValue()
                    30 -> targetDate.withTimeAtStartOfDay() to NutritionHelper.endOfDay(targetDate.plusDays(6))
                    10 -> (targetDate.minusDays(61)).withTimeAtStartOfDay() to
                            NutritionHelper.endOfDay(targetDate.plusDays(61))
                    40 -> targetDate.withTimeAtStartOfDay() to NutritionHelper.endOfDay(
                        targetDate.dayOfMonth().withMaximumValue()
                    )
                    else -> targetDate.withTimeAtStartOfDay() to targetDate.millisOfDay().withMaximumValue()
                }
                Logger2.log(
                    "TrackerRepository :%s",
                    "rangeStart${startDate.toString("yyyy-MM-dd HH:mm:ss")}rangeEnd${endDate.toString("yyyy-MM-dd HH:mm:ss")}"
                )
                // Fetch tracker items based on selected range
                val trackerItems = repository.trackerDao
                    .getItemsForPeriod(startDate, endDate, user.id, user.lossPlan)
                // The first item of a day creates its list and later ones append to it, and items
                // with no tracker date collect under key -1.
                val groupedTrackerItems = SparseArray<ArrayList<TrackerItem>>()
                trackerItems.forEach { item ->
                    val dayOfYear = item.trackerDate?.dayOfYear ?: -1
                    groupedTrackerItems[dayOfYear]?.add(item) ?: run {
                        groupedTrackerItems.put(dayOfYear, arrayListOf(item))
                    }
                }

                val mapString = SparseBooleanArray()
                // Compute daily balance in the range selected
                val daysAroundTarget = Days.daysBetween(startDate, endDate).days
                for (index in 0..daysAroundTarget) {
                    val dayUser = SyncRepository.getUserAsOfDate(user, startDate.plusDays(index))
                    val dailyBalance = PointsUtils.calculateBalance(
                        startDate.plusDays(index),
                        dayUser,
                        user,
                        repository.progressDao,
                        groupedTrackerItems
                    )
                    val useDecimal = dayUser.isUseDecimals
                    val addFivePercent = when {
                        // The bounds are strict. For an allowance of 25 without decimals, the
                        // upper bound is 25 + ceil(3.75) = 29 and the lower bound is 25 -
                        // ceil(2.5) = 22, so only consumption from 23 to 28 marks the day, and a
                        // zero allowance never does.
                        dailyBalance.dailyAllowance != 0.0 && dailyBalance.dailyConsumed < dailyBalance.dailyAllowance +
                                (0.15 * dailyBalance.dailyAllowance).let { if (useDecimal) it else ceil(it) } ->
                            // You will be eligible for a streak day if you stay within 15% above
                            // and 10% below the daily allowance.
                            dailyBalance.dailyConsumed > dailyBalance.dailyAllowance -
                                    (0.1 * dailyBalance.dailyAllowance).let { if (useDecimal) it else ceil(it) }
                        else -> false
                    }

                    // Set streak
                    mapString.put(startDate.plusDays(index).dayOfYear, addFivePercent)
                }

                // Keys are the day of year of each day in the range, so a date is looked up by its
                // dayOfYear.
                mapString
            }
            1 -> {
                val p1 = p1 as String
                val clickHandler = first as InstructionEditAction
                val clickListener = second as Instruction
                val position = rangeType
                // The new Instruction keeps the original id and takes the edited text as its
                // message.
                clickHandler.invoke(
                    position,
                    Instruction(
                        id = clickListener.id,
                        message = p1,
                    )
                )
                // The action's result is discarded, so this kind always yields Unit.
                Unit
            }
            else -> error("No TrackerRepositoryLambda body for kind $kind (TrackerRepositoryLambdaRest.kt)")
        }
    }
}
