package com.evdanor.itb.business.repository

import api2.AccountApi
import api2.ApiClient
import app.analytics2.AnalyticsDispatcher
import app.callbacks4.ProgressRepository
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import notification.ApplicationHolder
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val server = StubServer()
    private lateinit var repository: UserRepository

    @Before
    fun setUp() {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        // setUser reports the user's devices to analytics, which the app's Koin container hands on.
        stopKoin()
        startKoin { modules(module { factory { AnalyticsDispatcher(arrayListOf()) } }) }
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        val db = DbHolder.db
        repository = UserRepository(
            ApiClient().apply { initialize() },
            db.userDao(),
            ApiClient.createService(AccountApi::class.java),
            ChecklistPrefsHolder.defaultInstance,
            db.subscriptionDao(),
            ProgressRepository(db.progressDao()),
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
        stopKoin()
    }

    @Test
    fun signUpThenLogInStoresTheUserAndRefusesAWrongPassword() {
        val created = repository.createAccount(User().apply {
            email = "cy@example.com"
            password = "pw-3"
            lossPlan = MealPlan2.KEEPING_KETO
            startWeightLbs = 190.0
            // Personal details from the sign-up form
            activityLevel = ActivityLevel.MODERATE
            heightInch = 66.0
            birthDate = DateTime(1990, 5, 17, 0, 0)
        }).blockingGet()
        // Sign-up keeps the issued credentials and the id as the signed-in user.
        val prefs = ChecklistPrefsHolder.defaultInstance
        assertEquals(created.id, prefs.accessToken)
        assertEquals(created.authId, prefs.userAuthId)
        assertEquals(190.0, created.recentWeight, 0.0)
        assertEquals(190.0, DbHolder.db.userDao().findById(created.id)!!.startWeightLbs, 0.0)

        // A wrong password is refused with 403; ErrorHandler reads the code and words a 403 itself.
        val error = runCatching { repository.login("cy@example.com", "wrong", null).blockingGet() }.exceptionOrNull()
        val apiError = ErrorHandler.handleException(error!!)
        assertEquals(403, apiError.errorCode)
        assertEquals("Server data error", apiError.errorMessage)

        val loggedIn = repository.login("cy@example.com", "pw-3", null).blockingGet()
        val stored = DbHolder.db.userDao().findById(created.id)!!
        assertEquals("cy@example.com", stored.email)
        assertNotNull(stored.loginDate)
        // Unset settings were filled in before the user was saved.
        assertNotNull(stored.weekStartDay)
        assertTrue(stored.dailyAllowance > 0.0)
        assertEquals(loggedIn.id, repository.getCachedUser()?.id)
    }
}
