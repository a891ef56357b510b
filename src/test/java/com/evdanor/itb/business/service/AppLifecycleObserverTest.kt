package com.evdanor.itb.business.service

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.resetWorkManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun healthSyncsAfter(minutes: Long, expected: Int): Int {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
        var count = -1
        for (i in 0 until 100) {
            count = WorkManager.getInstance(app).getWorkInfosByTag("sync-health-service").get().size
            if (count == expected) break
            Thread.sleep(20)
        }
        return count
    }

    @Test
    fun foregroundEnqueuesAHealthSyncEveryTenMinutesUntilTheAppStops() {
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val observer = GlobalContext.get().get<AppLifecycleObserver>()
        observer.onResume(owner)
        assertEquals(0, healthSyncsAfter(9, 0))
        assertEquals(1, healthSyncsAfter(1, 1))
        assertEquals(2, healthSyncsAfter(10, 2))
        // Once the app is in the background no further sync is queued.
        observer.onStop(owner)
        assertEquals(2, healthSyncsAfter(30, 3))
        // Back in the foreground, they start again.
        observer.onResume(owner)
        assertEquals(3, healthSyncsAfter(10, 3))
    }
}
