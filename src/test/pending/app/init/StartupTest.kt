package app.init

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalyticsDispatcher
import androidx.work.WorkManager
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.evdanor.itb.business.ui.DeepLinkActivity
import com.evdanor.itrackbitesplus.ITBApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    private val app: ITBApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun startLoadsTheModulesAndForegroundSchedulesSync() {
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Context>())
        assertNotNull(koin.get<AnalyticsDispatcher>())
        app.onForeground(1)
        val work = WorkManager.getInstance(app).getWorkInfosByTag("SyncWorker.OneTime").get()
        assertEquals(1, work.size)
        assertFalse(work[0].state.isFinished)
    }

    @Test
    fun appsFlyerDeepLinkOpensItsPathInDeepLinkActivity() {
        val listener = AppsFlyerLib.getInstance().deepLinkListener
        listener.onDeepLinking(DeepLinkResult(DeepLink("Recipe", JSONObject().put("rid", "77")), DeepLinkResult.Status.FOUND, null))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, started.component?.className)
        assertEquals("https://links.mealapp.example/recipe?rid=77", started.dataString)

        listener.onDeepLinking(DeepLinkResult(DeepLink(null, JSONObject()), DeepLinkResult.Status.FOUND, null))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
