package com.evdanor.itb.business.ui.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.common.R
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.DbHolder
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.common.db.entities.User
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import testing.resetWorkManager

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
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

    @Before
    fun setUp() {
        resetWorkManager()
        // The app's client is built once per class loader: point it at the stand-in server.
        Loaders.loader.initialize()
    }

    /** Runs the main looper until [done] holds, while the log-in call runs on the io scheduler. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun logInFromTheLandingScreenStoresTheUserAndOpensHomeAndAWrongPasswordIsRefused() {
        // An account as sign-up makes it: the app's defaults, a birth date and a weight.
        val account = User.createUserV2(2).apply {
            email = "dee@example.com"
            password = "pw-4"
            birthDate = DateTime(1990, 5, 17, 0, 0)
            startWeightLbs = 190.0
        }
        val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
        val id = server.store().createAccount(gson.toJsonTree(account).asJsonObject).get("id").asString
        val activity = Robolectric.buildActivity(
            FragmentsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FragmentsActivity::class.java)
                .putExtra("name_fragment", LandingFragment::class.java.name)
        ).setup().get()
        val landing = activity.supportFragmentManager.findFragmentById(R.id.activity_container)!!
        landing.requireView().findViewById<View>(com.evdanor.itb.business.R.id.landing_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as LoginFragment
        val binding = FragmentLoginBinding.bind(login.requireView())

        binding.etEmail.setText("dee@example.com")
        binding.edtPassword.setText("wrong")
        binding.btnLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Incorrect email or password.", ShadowToast.getTextOfLatestToast())
        assertNull(DbHolder.db.userDao().findById(id))

        binding.edtPassword.setText(" pw-4 ")
        binding.btnLogin.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertNotNull(DbHolder.db.userDao().findById(id))
        assertEquals(
            "com.evdanor.itb.business.ui.home.HomeFragment",
            shadowOf(activity).nextStartedActivity.getStringExtra("name_fragment")
        )
    }
}
