package com.evdanor.itb.business.service

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.ChecklistPrefs
import events.SyncErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.resetWorkManager

@RunWith(RobolectricTestRunner::class)
class SyncHealthWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    class ErrorListener {
        val events = ArrayList<Any>()
        @Subscribe fun onError(event: SyncErrorEvent) { events.add(event) }
    }

    private fun runHealthSync(): WorkInfo.State {
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        val earlier = WorkManager.getInstance(app).getWorkInfosByTag("sync-health-service").get().map { it.id }
        SyncScheduler.scheduleSync(app)
        var state = WorkInfo.State.ENQUEUED
        for (i in 0 until 600) {
            ShadowLooper.idleMainLooper()
            state = WorkManager.getInstance(app).getWorkInfosByTag("sync-health-service").get().single { it.id !in earlier }.state
            if (state.isFinished) break
            // Work left waiting is handed to the schedulers again, as WorkManager does on a restart (off the main
            // thread, as it reads WorkManager's database).
            if (i % 100 == 99) thread { WorkManagerImpl.getInstance(app).rescheduleEligibleWork() }.join()
            Thread.sleep(50)
        }
        return state
    }

    @Test
    fun aFitbitErrorAsksForReAuthAndPostsItWhileAMissingUserFails() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val koin = GlobalContext.get()
        val users = koin.get<UserRepository>()

        // No stored user: the health sync fails and is not retried.
        assertEquals(WorkInfo.State.FAILED, runHealthSync())

        // The Fitbit override setting makes every Fitbit call fail with an API error.
        // The app's settings, as the container hands them to the worker.
        val prefs = (koin.get<AppPreferences>() as ChecklistPrefs).preferences
        prefs.edit().putBoolean("fitbit_api_override", true).commit()
        users.setUser(User().apply { name = "dee"; isConnectedFitbit = true })
        val listener = ErrorListener()
        koin.get<EventBus>().register(listener)
        // The Fitbit error is handled there; Health Connect still runs and the sync succeeds.
        assertEquals(WorkInfo.State.SUCCEEDED, runHealthSync())
        assertTrue(prefs.getBoolean("needsFitbitReAuth", false))
        assertEquals(listOf<Any>(SyncErrorEvent), listener.events)
        koin.get<EventBus>().unregister(listener)
        prefs.edit().remove("fitbit_api_override").remove("needsFitbitReAuth").commit()
    }
}
