package com.evdanor.itb.business.repository

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import api2.AccountApi
import api2.ApiClient
import app.callbacks4.ProgressRepository
import app.analytics2.AnalyticsDispatcher
import app.di2.appModule
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import database.DatabaseModule
import kotlinx.coroutines.runBlocking
import notification.ApplicationHolder
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.resetWorkManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncWorkerTest {
    private val server = StubServer()

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
        stopKoin()
    }

    @Test
    fun newAccountLogsInAndAnItemTrackedOfflineReachesTheServerThroughTheSyncWorker() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationHolder.application = app
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        val db = DbHolder.db
        val client = ApiClient().apply { initialize() }
        val users = UserRepository(
            client,
            db.userDao(),
            ApiClient.createService(AccountApi::class.java),
            ChecklistPrefsHolder.defaultInstance,
            db.subscriptionDao(),
            ProgressRepository(db.progressDao()),
        )
        // The app's modules that build, with the definitions still waiting in AppModuleRest.
        startKoin {
            modules(appModule, DatabaseModule.databaseModule, module {
                factory { AnalyticsDispatcher(arrayListOf()) }
                single { client }
                single { users }
                single<AppPreferences> { ChecklistPrefsHolder.defaultInstance }
            })
        }

        // Sign-up logs the new user in and keeps it on the device.
        val user = users.createAccount(User().apply {
            email = "di@example.com"
            password = "pw-4"
            lossPlan = MealPlan2.KEEPING_KETO
        }).blockingGet()
        assertEquals(user.id, ChecklistPrefsHolder.defaultInstance.accessToken)
        assertNotNull(db.userDao().findById(user.id))

        // Offline: one new diary entry, and one that an earlier sync already sent.
        fun item(id: String, synced: Boolean) = TrackerItem().apply {
            this.id = id
            userId = user.id
            name = id
            plan = MealPlan2.KEEPING_KETO
            trackerType = DiaryEntryType.BREAKFAST
            trackerDate = DateTime.now()
            dateCreated = trackerDate
            dateModified = trackerDate
            isSynced = synced
        }
        db.trackerItemDao().insertItem(item("eggs", false), item("toast", true))
        // A custom food, recipe and exercise made offline go up with it.
        db.foodDao().insertFoodArray(Food().apply { id = "oat-bar"; userId = user.id; name = "Oat bar"; sourceType = FoodSource.CUSTOM })
        db.recipeDao().insertRecipeArray(Recipe().apply { id = "stew"; ownerId = user.id; name = "Stew"; ingredients = arrayListOf() })
        db.activityDao().insertAll(Activity().apply { id = "run"; userId = user.id; name = "Run"; sourceType = FoodSource.CUSTOM })

        // The device is online: the sync's network constraint reads a validated internet connection.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // An earlier test's application may have set WorkManager up; this one starts it afresh.
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        SyncScheduler.scheduleSync(app)
        var state = WorkInfo.State.ENQUEUED
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            state = WorkManager.getInstance(app).getWorkInfosByTag("SyncWorker.OneTime").get().single().state
            if (state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)

        // Only the unsynced row went up, and the device now counts it as synced.
        val store = server.store()
        val session = store.authenticate(user.authId, user.authSecret)
        fun sent(table: String) = store.syncInit(session, table, 1).getAsJsonArray(table).map { it.asJsonObject["id"].asString }
        assertEquals(listOf("eggs"), sent("trackerItem"))
        assertEquals(listOf("oat-bar"), sent("food"))
        assertEquals(listOf("stew"), sent("recipe"))
        assertEquals(listOf("run"), sent("activity"))
        runBlocking {
            assertTrue(db.trackerItemDao().getUnsyncedItems(user.id).isEmpty())
            assertTrue(db.foodDao().getUnsyncedFoods(user.id).isEmpty())
            assertTrue(db.recipeDao().getUnsyncedRecipes(user.id).isEmpty())
            assertTrue(db.activityDao().getUnsyncedActivities(user.id, FoodSource.CUSTOM).isEmpty())
        }
    }
}
