package com.evdanor.itb.business.ui.onboarding

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.common.R
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.DbHolder
import api2.Loaders
import app.dialog.TipDialogManager
import app.adapters.DateTimeAdapter
import com.evdanor.itb.common.db.entities.User
import com.google.android.gms.auth.api.signin.GoogleAccountPickerActivity
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.time.Duration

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

    /** The landing screen's log-in link tapped: the log-in screen and its views. */
    private fun openLogIn(): Pair<FragmentsActivity, FragmentLoginBinding> {
        val activity = Robolectric.buildActivity(
            FragmentsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FragmentsActivity::class.java)
                .putExtra("name_fragment", LandingFragment::class.java.name)
        ).setup().get()
        val landing = activity.supportFragmentManager.findFragmentById(R.id.activity_container)!!
        landing.requireView().findViewById<View>(com.evdanor.itb.business.R.id.landing_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as LoginFragment
        return activity to FragmentLoginBinding.bind(login.requireView())
    }

    /** An account as sign-up makes it (the app's defaults, a birth date and a weight): its id. */
    private fun createAccount(email: String, password: String): String {
        val account = User.createUserV2(2).apply {
            this.email = email
            this.password = password
            birthDate = DateTime(1990, 5, 17, 0, 0)
            startWeightLbs = 190.0
        }
        val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
        return server.store().createAccount(gson.toJsonTree(account).asJsonObject).get("id").asString
    }

    @Test
    fun logInFromTheLandingScreenStoresTheUserAndOpensHomeAndAWrongPasswordIsRefused() {
        val id = createAccount("dee@example.com", "pw-4")
        val (activity, binding) = openLogIn()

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

    /** An error tip closes itself two seconds on; a log-in's "Validating..." shown after it stays up. */
    @Test
    fun anErrorTipsDelayedCloseLeavesTheLoadingTipThatReplacedIt() {
        val (activity, _) = openLogIn()
        val login = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as LoginFragment
        login.showError("Incorrect email or password.")
        shadowOf(Looper.getMainLooper()).idle()
        login.showMessage("Validating...")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue((login.presenter as TipDialogManager).dialog!!.isVisible)
    }

    /** Google sign-in with the device's Google account: the server signs its account in by the
     *  token, the app stores the user and opens home. */
    @Test
    fun googleSignInFromTheLogInScreenStoresTheUserAndOpensHome() {
        val id = createAccount("gee@example.com", "pw-5")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(AccountManager.get(app)).addAccount(Account("gee@example.com", "com.google"))
        val (activity, binding) = openLogIn()
        binding.btnLoginGoogle.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleAccountPickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val picker = Robolectric.buildActivity(GoogleAccountPickerActivity::class.java, request.intent).setup().get()
        (picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("gee@example.com", DbHolder.db.userDao().findById(id)!!.email)
        assertEquals(
            "com.evdanor.itb.business.ui.home.HomeFragment",
            shadowOf(activity).nextStartedActivity.getStringExtra("name_fragment")
        )
    }
}
