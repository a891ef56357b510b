package com.evdanor.itb.business.ui.checklist

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.widget.MainFragmentTypes
import com.google.gson.GsonBuilder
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
import stubs.server.StubServer
import com.evdanor.itb.business.R as BusinessR
import com.evdanor.itb.common.R as CommonR

/** J43 from the logged-in start: the settings tab's checklist row shows the tasks; Explore Pro is recorded and opens the upgrade screen. */
@RunWith(RobolectricTestRunner::class)
class ChecklistJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()
    private val activities = mutableListOf<Activity>()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    @After
    fun tearDown() {
        activities.forEach { it.finish() }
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
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            activities += screen
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(app).nextStartedActivity
        }
        return screen!!
    }

    @Test
    fun checklistFromTheSettingsTabShowsTheTasksAndRecordsExplorePro() {
        val account = User.createUserV2(1).apply { name = "Sam"; email = "list@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        account.completeTask(OnboardingTask.LEARN_BASICS)
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)) as FragmentActivity
        idleUntil { top(landing) != null }
        top(landing)!!.requireView().findViewById<View>(BusinessR.id.landing_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = FragmentLoginBinding.bind(top(landing)!!.requireView())
        login.etEmail.setText("list@example.com")
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }
        val screen = follow(shadowOf(landing).nextStartedActivity) as FragmentActivity
        idleUntil { top(screen) is HomeFragment }
        val home = top(screen) as HomeFragment
        home.switchTab(MainFragmentTypes.MENU)
        val settings = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.MENU.tag) as HomeSettingFragment
        idleUntil { settings.settingsViewModel.userLiveData.value != null }

        settings.binding.tvHelpChecklist.performClick()
        idleUntil { (top(screen) as? CompleteTaskFragment)?.binding?.tvChecklistProgress?.text?.isNotEmpty() == true }
        val checklist = top(screen) as CompleteTaskFragment
        // One task of five done: learn basics is ticked, explore Pro is open.
        assertEquals("1 of 5 tasks Complete", checklist.binding.tvChecklistProgress.text.toString())
        assertEquals("20", checklist.binding.tvCompleteProgress.text.toString())
        assertTrue(checklist.binding.ivLearnBasics.isSelected)
        assertFalse(checklist.binding.ivExplorePro.isSelected)

        checklist.binding.mcvChecklistExplore.performClick()
        idleUntil { top(screen) is UpgradeProFragment }
        assertTrue(top(screen) is UpgradeProFragment)
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        idleUntil { Loaders.loader.api.getUserById(userId).blockingFirst().hasCompleteTask(OnboardingTask.EXPLORE_PRO) }
        assertTrue(Loaders.loader.api.getUserById(userId).blockingFirst().hasCompleteTask(OnboardingTask.EXPLORE_PRO))
    }
}
