/*
 * Computes one user's points and nutrition balance for a given day and holds the result as plain
 * public fields. The two-argument constructor stores the date and calls calculate, which loads the
 * tracker items for the week around that date and groups them by day. It passes them to
 * PointsUtils.calculateBalance and copies each returned value into this instance. The no-argument
 * constructor leaves every figure at zero and trackDate null. The macro methods turn
 * caloriesAllowance into gram targets from a percentage share.
 */
package com.evdanor.itb.common.entities

import android.util.SparseArray
import app.util.AppUtils
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.SyncRepository
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NutritionHelper
import effects.PointsUtils
import org.joda.time.DateTime

class Balance {
    @JvmField
    var activityRemaining: Double = 0.0
    @JvmField
    var dailyRemaining: Double = 0.0
    @JvmField
    var dailyConsumed: Double = 0.0
    @JvmField
    var dailyAllowance: Double = 0.0
    @JvmField
    var weeklyRemaining: Double = 0.0
    @JvmField
    var activityEarned: Double = 0.0
    @JvmField
    var caloriesAllowance: Double = 0.0
    @JvmField
    var caloriesConsumed: Double = 0.0
    @JvmField
    var fatConsumed: Double = 0.0
    @JvmField
    var carbsConsumed: Double = 0.0
    @JvmField
    var proteinsConsumed: Double = 0.0

    /**
     * Only the two-argument constructor sets this; calculate dereferences it with !!, so calculate
     * must never run on an instance made by the empty constructor.
     */
    private var trackDate: DateTime? = null

    constructor()

    constructor(trackDate: DateTime, user: User) {
        this.trackDate = trackDate

        // calculate returns a separate Balance, so its values are copied field by field below; any
        // new field must also be copied here or it stays 0.0.
        val balance = calculate(user)

        activityRemaining = balance.activityRemaining
        dailyRemaining = balance.dailyRemaining
        dailyConsumed = balance.dailyConsumed
        dailyAllowance = balance.dailyAllowance
        weeklyRemaining = balance.weeklyRemaining
        activityEarned = balance.activityEarned
        caloriesAllowance = balance.caloriesAllowance
        caloriesConsumed = balance.caloriesConsumed
        fatConsumed = balance.fatConsumed
        carbsConsumed = balance.carbsConsumed
        proteinsConsumed = balance.proteinsConsumed
    }

    private fun calculate(user: User): Balance {
        val trackDate = trackDate!!
        // Uses the user's settings as of trackDate for the week start day, while the item query
        // below filters on the passed user's id and lossPlan.
        val asOfUser = SyncRepository.getUserAsOfDate(user, trackDate)
        val sowWeek = AppUtils.adjustToWeekday(trackDate, asOfUser.weekStartDay)
        val stepValue = NutritionHelper.FRACTION_VALUES

        // The window is seven days, from the start of the week's first day to the end of the sixth
        // day after it, so items on all seven days are included.
        val firstDay = sowWeek.withTimeAtStartOfDay()
        val lastDay = NutritionHelper.endOfDay(firstDay.plusDays(6))
        val itemDao = DbHolder.db.database.trackerItemDao()
        val progressDao = DbHolder.db.database.progressDao()

        val week = itemDao.getItemsForPeriod(firstDay, lastDay, user.id, user.lossPlan)
        // group the week's items by day of year
        val itemsMap = SparseArray<MutableList<TrackerItem>>()
        for (item in week) {
            // Items without a tracker date all go into one bucket under key -1.
            val key = item.trackerDate?.dayOfYear ?: -1
            val itemEntityData = itemsMap[key]
            if (itemEntityData != null) {
                itemEntityData.add(item)
            } else {
                val newEntity: MutableList<TrackerItem> = ArrayList()
                newEntity.add(item)
                itemsMap.put(key, newEntity)
            }
        }

        // Both the dated user and the passed user are handed on, together with the progress DAO
        // and the per-day map.
        return PointsUtils.calculateBalance(
            trackDate,
            asOfUser,
            user,
            progressDao,
            itemsMap
        )
    }

    /**
     * stepRatio is a percentage of the calorie allowance, and 4 kcal per gram turns it into grams,
     * e.g. 2000 kcal at 30 gives 2000 * 30 / 100 / 4 = 150 g.
     */
    fun proteinAllowance(stepRatio: Int): Double {
        return caloriesAllowance * stepRatio / 100.0 / 4.0
    }

    fun carbsAllowance(stepRatio: Int): Double {
        return caloriesAllowance * stepRatio / 100.0 / 4.0
    }

    /**
     * Fat uses 9 kcal per gram, so 2000 kcal at 30 gives 600 / 9, about 66.7 g.
     */
    fun fatAllowance(stepRatio: Int): Double {
        return caloriesAllowance * stepRatio / 100.0 / 9.0
    }

    override fun toString(): String {
        return "Balance{" +
                "trackDate=" + trackDate +
                ", activityRemaining=" + activityRemaining +
                ", dailyRemaining=" + dailyRemaining +
                ", dailyConsumed=" + dailyConsumed +
                ", dailyAllowance=" + dailyAllowance +
                ", weeklyRemaining=" + weeklyRemaining +
                ", activityEarned=" + activityEarned +
                ", caloriesConsumed=" + caloriesConsumed +
                ", fatConsumed=" + fatConsumed +
                ", carbsConsumed=" + carbsConsumed +
                ", proteinsConsumed=" + proteinsConsumed +
                '}'
    }
}
