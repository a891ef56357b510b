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
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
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
import testing.resetWorkManager
import timber.log.Timber
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    private val app: ITBApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun startLoadsTheModulesAndForegroundSchedulesSync() {
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Context>())
        assertNotNull(koin.get<AnalyticsDispatcher>())
        // Each test starts WorkManager afresh, on this test's application.
        resetWorkManager()
        app.onForeground(1)
        val work = WorkManager.getInstance(app).getWorkInfosByTag("SyncWorker.OneTime").get()
        assertEquals(1, work.size)
        assertFalse(work[0].state.isFinished)
        // The health sync starts beside it.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("sync-health-service").get().size)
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

    @Test
    fun rxErrorsNoSubscriberTakesAreDroppedWhenExpectedAndLoggedOtherwise() {
        val logged = ArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged.add(message)
            }
        }
        Timber.plant(tree)
        try {
            RxJavaPlugins.onError(UndeliverableException(IOException("offline")))
            RxJavaPlugins.onError(UndeliverableException(IllegalStateException("broken")))
        } finally {
            Timber.uproot(tree)
        }
        assertEquals(listOf("broken"), logged)
    }
}
