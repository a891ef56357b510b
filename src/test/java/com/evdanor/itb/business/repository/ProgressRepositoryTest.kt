package com.evdanor.itb.business.repository

import com.evdanor.itb.business.bean.DeluxeWeight
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.local.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
class ProgressRepositoryTest {

    // The signed-in user's weigh-ins of a range are read, then filled to one a day: a day without
    // a weigh-in carries the last weight forward and is flagged.
    @Test
    fun aRangesWeighInsAreFilledToOneADay() {
        RuntimeEnvironment.getApplication()
        val db = DatabaseProvider.get()
        val user = User.createUserV2(1)
        db.userDao().insertUsers(user)
        ChecklistPrefsHolder.defaultInstance.removeKey(user.id)
        val repository = GlobalContext.get().get<ProgressRepository>()
        val start = DateTime(2024, 3, 1, 0, 0)
        fun weighIn(id: String, day: Int, lbs: Double, deleted: Boolean = false) = Progress().apply {
            this.id = id
            userId = user.id
            trackerDate = start.plusDays(day).withHourOfDay(8)
            dateCreated = trackerDate
            weightLbs = lbs
            isDeleted = deleted
        }
        db.progressDao().insertProgress(weighIn("w1", 0, 200.0), weighIn("w2", 3, 196.0),
            weighIn("w3", 4, 150.0, deleted = true), weighIn("w4", 9, 190.0))
        val end = start.plusDays(4).millisOfDay().withMaximumValue()

        val tracked = repository.observeProgress(start, end).blockingFirst()
        assertEquals(listOf("w1", "w2"), tracked.map { it.id })

        val weight = DeluxeWeight().apply { withMilestones = tracked.map { ProgressCompat.create(it) } }
        val filled = (FillMissingDaysMapper(repository, start, end, user, 0).apply(weight) as DeluxeWeight).filled
        assertEquals(listOf(200.0, 200.0, 200.0, 196.0, 196.0), filled.map { it.weightLbs })
        assertEquals(listOf(false, true, true, false, true), filled.map { it.flag })
        assertEquals(listOf(1, 2, 3, 4, 5), filled.map { it.trackerDate.dayOfMonth })
    }
}
