package com.evdanor.itb.business.service

import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evdanor.itb.business.ui.DeepLinkActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMessagingServiceTest {

    @Test
    fun pushPayloadBecomesANotificationThatOpensItsDeepLink() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(FCMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("_ab", "true")
            putString("t", "New reply")
            putString("a", "Someone answered your post")
            putString("extra", "{\"event\":\"5\"}")
        }
        service.onMessageReceived(RemoteMessage(data))

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 60_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val notification = manager.allNotifications.single()
        assertEquals("com.evdanor.itrackbitesplus.notification_default", notification.channelId)
        assertEquals("New reply", notification.extras.getCharSequence("android.title").toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(DeepLinkActivity::class.java.name, opened.component?.className)
        assertEquals("${app.getString(com.evdanor.itb.common.R.string.app_scheme)}://community/notifications", opened.dataString)
    }

    @Test
    fun postPushWithANumericPostIdLinksThatPost() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(FCMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("_ab", "true")
            putString("t", "New comment")
            putString("a", "Someone commented on your post")
            putString("extra", "{\"event\":\"1\",\"params\":\"{\\\"postId\\\":123}\"}")
        }))

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 60_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val opened = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        assertEquals("https://mealapp.example/post?id=123", opened.dataString)
    }
}
