package com.evdanor.itb.business.ui.onboarding

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.dialogs.AuthResult
import com.evdanor.itb.business.databinding.FragmentForgetPasswordBinding
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.business.databinding.FragmentOnboardingPersonalDetailBinding
import com.evdanor.itb.business.databinding.FragmentOnboardingProgramOverviewBinding
import com.evdanor.itb.business.databinding.FragmentOnboardingWelcomeBinding
import com.evdanor.itb.business.databinding.FragmentSignUpBinding
import com.evdanor.itb.business.databinding.OnboardUpgradeBinding
import com.evdanor.itb.business.databinding.PhoneVerificationInputBinding
import com.evdanor.itb.business.databinding.FragmentTrackMilestoneBinding
import com.evdanor.itb.business.databinding.UpgradeProBinding
import com.evdanor.itb.business.ui.CountryPickerDialogFragment
import com.evdanor.itb.business.ui.PhoneVerificationInputFragment
import com.evdanor.itb.business.ui.PhoneVerificationVerifyFragment
import com.evdanor.itb.business.ui.setting.UpgradeProForProgramOverviewFragment
import com.evdanor.itb.common.R
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import testing.resetWorkManager

/** The account jobs from the landing screen, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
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

    private lateinit var activity: FragmentsActivity

    @Before
    fun setUp() {
        resetWorkManager()
        // Each test signs in or up afresh: the last test's credentials would sign this one's calls.
        ChecklistPrefsHolder.defaultInstance.clear()
        Loaders.loader.initialize()
        activity = Robolectric.buildActivity(
            FragmentsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FragmentsActivity::class.java)
                .putExtra("name_fragment", LandingFragment::class.java.name)
        ).setup().get()
    }

    private fun screen(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.activity_container)!!
    }

    /** Runs the main looper until [done] holds, while calls run on the io scheduler. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filterIsInstance<AuthResult>().lastOrNull()?.window?.decorView?.let { texts(it) }.orEmpty()

    private fun openLogin(): FragmentLoginBinding {
        screen().requireView().findViewById<View>(com.evdanor.itb.business.R.id.landing_login)!!.performClick()
        return FragmentLoginBinding.bind((screen() as LoginFragment).requireView())
    }

    private fun account(email: String) = server.store().createAccount(JsonObject().apply {
        addProperty("email", email)
        addProperty("password", "pw-1")
    })

    @Test
    fun forgotPasswordSendsTheResetRequestAndAnUnknownEmailIsRefused() {
        account("fay@example.com")
        val login = openLogin()
        login.tvForget.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_container) is ForgetPasswordFragment }
        val forgot = FragmentForgetPasswordBinding.bind(screen().requireView())

        forgot.etEmail.setText("nobody@")
        assertFalse(forgot.btnSend.isEnabled)
        forgot.etEmail.setText("nobody@example.com")
        forgot.btnSend.performClick()
        idleUntil { dialogTexts().isNotEmpty() }
        assertTrue(dialogTexts().toString(), "No account uses this email." in dialogTexts())

        forgot.etEmail.setText(" fay@example.com ")
        forgot.btnSend.performClick()
        idleUntil { "Sent" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "We sent password reset instructions to fay@example.com." in dialogTexts())
    }

    /** J2: a new user's Get Started on the landing screen opens sign-up (LandingNavigationConsumer 0). */
    @Test
    fun getStartedOpensSignUp() {
        (screen() as LandingFragment).binding.startButton.performClick()
        assertTrue(screen() is SignUpFragment)
    }

    @Test
    fun logInWithAnUnknownEmailOffersSignUp() {
        val login = openLogin()
        login.etEmail.setText("nobody@example.com")
        login.edtPassword.setText("pw-3")
        login.btnLogin.performClick()
        idleUntil { "Account not found" in dialogTexts() }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AuthResult>().last()
        fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
        buttons(dialog.window!!.decorView).single { it.text.toString() == "Sign Up" }.performClick()
        assertTrue(screen() is SignUpFragment)
    }

    @Test
    fun signUpRefusesABlankNameAndATakenEmailAndAFreeOneGoesThroughPersonalDetailsToANewAccount() {
        account("taken@example.com")
        openLogin().tvSignUp.performClick()
        val signUp = FragmentSignUpBinding.bind((screen() as SignUpFragment).requireView())

        signUp.etName.setText("   ")
        signUp.etEmail.setText("new@example.com")
        signUp.edtPassword.setText("pw-2")
        signUp.btnSignUp.performClick()
        assertTrue(dialogTexts().toString(), "Please enter a name." in dialogTexts())

        signUp.etName.setText("Ann Lee")
        signUp.etEmail.setText("taken@example.com")
        signUp.btnSignUp.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This email is already registered.", ShadowToast.getTextOfLatestToast())

        signUp.etEmail.setText("new@example.com")
        signUp.btnSignUp.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_container) is WelcomeFragment }
        val welcome = FragmentOnboardingWelcomeBinding.bind(screen().requireView())
        assertEquals("Welcome, Ann!", welcome.tvTitle.text.toString())

        // Personal details: each picked row takes its wheel's first value.
        welcome.btnContinue.performClick()
        val details = FragmentOnboardingPersonalDetailBinding.bind((screen() as PersonalDetailFragment).requireView())
        details.tvMale.performClick()
        for (row in listOf(details.layoutBirth, details.layoutHeight, details.layoutWeight, details.layoutGoalWeight, details.layoutActivity)) {
            row.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(details.btnContinue.isEnabled)
        details.btnContinue.performClick()
        val user = (screen() as PersonalDetailFragment).user!!
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_container) is OnboardUpgradeFragment }
        assertTrue(DbHolder.db.userDao().findById(user.id) != null)
        val created = server.store().login("new@example.com", "pw-2", null)
        assertEquals(listOf("Ann Lee", "MALE"), listOf(created.get("name").asString, created.get("gender").asString))
    }

    // 180 lb is 12 st 12 lb: picked in stones, then shown again in stones, it keeps its pounds.
    @Test
    fun aStartWeightOf180LbShownAgainInStonesKeepsItsPounds() {
        openLogin().tvSignUp.performClick()
        val signUp = FragmentSignUpBinding.bind((screen() as SignUpFragment).requireView())
        signUp.etName.setText("Ed Holt")
        signUp.etEmail.setText("ed@example.com")
        signUp.edtPassword.setText("pw-8")
        signUp.btnSignUp.performClick()
        idleUntil { current() is WelcomeFragment }
        FragmentOnboardingWelcomeBinding.bind(screen().requireView()).btnContinue.performClick()
        val details = FragmentOnboardingPersonalDetailBinding.bind((screen() as PersonalDetailFragment).requireView())
        val user = (screen() as PersonalDetailFragment).user!!
        details.layoutWeight.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The options Lbs, Kg and Stone, with a divider between each two.
        val options = details.wheelPicker.findViewById<ViewGroup>(com.evdanor.itb.widget.R.id.ll_options)!!
        options.getChildAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        details.wheelPicker.findViewById<com.evdanor.itb.widget.wheel.WheelRecyclerView>(com.evdanor.itb.widget.R.id.wrv_2)!!.smoothSelect(12)
        idleUntil { user.startWeightLbs == 180.0 }
        options.getChildAt(0).performClick()
        options.getChildAt(4).performClick()
        assertEquals("12 st 12 lbs", details.layoutWeight.content)
        assertEquals(180.0, user.startWeightLbs, 0.0)
    }

    /** Signs up a new account and goes through personal details and the unpaid paywall to the program overview. */
    private fun signUpToTheProgramOverview(name: String, email: String, password: String): FragmentOnboardingProgramOverviewBinding {
        openLogin().tvSignUp.performClick()
        val signUp = FragmentSignUpBinding.bind((screen() as SignUpFragment).requireView())
        signUp.etName.setText(name)
        signUp.etEmail.setText(email)
        signUp.edtPassword.setText(password)
        signUp.btnSignUp.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_container) is WelcomeFragment }
        FragmentOnboardingWelcomeBinding.bind(screen().requireView()).btnContinue.performClick()
        val details = FragmentOnboardingPersonalDetailBinding.bind((screen() as PersonalDetailFragment).requireView())
        details.tvFemale.performClick()
        for (row in listOf(details.layoutBirth, details.layoutHeight, details.layoutWeight, details.layoutGoalWeight, details.layoutActivity)) {
            row.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        details.btnContinue.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_container) is OnboardUpgradeFragment }

        // The paywall: billing answers unpaid; its basic plan's button goes on without paying.
        val paywall = screen() as OnboardUpgradeFragment
        val basic = (paywall.binding as OnboardUpgradeBinding).basicLayout.actionButton
        // Its buttons take their actions once the loading dialog closes, 1.5 s on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(paywall.upgradeViewModel.uiState.value.isPurchased)
        basic.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_container) is ProgramOverviewFragment }
        return FragmentOnboardingProgramOverviewBinding.bind(screen().requireView())
    }

    @Test
    fun aNewAccountGoesThroughTheOnboardingChainToHome() {
        val overview = signUpToTheProgramOverview("Bo Park", "bo@example.com", "pw-5")
        val plans = activity.resources.getStringArray(com.evdanor.itb.business.R.array.plan_desc)
        assertTrue(overview.tvPlanDesc.text.toString(), overview.tvPlanDesc.text.toString() in plans)
        assertTrue(overview.tvTotalDaily.text.toString(), overview.tvTotalDaily.text.startsWith("Your daily allowance: " + overview.tvDailyNumber.text))

        // Another member's public group is suggested; joining it counts on the stand-in.
        val owner = account("owner@example.com")
        val ownerSession = server.store().authenticate(owner.get("authId").asString, owner.get("authSecret").asString)
        val group = server.store().createGroup(ownerSession, JsonObject().apply {
            addProperty("name", "Keto friends")
            addProperty("isPublic", true)
        })
        // One of the first-food step's offered foods stands in the stand-in's catalog.
        server.store().createFood(ownerSession, JsonObject().apply {
            addProperty("id", "8848")
            addProperty("name", "Banana")
            addProperty("servingSize", "servings")
            addProperty("servingQuantity", 1.0)
        })
        overview.tvSkip.performClick()
        idleUntil { current() is UpgradeProForProgramOverviewFragment }
        assertTrue("${current()} ${ShadowToast.getTextOfLatestToast()}", current() is UpgradeProForProgramOverviewFragment)
        ((screen() as UpgradeProForProgramOverviewFragment).binding as UpgradeProBinding).q.performClick()
        idleUntil { current() is OnboardingSuggestedGroupsFragment }
        val groups = (screen() as OnboardingSuggestedGroupsFragment).binding
        idleUntil { groups.rvGroups.findViewHolderForAdapterPosition(0) != null }
        groups.rvGroups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.evdanor.itb.business.R.id.tv_join)!!.performClick()
        fun members() = server.store().groupMembers(ownerSession, group.get("id").asString, "", 1, 10).size()
        idleUntil { members() == 2 }
        assertEquals(2, members())
        groups.bottomAction.actionButton.performClick()
        idleUntil { current() is TrackFirstFoodFragment }

        // The first food: a chip opens its serving, a picked serving is tracked today.
        val firstFood = (screen() as TrackFirstFoodFragment).binding
        idleUntil { firstFood.rvFoods.findViewHolderForAdapterPosition(0) != null }
        val chip = firstFood.rvFoods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.evdanor.itb.business.R.id.tv_name)!!
        val foodName = chip.text.toString()
        chip.performClick()
        idleUntil { current() is TrackFirstFoodServingFragment }
        val serving = (screen() as TrackFirstFoodServingFragment).binding
        idleUntil { serving.rvFoodServing.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, serving.rvFoodServing.adapter!!.itemCount)
        serving.rvFoodServing.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.evdanor.itb.business.R.id.tv_serving_value)!!.performClick()
        assertEquals(View.VISIBLE, serving.servingPicker.visibility)
        assertFalse(serving.btnTrack.isEnabled)
        serving.servingPicker.findViewById<View>(com.evdanor.itb.widget.R.id.btn_ok)!!.performClick()
        assertTrue(serving.btnTrack.isEnabled)
        serving.btnTrack.performClick()
        idleUntil { current() is TrackMilestoneFragment }
        val userId = server.store().login("bo@example.com", "pw-5", null).get("id").asString
        val tracked = runBlocking { DbHolder.db.trackerItemDao().getUnsyncedItems(userId) }
        assertEquals(listOf(foodName), tracked.map { it.name })

        // The milestone goes on to home.
        FragmentTrackMilestoneBinding.bind(screen().requireView()).actionButton.performClick()
        var home: Intent? = null
        idleUntil { home = shadowOf(activity).nextStartedActivity; home != null }
        assertEquals("com.evdanor.itb.business.ui.home.HomeFragment", home!!.getStringExtra("name_fragment"))
    }

    @Test
    fun theFirstFoodStepsSearchOpensTheFoodSearchAndItsSkipTheMilestone() {
        signUpToTheProgramOverview("Di Lane", "di@example.com", "pw-7").tvSkip.performClick()
        idleUntil { current() is UpgradeProForProgramOverviewFragment }
        ((screen() as UpgradeProForProgramOverviewFragment).binding as UpgradeProBinding).q.performClick()
        idleUntil { current() is OnboardingSuggestedGroupsFragment }
        (screen() as OnboardingSuggestedGroupsFragment).binding.bottomAction.actionButton.performClick()
        idleUntil { current() is TrackFirstFoodFragment }
        (screen() as TrackFirstFoodFragment).binding.tvSkip.performClick()
        idleUntil { current() is TrackMilestoneFragment }
        assertTrue("${current()}", current() is TrackMilestoneFragment)
        activity.supportFragmentManager.popBackStackImmediate()
        // The search screen's loading animation loops without end: frames come only as the clock moves.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        (screen() as TrackFirstFoodFragment).binding.tvSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${current()}", current() is com.evdanor.itb.business.ui.search.SearchFragment)
    }

    @Test
    fun aGrantedNotificationPromptLeadsToPhoneVerificationAndTheTextedCodeVerifiesTheNumber() {
        val overview = signUpToTheProgramOverview("Cy Moss", "cy@example.com", "pw-6")
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        overview.btnContinue.performClick()
        // The input screen opens half a second on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil { current() is PhoneVerificationInputFragment }
        val input = (screen() as PhoneVerificationInputFragment).binding as PhoneVerificationInputBinding
        assertFalse(input.btnAction.isEnabled)
        // The country picker's first row, Afghanistan, sets its dialing code.
        input.layoutCountry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("CountryPicker") as CountryPickerDialogFragment
        idleUntil { picker.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { input.tvCountryCode.text.toString() == "+93" }
        assertEquals("+93", input.tvCountryCode.text.toString())
        input.etPhoneNumber.setText("555 000 1234")
        input.btnAction.performClick()
        idleUntil { current() is PhoneVerificationVerifyFragment }
        val sent = server.store().pendingPhoneCode("+935550001234")!!
        val verify = (screen() as PhoneVerificationVerifyFragment).binding
        fun phone() = server.store().login("cy@example.com", "pw-6", null).get("phone")

        // A wrong code is refused and the screen stays.
        verify.etPlaceholder.setText(if (sent == "1111") "2222" else "1111")
        verify.btnAction.performClick()
        fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }.orEmpty()
        idleUntil { "The verification code is incorrect." in shown() }
        assertTrue(shown().toString(), "The verification code is incorrect." in shown())
        assertTrue(current() is PhoneVerificationVerifyFragment)
        assertEquals(null, phone())

        // Resend texts a new code to the same number; it replaces the first.
        verify.tvResend.performClick()
        idleUntil { server.store().pendingPhoneCode("+935550001234") !== sent }
        val resent = server.store().pendingPhoneCode("+935550001234")!!
        assertTrue(resent !== sent)

        // The texted code stores the number and closes both screens.
        verify.etPlaceholder.setText(resent)
        verify.btnAction.performClick()
        idleUntil { current() is ProgramOverviewFragment }
        assertTrue("${current()}", current() is ProgramOverviewFragment)
        assertEquals("+93555 000 1234", phone()?.asString)
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.activity_container)
}
