package com.evdanor.itb.business.repository

import api2.ApiClient
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class TrackWeightTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun loggingAWeightStoresItUnsyncedAndGivesTheProgressHistory() {
        val koin = GlobalContext.get()
        // The app's client may have been built before this test's server started: build its service again.
        koin.get<ApiClient>().initialize()
        val user = koin.get<UserRepository>().createAccount(User().apply {
            email = "wy@example.com"
            password = "pw-7"
            lossPlan = MealPlan2.KEEPING_KETO
            startWeightLbs = 200.0
            goalWeightLbs = 170.0
        }).blockingGet()
        val day = DateTime(2026, 3, 2, 7, 0)
        val progress = Progress().apply {
            id = "w1"
            userId = user.id
            trackerDate = day
            weightLbs = 195.0
        }

        @Suppress("UNCHECKED_CAST")
        val history = koin.get<TrackerRepository>().saveProgress(progress, user).blockingFirst() as List<Progress>

        // The entry keeps its day, is stored unsynced, and the history the user reads back holds it as copies.
        val stored = DbHolder.db.progressDao().getProgress(day.withTimeAtStartOfDay().plusDays(1), user.id)!!
        assertEquals(195.0, stored.weightLbs, 0.0)
        assertFalse(stored.isSynced)
        assertEquals(listOf("w1" to 195.0), history.map { it.id to it.weightLbs })
        assertEquals(user.id, history[0].userId)
    }
}
