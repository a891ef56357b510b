package com.evdanor.itb.common.db

import android.app.Application
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.WeekStartDay
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDaoTest {

    @Test
    fun savesAndLoadsUserThroughTheAppDatabase() {
        // DbHolder reads the database that DatabaseProvider opened for the running Application.
        val userDao = DbHolder.db.userDao()
        val user = User.createUserV2(1).apply {
            username = "ann"
            lossPlan = MealPlan2.KEEPING_KETO
            weekStartDay = WeekStartDay.MONDAY
            startWeightLbs = 182.5
            birthDate = DateTime(1990, 5, 17, 0, 0)
            isShowWeightProgress = true
        }

        userDao.insertUsers(user)
        val back = userDao.getUserById(user.id).blockingGet()

        assertEquals("ann", back.username)
        assertEquals(MealPlan2.KEEPING_KETO, back.getLossPlan())
        assertEquals(WeekStartDay.MONDAY, back.weekStartDay)
        assertEquals(182.5, back.startWeightLbs, 0.0)
        assertEquals(user.birthDate.millis, back.birthDate.millis)
        assertTrue(back.isShowWeightProgress)
        assertNull(userDao.findById("nobody"))
    }
}
