package com.evdanor.itb.business.service

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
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
        val earlier = WorkManager.getInstance(app).getWorkInfosByTag("sync-health-service").get().map { it.id }
        SyncScheduler.scheduleSync(app)
        var state = WorkInfo.State.ENQUEUED
        for (i in 0 until 600) {
            ShadowLooper.idleMainLooper()
            state = WorkManager.getInstance(app).getWorkInfosByTag("sync-health-service").get().single { it.id !in earlier }.state
            if (state.isFinished) break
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
        // One WorkManager on this test's app for both syncs, as a device has one per process. A second instance on
        // the same database took the next sync's work too while it finished the last one, and its processor, finding
        // that work running under the other, set it back to ENQUEUED with a retry delay.
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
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
