package com.evdanor.itb.business.ui.upgradepro

import android.content.Intent
import android.os.Looper
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.entities.User
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** J44: the upgrade screen as the program opens it, behind the billing stand-in that answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class UpgradeProJobsTest {
    companion object {
        private val server = StubServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start(0)
            System.setProperty("api.base.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("api.base.url")
            server.stop()
        }
    }

    private fun logIn(email: String) {
        RuntimeEnvironment.getApplication()
        Loaders.loader.initialize()
        val account = User.createUserV2(1).apply { this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        GlobalContext.get().get<UserRepository>().login(email, "pw-1", null).blockingGet()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openUpgrade(): FragmentsActivity {
        val activity = Robolectric.buildActivity(FragmentsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentsActivity::class.java)
                .putExtra("name_fragment", UpgradeProFragment::class.java.name)
                .putExtra("source", "Settings")
                .putExtra("key-feature-highlight", UpgradeProFragment.FeatureDisplayMode.AllFeatures(true))
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun screen(activity: FragmentsActivity) = activity.supportFragmentManager.fragments.last()

    @Test
    fun upgradeStaysUnpaidAndRestoreFindsNothing() {
        logIn("pro@example.com")
        val activity = openUpgrade()
        val upgrade = screen(activity) as UpgradeProFragment
        assertEquals("Upgrade to Pro", upgrade.binding.c.text.toString())
        assertNotNull(upgrade.childFragmentManager.findFragmentByTag("features"))

        upgrade.binding.c.performClick()
        upgrade.binding.b.performClick()
        idleUntil { false }
        assertFalse(GlobalContext.get().get<UserRepository>().getCachedUser()!!.isPro)
    }

    /** The upsells that start the upgrade screen by class (home's upgrade button) get it in UpgradeProActivity. */
    @Test
    fun upgradeActivityHostsTheUpgradeScreenAndClosesUnpaid() {
        logIn("host@example.com")
        val activity = Robolectric.buildActivity(UpgradeProActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UpgradeProActivity::class.java).putExtra("source", "Home")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val upgrade = activity.supportFragmentManager.fragments.last() as UpgradeProFragment
        assertEquals("Upgrade to Pro", upgrade.binding.c.text.toString())
        upgrade.closeScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
