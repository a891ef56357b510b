package com.evdanor.itb.common.job

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import billing.acknowledge.SubscriptionVariant
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.utils.AppDefaults
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.PriceVariantConfig
import com.evdanor.itrackbitesplus.ITBApplication
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import notification.ApplicationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import testing.resetWorkManager

/**
 * J54's price test and Smart Search flag: the start schedules both; the server's price group reaches what the upgrade
 * screen reads, and its "smart" group is stored on the user.
 */
@RunWith(RobolectricTestRunner::class)
class PriceTestingWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<ITBApplication>()

    @Test
    fun theStartSchedulesThePriceTestAndTheSmartSearchFlag() {
        ApplicationHolder.application = app
        val server = StubServer()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        // The client fixes its server when its service is built.
        Loaders.loader.initialize()
        try {
            val created = server.store().createAccount(JsonObject().apply {
                addProperty("email", "price@example.com")
                addProperty("password", "pw-9")
            })
            val id = created.get("id").asString
            ChecklistPrefsHolder.defaultInstance.apply {
                userAuthId = created.get("authId").asString
                userAuthSecret = created.get("authSecret").asString
                removeKey(id)
            }
            DbHolder.db.userDao().insertUsers(User.createUserV2(1).apply { this.id = id; isSmartSearch = false })
            server.store().setPriceVariant(id, JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "7")
                    addProperty("name", "smart search")
                    addProperty("active", true)
                    addProperty("status", 0)
                    add("group", JsonObject().apply {
                        addProperty("id", "s1")
                        addProperty("name", "smart")
                        addProperty("experimentId", "7")
                    })
                })
            })
            server.store().setExperiment(created.get("id").asString, 4, JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "4")
                    addProperty("name", "upgrade prices")
                    addProperty("active", true)
                    addProperty("status", 0)
                    add("group", JsonObject().apply {
                        addProperty("id", "g3")
                        addProperty("name", PriceVariant.SIDE_BY_SIDE_SAVE_NAME)
                        addProperty("experimentId", "4")
                    })
                })
            })
            resetWorkManager()
            WorkManager.initialize(app, Configuration.Builder().build())
            app.onForeground(1)
            val workManager = WorkManager.getInstance(app)
            assertEquals(1, workManager.getWorkInfosByTag("Price Testing").get().size)
            assertEquals(1, workManager.getWorkInfosByTag("Smart Search").get().size)

            // Run now and online.
            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            workManager.enqueue(OneTimeWorkRequest.Builder(PriceTestingWorker::class.java).build())
            workManager.enqueue(OneTimeWorkRequest.Builder(SmartSearchWorker::class.java).build())
            val end = System.currentTimeMillis() + 60_000
            while ((PriceVariantConfig.currentGroup == null || DbHolder.db.userDao().findById(id)?.isSmartSearch != true) &&
                System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
            assertEquals("g3", PriceVariantConfig.currentGroup?.id)
            assertTrue(DbHolder.db.userDao().findById(id)!!.isSmartSearch)
            // A side-by-side group without products of its own offers the default pair, in the group's layout.
            assertEquals(SubscriptionVariant.SIDE_BY_SIDE_SAVE, AppDefaults.defaultLayout)
            assertEquals(PriceVariant.defaultSideBySideProducts.map { it.productId }, AppDefaults.defaultProductNames)
        } finally {
            PriceVariantConfig.currentGroup = null
            AppDefaults.defaultLayout = SubscriptionVariant.SIDE_BY_SIDE
            ChecklistPrefsHolder.defaultInstance.apply { userAuthId = ""; userAuthSecret = ""; removeKey(null) }
            System.clearProperty("api.base.url")
            server.stop()
        }
    }
}
