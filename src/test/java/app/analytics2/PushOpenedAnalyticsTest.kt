package app.analytics2

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evdanor.itb.business.ui.DeepLinkActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import upload.AlertMessage

@RunWith(RobolectricTestRunner::class)
class PushOpenedAnalyticsTest {

    @Test
    fun aTappedCommunityPushReachesEachTracker() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dispatcher = GlobalContext.get().get<AnalyticsDispatcher>()
        assertEquals(
            listOf(BrazeAnalyticsTracker::class.java, AnalyticsTracker::class.java),
            dispatcher.handlers.map { it.javaClass }
        )
        val amplitude = AlertMessage.getInstance().events
        amplitude.clear()
        // The tap intent of a community push (event 5), as the notification factory builds it.
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(com.evdanor.itb.common.R.string.app_scheme)}://community/notifications"))
            .putExtra("is_push", true)
        Robolectric.buildActivity(DeepLinkActivity::class.java, tap).setup()

        val properties = amplitude.single { it.first == "CommunityPushNotificationOpened" }.second
        assertEquals("Push", (properties as JSONObject).getString("source"))
    }
}
