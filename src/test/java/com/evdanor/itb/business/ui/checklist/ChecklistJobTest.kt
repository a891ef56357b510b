package com.evdanor.itb.business.ui.checklist

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.codeless.AppUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.onboarding.LearnBasicsFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.GroupBrief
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
import org.robolectric.shadows.ShadowDialog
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

    private fun createAccount(email: String, edit: User.() -> Unit = {}) {
        val account = User.createUserV2(1).apply { name = "Sam"; this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        account.edit()
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
    }

    /** Logs [email] in from the launcher; gives the home screen's activity. */
    private fun logIn(email: String): FragmentActivity {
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
        return screen
    }

    /** Logs [email] in from the launcher and opens the checklist from the settings tab; gives the home screen's activity. */
    private fun openChecklist(email: String): FragmentActivity {
        val screen = logIn(email)
        val home = top(screen) as HomeFragment
        home.switchTab(MainFragmentTypes.MENU)
        val settings = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.MENU.tag) as HomeSettingFragment
        idleUntil { settings.settingsViewModel.userLiveData.value != null }
        settings.binding.tvHelpChecklist.performClick()
        idleUntil { (top(screen) as? CompleteTaskFragment)?.binding?.tvChecklistProgress?.text?.isNotEmpty() == true }
        return screen
    }

    @Test
    fun checklistFromTheSettingsTabShowsTheTasksAndRecordsExplorePro() {
        createAccount("list@example.com") { completeTask(OnboardingTask.LEARN_BASICS) }
        val screen = openChecklist("list@example.com")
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

    @Test
    fun quickTipWelcomesTheUserAndOpensTheChecklist() {
        createAccount("tip@example.com")
        val screen = logIn("tip@example.com")
        // Home's link 810 (a first launch with no task done) starts the quick tip this way.
        with(AppUtils) { (top(screen) as HomeFragment).startFragment(QuickTipFragment()) }
        idleUntil { top(screen)?.view?.findViewById<TextView>(BusinessR.id.tv_checklist_welcome)?.text?.isNotEmpty() == true }
        val tip = top(screen) as QuickTipFragment
        assertTrue(tip.requireView().findViewById<TextView>(BusinessR.id.tv_checklist_welcome)!!.text.startsWith("Welcome, Sam!"))

        tip.requireView().findViewById<View>(BusinessR.id.btn_checklist_view)!!.performClick()
        idleUntil { (top(screen) as? CompleteTaskFragment)?.binding?.tvChecklistProgress?.text?.isNotEmpty() == true }
        assertEquals("0 of 5 tasks Complete", (top(screen) as CompleteTaskFragment).binding.tvChecklistProgress.text.toString())
    }

    /** J43: the learn-the-basics card opens the walkthrough; its last page ticks the task on the server, and its Done
     *  goes back to the checklist, which shows the task ticked. */
    @Test
    fun learnTheBasicsWalkthroughTicksItsTask() {
        createAccount("basics@example.com")
        val screen = openChecklist("basics@example.com")
        (top(screen) as CompleteTaskFragment).binding.mcvChecklistBasic.performClick()
        idleUntil { ((top(screen) as? LearnBasicsFragment)?.binding?.vpLearnBasics?.childCount ?: 0) > 0 }
        val basics = top(screen) as LearnBasicsFragment
        for (page in 0..2) {
            val title = app.getString(LearnBasicsFragment.titleResIds[page])
            idleUntil { basics.binding.vpLearnBasics.currentItem == page }
            val shown = (0 until basics.binding.vpLearnBasics.childCount).map { basics.binding.vpLearnBasics.getChildAt(it) }
                .first { it.findViewById<TextView>(BusinessR.id.tv_learn_basic_title)?.text.toString() == title }
            settle()
            shown.findViewById<View>(BusinessR.id.btn_learn_basics_next)!!.performClick()
        }
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        idleUntil { (top(screen) as? CompleteTaskFragment)?.binding?.ivLearnBasics?.isSelected == true }
        assertTrue((top(screen) as CompleteTaskFragment).binding.ivLearnBasics.isSelected)
        idleUntil { Loaders.loader.api.getUserById(userId).blockingFirst().hasCompleteTask(OnboardingTask.LEARN_BASICS) }
        assertTrue(Loaders.loader.api.getUserById(userId).blockingFirst().hasCompleteTask(OnboardingTask.LEARN_BASICS))
    }

    /** J43 join the community: the checklist's card leads through its start to the groups to discover; joining a
     *  suggested group opens the success screen, whose Done ticks the task (on the server too) and goes back to the
     *  checklist. */
    @Test
    fun joinTheCommunityCardJoinsADiscoveredGroupAndTicksItsTask() {
        val owner = Loaders.loader.api.createAccount(User.createUserV2(1).apply {
            email = "olly@example.com"; password = "pw-1"; username = "olly"; birthDate = DateTime(1990, 5, 17, 0, 0)
        }).blockingFirst()
        ChecklistPrefsHolder.defaultInstance.apply { userAuthId = owner.authId; userAuthSecret = owner.authSecret }
        val runners = Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst()
        ChecklistPrefsHolder.defaultInstance.clear()
        createAccount("join@example.com") { username = "joiner"; profilePhotoUrl = "photo/profile/joiner.jpg" }
        val screen = openChecklist("join@example.com")

        (top(screen) as CompleteTaskFragment).binding.mcvChecklistCommunity.performClick()
        idleUntil { top(screen) is JoinFirstGroupFragment }
        top(screen)!!.requireView().findViewById<View>(BusinessR.id.btn_start)!!.performClick()
        idleUntil { top(screen) is DiscoverGroupsFragment }
        val list = top(screen)!!.requireView().findViewById<RecyclerView>(BusinessR.id.rv_groups_container)!!
        // The suggested groups' row holds the stand-in's public groups that the user is not in.
        fun suggested(): RecyclerView? = list.getChildAt(0)?.findViewById(BusinessR.id.rv_suggested)
        idleUntil { suggested()?.getChildAt(0)?.findViewById<TextView>(BusinessR.id.tv_group_name)?.text?.toString() == "Runners" }
        assertEquals("Runners", suggested()!!.getChildAt(0).findViewById<TextView>(BusinessR.id.tv_group_name)!!.text.toString())

        suggested()!!.getChildAt(0).findViewById<View>(BusinessR.id.tv_group_join)!!.performClick()
        idleUntil { top(screen) is JoinGroupSuccessFragment }
        assertTrue(top(screen) is JoinGroupSuccessFragment)
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        assertTrue(Loaders.loader.api.getUserGroups(userId, 1, 10).blockingFirst().any { it.id == runners.id })

        top(screen)!!.requireView().findViewById<View>(BusinessR.id.btn_done)!!.performClick()
        idleUntil { (top(screen) as? CompleteTaskFragment)?.binding?.ivJoinCommunity?.isSelected == true }
        assertTrue((top(screen) as CompleteTaskFragment).binding.ivJoinCommunity.isSelected)
        idleUntil { Loaders.loader.api.getUserById(userId).blockingFirst().hasCompleteTask(OnboardingTask.JOIN_COMMUNITY) }
        assertTrue(Loaders.loader.api.getUserById(userId).blockingFirst().hasCompleteTask(OnboardingTask.JOIN_COMMUNITY))
    }

    /** J43: a user with no profile photo gets the profile check in place of the join flow; its button goes on to
     *  complete the profile. */
    @Test
    fun joinTheCommunityCardAsksAUserWithoutAPhotoToCompleteTheProfile() {
        createAccount("sam@example.com") { username = "sam" }
        val screen = openChecklist("sam@example.com")
        val checklist = top(screen) as CompleteTaskFragment
        checklist.binding.mcvChecklistCommunity.performClick()
        idleUntil { checklist.childFragmentManager.findFragmentByTag("check-profile") != null }
        (checklist.childFragmentManager.findFragmentByTag("check-profile") as CheckProfileFragment).binding.profileButton.performClick()
        idleUntil { top(screen) is CompleteProfileIntroFragment }
        assertTrue(top(screen) is CompleteProfileIntroFragment)
    }

    /** J43: Next on the photo step before a photo is picked keeps the user on that step. */
    @Test
    fun photoStepNextWithoutAPhotoStaysOnTheStep() {
        createAccount("nophoto@example.com")
        val screen = openChecklist("nophoto@example.com")
        passProfileIntro(screen)
        idleUntil { top(screen) is CompleteProfileInfoPhotoFragment }
        val photo = top(screen) as CompleteProfileInfoPhotoFragment
        photo.binding.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(top(screen) === photo)
    }

    /** Waits past the username field's 200 ms check of each edit and the buttons' 300 ms click throttle. */
    /** Opens the complete-profile chain from the checklist's profile card and passes its intro. */
    private fun passProfileIntro(screen: FragmentActivity) {
        (top(screen) as CompleteTaskFragment).binding.mcvChecklistProfile.performClick()
        idleUntil { top(screen) is CompleteProfileIntroFragment }
        (top(screen) as CompleteProfileIntroFragment).binding.btnAction.performClick()
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        Thread.sleep(350)
    }

    @Test
    fun completeProfileChainSavesThePhotoRefusesATakenUsernameAndSavesAFreeOneWithTheAboutText() {
        createAccount("taken@example.com") { username = "takenname" }
        createAccount("new@example.com")
        val screen = openChecklist("new@example.com")
        val repository = GlobalContext.get().get<UserRepository>()
        // The stored user settles (UserRepository.loadUser sets it again after the log-in) before the chain edits it.
        Thread.sleep(1_500)
        shadowOf(Looper.getMainLooper()).idle()

        passProfileIntro(screen)
        // No photo yet: the intro hands on to the photo step; the picked photo is uploaded before the username step.
        idleUntil { top(screen) is CompleteProfileInfoPhotoFragment }
        val photo = top(screen) as CompleteProfileInfoPhotoFragment
        val picked = java.io.File(app.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        photo.onActivityResult(723, Activity.RESULT_OK, Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(picked.path)))
        photo.binding.btnNext.performClick()
        idleUntil { top(screen) is CompleteProfileInfoUserNameFragment }

        val name = top(screen) as CompleteProfileInfoUserNameFragment
        name.binding.etUsername.setText("takenname")
        settle()
        name.binding.btnNext.performClick()
        idleUntil { name.binding.etUsername.helperText?.isNotEmpty() == true }
        assertEquals("This username is already taken.", name.binding.etUsername.helperText.toString())
        assertTrue(top(screen) === name)

        name.binding.etUsername.setText("freshname1")
        settle()
        name.binding.btnNext.performClick()
        idleUntil { top(screen) is CompleteProfileInfoUserAboutMeFragment }
        val about = top(screen) as CompleteProfileInfoUserAboutMeFragment
        about.binding.etAboutMe.setText("Keto and long walks")
        about.binding.btnNext.performClick()
        idleUntil { (top(screen) as? CompleteProfileDoneFragment)?.binding?.tvUsername?.text?.isNotEmpty() == true }
        val done = top(screen) as CompleteProfileDoneFragment
        assertEquals("freshname1", done.binding.tvUsername.text.toString())

        val saved = Loaders.loader.api.getUserById(repository.getCachedUser()!!.id).blockingFirst()
        assertEquals("freshname1", saved.username)
        assertEquals("Keto and long walks", saved.about)
        assertTrue(saved.profilePhotoUrl, "photo/profile/" in saved.profilePhotoUrl.orEmpty())

        // Done goes back to the checklist, the profile task ticked there and on the server.
        done.binding.btnAction.performClick()
        idleUntil { (top(screen) as? CompleteTaskFragment)?.binding?.ivCompleteProfile?.isSelected == true }
        assertTrue((top(screen) as CompleteTaskFragment).binding.ivCompleteProfile.isSelected)
        idleUntil { Loaders.loader.api.getUserById(saved.id).blockingFirst().hasCompleteTask(OnboardingTask.COMPLETE_PROFILE) }
        assertTrue(Loaders.loader.api.getUserById(saved.id).blockingFirst().hasCompleteTask(OnboardingTask.COMPLETE_PROFILE))
    }

    // The picked photo is gone from the device before Next: the upload fails, the step says why and stays.
    @Test
    fun aFailedPhotoUploadShowsItsMessageAndStaysOnThePhotoStep() {
        createAccount("gone@example.com")
        val screen = openChecklist("gone@example.com")
        passProfileIntro(screen)
        idleUntil { top(screen) is CompleteProfileInfoPhotoFragment }
        val photo = top(screen) as CompleteProfileInfoPhotoFragment
        val gone = java.io.File(app.cacheDir, "gone.jpg")
        photo.onActivityResult(723, Activity.RESULT_OK, Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(gone.path)))
        val before = ShadowDialog.getLatestDialog()
        photo.binding.btnNext.performClick()
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        assertTrue(testing.shownTexts(ShadowDialog.getLatestDialog()?.window?.decorView).any { "gone.jpg" in it })
        assertTrue(top(screen) === photo)
    }

    // The name checked free is taken by another account before about-me saves it: the save fails and the step says why.
    @Test
    fun aFailedProfileSaveShowsTheServersMessageAndStaysOnTheAboutMeStep() {
        createAccount("new@example.com") { profilePhotoUrl = "photo/profile/raw/me.jpg" }
        val screen = openChecklist("new@example.com")
        passProfileIntro(screen)
        idleUntil { top(screen) is CompleteProfileInfoUserNameFragment }
        val name = top(screen) as CompleteProfileInfoUserNameFragment
        name.binding.etUsername.setText("freshname2")
        settle()
        name.binding.btnNext.performClick()
        idleUntil { top(screen) is CompleteProfileInfoUserAboutMeFragment }
        val about = top(screen) as CompleteProfileInfoUserAboutMeFragment
        createAccount("other@example.com") { username = "freshname2" }
        settle()
        val before = ShadowDialog.getLatestDialog()
        about.binding.btnNext.performClick()
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        assertTrue("This username is already taken." in testing.shownTexts(ShadowDialog.getLatestDialog()?.window?.decorView))
        assertTrue(top(screen) === about)
    }
}
