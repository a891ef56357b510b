package com.selrovan.health

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import api2.ApiClient
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.health.HostHealthConnect
import stubs.server.StubServer
import testing.resetWorkManager
import java.time.Instant
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class HealthConnectTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        System.setProperty("health.connect.client", HostHealthConnect::class.java.name)
    }

    @After
    fun tearDown() {
        System.clearProperty("health.connect.client")
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(activity: Activity) = nodes(activity.window.decorView)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun tap(activity: Activity, label: String) {
        val node = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.children.flatMap {
                    it.config.getOrNull(SemanticsProperties.Text).orEmpty()
                }).any { it.text == label }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectingGrantsTheHostsPermissionsAndTheSyncImportsItsStepsAndWeight() {
        val koin = GlobalContext.get()
        koin.get<ApiClient>().initialize()
        val users = koin.get<UserRepository>()
        val user = users.createAccount(User().apply {
            email = "hc@example.com"
            password = "pw-9"
            startWeightLbs = 190.0
        }).blockingGet()
        users.setUser(user)

        val controller = Robolectric.buildActivity(HealthConnectActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity).contains("Share your health data"))

        // The request goes to the host; the user allows it there.
        tap(activity, "ALLOW ACCESS")
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size))
        // The host's answer is read off the main thread: wait for the screen to show it.
        val end = System.currentTimeMillis() + 10_000
        while (!texts(activity).contains("Connected") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(texts(activity).contains("Connected"))
        tap(activity, "BACK TO SETTINGS")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("com.healthconnect.has_all_permissions", false))

        // The settings screen marks the user connected on that result; the host holds today's steps and a weight.
        user.isConnectedHealthKit = true
        val now = Instant.now()
        runBlocking {
            HostHealthConnect(app).insertRecords(listOf(
                StepsRecord(now.minusSeconds(60), ZoneOffset.UTC, now.minusSeconds(30), ZoneOffset.UTC, 4321, Metadata.manualEntry()),
                WeightRecord(now.minusSeconds(10), ZoneOffset.UTC, Mass.pounds(182.0), Metadata.manualEntry()),
            ))
        }
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        SyncScheduler.scheduleSync(app)
        val today = DateTime.now()
        var steps: String? = null
        for (i in 0 until 400) {
            ShadowLooper.idleMainLooper()
            steps = runCatching {
                DbHolder.db.trackerItemDao().streamLatestItem(today.withTimeAtStartOfDay(), today.millisOfDay().withMaximumValue(),
                    user.id, user.lossPlan, DiaryEntryType.HEALTHKIT).blockingGet().description
            }.getOrNull()
            if (steps != null && DbHolder.db.progressDao().getProgress(today.plusDays(1), user.id) != null) break
            Thread.sleep(50)
        }
        assertEquals("4321 steps", steps)
        assertEquals(182.0, DbHolder.db.progressDao().getProgress(today.plusDays(1), user.id)!!.weightLbs, 0.01)
    }
}
