package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.local.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
class ActivityRepositoryTest {

    // The bundled activities are read, given to the user and stored, so the user's list shows them.
    @Test
    fun bundledActivitiesAreStoredForTheUser() {
        RuntimeEnvironment.getApplication()
        val user = User.createUserV2(1)
        DatabaseProvider.get().userDao().insertUsers(user)
        val repository = GlobalContext.get().get<ActivityRepository>()

        val loaded = repository.loadActivitySources(user.id).blockingFirst() as List<*>

        assertTrue(loaded.isNotEmpty())
        val stored = DatabaseProvider.get().activityDao().getActivityById("activity-walking")
        assertEquals(user.id, stored.userId)
        assertEquals("Walking", stored.name)
    }
}
