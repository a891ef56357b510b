package com.evdanor.itb.common.entities

import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.WeekStartDay
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The home diary's Bites balance of a day, as TrackerRepository.getDailyTrackerItems gives it (PointsUtils.calculateBalance). */
@RunWith(RobolectricTestRunner::class)
class BalanceTest {

    @Test
    fun aDayOverItsAllowanceSpendsWeeklyBitesAndTodayKeepsTheRest() {
        val koin = GlobalContext.get()
        val user = User.createUserV2(1).apply {
            lossPlan = MealPlan2.SUGAR_SMART
            weekStartDay = WeekStartDay.MONDAY
            isManualAllowance = true
            dailyAllowance = 30.0
            weeklyAllowance = 35.0
            isUseDecimals = false
            extraAllowanceOrder = ExtraAllowanceType.USE_WEEKLY_FIRST
            atyAllowanceMethod = ActivityAllowance.USE_WEEKLY
        }
        val monday = DateTime(2026, 1, 5, 12, 0)
        fun item(id: String, day: Int, type: DiaryEntryType, points: Double) = TrackerItem().apply {
            this.id = id; userId = user.id; plan = user.lossPlan; trackerType = type; this.points = points
            trackerDate = monday.plusDays(day); dateCreated = trackerDate
        }
        DbHolder.db.userDao().insertUsers(user)
        DbHolder.db.trackerItemDao().insertItems(listOf(
            item("sun", -1, DiaryEntryType.DINNER, 50.0),        // the week before: not counted
            item("mon", 0, DiaryEntryType.LUNCH, 36.0),          // 6 over the daily 30
            item("tue", 1, DiaryEntryType.BREAKFAST, 20.0),
            item("run", 1, DiaryEntryType.ACTIVITY, 5.0),
            item("wed", 2, DiaryEntryType.SNACK, 11.6),          // whole Bites: counts as 12
        ))
        koin.get<UserRepository>().setUser(user)

        val balance = koin.get<TrackerRepository>().getDailyTrackerItems(monday.plusDays(2)).blockingFirst() as Balance

        assertEquals(12.0, balance.dailyConsumed, 1e-9)
        assertEquals(18.0, balance.dailyRemaining, 1e-9)
        assertEquals(29.0, balance.weeklyRemaining, 1e-9)
        assertEquals(5.0, balance.activityRemaining, 1e-9)
    }

    // On a calorie plan with activity first, the activity redeemed on an earlier day of the week is not redeemed again.
    @Test
    fun aCaloriePlanRedeemsOnlyTheActivityNotYetUsedThisWeek() {
        val koin = GlobalContext.get()
        val user = User.createUserV2(1).apply {
            lossPlan = MealPlan2.CALORIE_COMMAND
            weekStartDay = WeekStartDay.MONDAY
            isManualAllowance = true
            dailyAllowance = 1500.0
            weeklyAllowance = 700.0
            extraAllowanceOrder = ExtraAllowanceType.USE_ACTIVITY_FIRST
            atyAllowanceMethod = ActivityAllowance.USE_WEEKLY
        }
        val monday = DateTime(2026, 1, 5, 12, 0)
        fun item(id: String, day: Int, type: DiaryEntryType, points: Double) = TrackerItem().apply {
            this.id = id; userId = user.id; plan = user.lossPlan; trackerType = type; this.points = points
            trackerDate = monday.plusDays(day); dateCreated = trackerDate
        }
        DbHolder.db.userDao().insertUsers(user)
        DbHolder.db.trackerItemDao().insertItems(listOf(
            item("run", 0, DiaryEntryType.ACTIVITY, 100.0),
            item("mon", 0, DiaryEntryType.LUNCH, 1580.0),       // 80 over: from the run's 100
            item("tue", 1, DiaryEntryType.LUNCH, 1550.0),       // 50 over: the run's last 20, then 30 weekly
        ))
        koin.get<UserRepository>().setUser(user)

        val balance = koin.get<TrackerRepository>().getDailyTrackerItems(monday.plusDays(2)).blockingFirst() as Balance

        assertEquals(670.0, balance.weeklyRemaining, 1e-9)
        assertEquals(0.0, balance.activityRemaining, 1e-9)
    }
}
