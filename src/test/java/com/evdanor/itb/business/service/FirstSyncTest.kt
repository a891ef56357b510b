package com.evdanor.itb.business.service

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import api2.Loaders
import app.adapters.DateTimeAdapter
import app.engine.SyncTableConsumer
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.business.repository.SyncState
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.SyncData
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import notification.ApplicationHolder
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import testing.resetWorkManager

@RunWith(RobolectricTestRunner::class)
class FirstSyncTest {
    private val server = StubServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
        ChecklistPrefsHolder.defaultInstance.clear()
    }

    // J50: a new device's first sync fetches each of the user's tables from the server, page by page, into the
    // device's database, as log-in starts it for a user who never synced (one SyncInitWorker a table); once every
    // table is done the sync counts as complete and later notes go up.
    @Test
    fun aNewDevicesFirstSyncFetchesEachTablePageByPage() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
        val store = server.store()
        val account = store.createAccount(gson.toJsonTree(User.createUserV2(1).apply {
            email = "nd@example.com"; password = "pw-6"; birthDate = DateTime(1990, 5, 17, 0, 0)
        }).asJsonObject)
        // Another device synced 150 custom foods (two pages).
        val foods = JsonArray().apply {
            repeat(150) { add(gson.toJsonTree(Food().apply { id = "food-$it"; name = "Food $it"; sourceType = FoodSource.CUSTOM })) }
        }
        store.sync(store.authenticate(account["authId"].asString, account["authSecret"].asString),
            JsonObject().apply { add("packet", JsonObject().apply { add("food", foods) }) })
        val user = GlobalContext.get().get<UserRepository>().login("nd@example.com", "pw-6", null).blockingGet()

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        SyncData.InitSyncTables.entries.forEach(SyncTableConsumer(app, 1))
        val unfinished = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (WorkManager.getInstance(app).getWorkInfos(unfinished).get().isEmpty()) break
            Thread.sleep(50)
        }
        val done = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.SUCCEEDED)).get()
        assertEquals(SyncData.InitSyncTables.entries.size, done.size)
        assertEquals("Food 0", DbHolder.db.foodDao().getFoodById("food-0")?.name)
        assertEquals("Food 149", DbHolder.db.foodDao().getFoodById("food-149")?.name)
        assertEquals(user.id, DbHolder.db.foodDao().getFoodById("food-149")?.userId)

        // With every table done the first sync is complete, and two notes added afterwards go up through the
        // sync that the app schedules for unsynced records.
        assertEquals(SyncState.COMPLETED, GlobalContext.get().get<InitSyncTracker>().syncState.value)
        val trackers = GlobalContext.get().get<TrackerRepository>()
        for (day in listOf(DateTime.now().minusDays(1), DateTime.now())) {
            trackers.saveTrackerItem(TrackerItem.createTrackerItemForNote(day, user, DiaryEntryType.NOTE)).blockingAwait()
        }
        (app as ApplicationHolder).updateCount(2)
        var state = WorkInfo.State.ENQUEUED
        while (System.currentTimeMillis() < end && !state.isFinished) {
            ShadowLooper.idleMainLooper()
            state = WorkManager.getInstance(app).getWorkInfosByTag("SyncWorker.OneTime").get().single().state
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        val session = store.authenticate(user.authId, user.authSecret)
        assertEquals(2, store.syncInit(session, "trackerItem", 1).getAsJsonArray("trackerItem").size())
    }
}
