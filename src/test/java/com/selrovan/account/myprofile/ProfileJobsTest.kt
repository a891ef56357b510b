package com.selrovan.account.myprofile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.LauncherActivity
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.onboarding.LandingFragment
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.widget.MainFragmentTypes
import com.evdanor.itb.widget.wheel.WheelRecyclerView
import com.google.gson.GsonBuilder
import com.selrovan.account.advanced.AdvancedSettingsFragment
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import com.evdanor.itb.business.R as BusinessR
import com.evdanor.itb.common.R as CommonR

/** J7 and J8 from the logged-in start: the settings tab's My Profile row, log out, delete account, profile edits. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()
    private val activities = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    @After
    fun tearDown() {
        // Each screen goes down to destroyed, so no observer of this test's screens outlives it.
        activities.asReversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun top(screen: FragmentActivity): Fragment? =
        screen.supportFragmentManager.findFragmentById(CommonR.id.activity_container)

    private fun follow(first: Intent?): Activity {
        var intent = first
        var screen: Activity? = null
        while (intent != null) {
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            activities += controller
            screen = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(app).nextStartedActivity
        }
        return screen!!
    }

    /** The program started from its launcher, logged in through the landing and log-in screens, on the My Profile screen. */
    private fun profileScreen(email: String, heightInch: Double = 0.0): FragmentActivity {
        val account = User.createUserV2(1).apply { name = "Pat Lee"; this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0); this.heightInch = heightInch }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)) as FragmentActivity
        idleUntil { top(landing) != null }
        top(landing)!!.requireView().findViewById<View>(BusinessR.id.landing_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = FragmentLoginBinding.bind(top(landing)!!.requireView())
        login.etEmail.setText(email)
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }
        val screen = follow(shadowOf(landing).nextStartedActivity) as FragmentActivity
        testing.skipQuickTip(screen)
        idleUntil { top(screen) is HomeFragment }
        val home = top(screen) as HomeFragment
        // The tracker's avatar opens home's menu tab, the settings hub.
        home.childFragmentManager.findFragmentByTag(MainFragmentTypes.HOME.tag)!!.requireView()
            .findViewById<View>(BusinessR.id.iv_avatar)!!.performClick()
        val settings = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.MENU.tag) as HomeSettingFragment
        idleUntil { settings.settingsViewModel.userLiveData.value != null }
        settings.binding.tvMyProfile.performClick()
        idleUntil { top(screen) is ProfileFragment && texts(screen).contains("Pat Lee") }
        return screen
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun SemanticsNode.labels(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + config.getOrNull(SemanticsProperties.EditableText).let { listOfNotNull(it) } +
            children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }).map { it.text }

    private fun texts(activity: Activity) = roots(activity).flatMap { nodes(it) }.flatMap { it.labels() }

    /** Taps the last clickable node labelled [label] (an overlay draws over the rows below it). */
    private fun tap(activity: Activity, label: String) {
        // The profile's list composes only the rows on screen: scroll it down to the buttons below the form.
        roots(activity).flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        shadowOf(Looper.getMainLooper()).idle()
        roots(activity).flatMap { nodes(it) }.last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && label in node.labels()
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun logOutAsksFirstThenReturnsToTheLandingScreen() {
        val screen = profileScreen("out@example.com")
        tap(screen, "Log Out")
        assertTrue(texts(screen).contains("Are you sure you want to log out?"))
        tap(screen, "Log Out")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, started.component!!.className)
        assertTrue(screen.isFinishing)
        val landing = follow(started) as FragmentActivity
        idleUntil { top(landing) is LandingFragment }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(top(landing) is LandingFragment)
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }

    @Test
    fun deleteAccountAsksTwiceThenRemovesTheAccountOnTheServer() {
        val screen = profileScreen("gone@example.com")
        tap(screen, "Advanced")
        idleUntil { top(screen) is AdvancedSettingsFragment && texts(screen).contains("Delete Account") }
        tap(screen, "Delete Account")
        assertTrue(texts(screen).contains("Keep Tracking"))
        tap(screen, "Delete Account")
        assertTrue(texts(screen).contains("Deleting your account removes your profile, your logs and your progress for good."))
        tap(screen, "Delete Account")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(runCatching { server.store().login("gone@example.com", "pw-1", null) }.isSuccess)
    }

    @Test
    fun aPickedPhotoAndAChangedNameAreSavedOnTheServer() {
        val screen = profileScreen("edit@example.com")
        // The photo: the avatar opens the photo sheet, its gallery row the system picker, whose pick is uploaded.
        nodes(screen.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Camera Icon") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(screen, "Select from gallery")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = java.io.File(app.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        fun photoUrl() = server.store().login("edit@example.com", "pw-1", null).get("profilePhotoUrl")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        idleUntil { "photo/profile/" in photoUrl() }
        assertTrue(photoUrl(), "photo/profile/" in photoUrl())
        // The new photo changes the stored user, which UserRepository.loadUser sets again 500 ms later, with the
        // fields of the server's first answer (the old name among them): the name is edited once that has passed.
        var changed = System.currentTimeMillis()
        val watch = GlobalContext.get().get<UserRepository>().userSubject.subscribe { changed = System.currentTimeMillis() }
        idleUntil { System.currentTimeMillis() - changed > 2000 }
        watch.dispose()
        // The name: edited in its field (the list scrolled back up to it), saved when leaving through the back arrow.
        nodes(screen.window.decorView).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, -5000f) }
        shadowOf(Looper.getMainLooper()).idle()
        val field = nodes(screen.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Pat Lee" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Pat Quinn"))
        shadowOf(Looper.getMainLooper()).idle()
        nodes(screen.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { server.store().login("edit@example.com", "pw-1", null).get("name").asString == "Pat Quinn" }
        assertEquals("Pat Quinn", server.store().login("edit@example.com", "pw-1", null).get("name").asString)
    }

    /** J8: a height just under six feet (71.9 in, about 182.6 cm) shows on the profile as 6 ft 0 in. */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun aHeightJustUnderSixFeetShowsAsSixFeet() {
        val screen = profileScreen("tall@example.com", heightInch = 71.9)
        assertTrue(texts(screen).toString(), "6 ft 0 in" in texts(screen))
    }

    /** J8: a height below the picker's 4 ft (40 in, 101.6 cm, which onboarding takes) opens the picker at 4 ft, not a crash. */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun aHeightBelowThePickersRangeOpensTheHeightPicker() {
        val screen = profileScreen("short@example.com", heightInch = 40.0)
        tap(screen, "Height")
        fun wheels(view: View): List<WheelRecyclerView> = when (view) {
            is WheelRecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { wheels(view.getChildAt(it)) }
            else -> emptyList()
        }
        val feet = wheels(screen.window.decorView).first()
        assertEquals("4", feet.data[feet.selected])
    }

    /** J44: a Pro user (set by the test, as no store answers) cancels: two warnings, then the store's subscriptions page. */
    @Test
    fun cancelSubscriptionWarnsTwiceThenOpensTheStoreSubscriptions() {
        val screen = profileScreen("cancel@example.com")
        tap(screen, "Advanced")
        idleUntil { top(screen) is AdvancedSettingsFragment && texts(screen).contains("Cancel Subscription") }
        val users = GlobalContext.get().get<UserRepository>()
        users.setUser(users.getCachedUser()!!.apply { subscription = Subscription(id).apply { pro = true } })
        shadowOf(Looper.getMainLooper()).idle()
        tap(screen, "Cancel Subscription")
        assertTrue(texts(screen).contains("Keep Pro"))
        tap(screen, "Cancel Subscription")
        assertTrue(texts(screen).contains("By cancelling you lose these Pro features:"))
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)
        tap(screen, "Cancel Subscription")
        val store = shadowOf(app).nextStartedActivity
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
    }

    /** J8: a height in inches with tenths (65.5 in), kept in the picker and confirmed with Done, is saved as 65.5 in. */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun aHeightInInchesKeepsItsTenthsThroughThePicker() {
        val screen = profileScreen("inches@example.com", heightInch = 65.5)
        // The user measures height in inches (set by the test); the profile, left and opened again, shows it so.
        val users = GlobalContext.get().get<UserRepository>()
        users.setUser(users.getCachedUser()!!.apply { heightUnit = com.evdanor.itb.common.db.enums.HeightUnit.INCHES })
        fun back() = nodes(screen.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        back()
        idleUntil { top(screen) is HomeFragment }
        ((top(screen) as HomeFragment).childFragmentManager.findFragmentByTag(MainFragmentTypes.MENU.tag) as HomeSettingFragment).binding.tvMyProfile.performClick()
        idleUntil { top(screen) !is HomeFragment && texts(screen).contains("Pat Lee") }
        tap(screen, "Height")
        tap(screen, "Done")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        back()
        idleUntil { top(screen) is HomeFragment }
        assertEquals(65.5, server.store().login("inches@example.com", "pw-1", null).get("heightInch").asDouble, 0.001)
    }
}
