package com.evdanor.itb.business.ui.recipe

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.business.ui.community.GroupDetailFragment
import com.evdanor.itb.business.ui.home.HomeCommunityFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.widget.MainFragmentTypes
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.gson.GsonBuilder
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
import org.robolectric.android.controller.ActivityController
import spoonacular.SpoonacularRepository
import storage.local.DatabaseProvider
import stubs.server.StubServer
import java.time.Duration

/** The community recipe screen (J29) from the program's start, opened as a group post's recipe opens it, on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecipeViewJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startServer() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    @After
    fun stopServer() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50)
            Thread.sleep(20)
        }
    }

    /** Waits until the signed-in user has stayed unchanged for 2 s. */
    private fun userSettled() {
        var last = System.currentTimeMillis()
        val watch = GlobalContext.get().get<UserRepository>().userSubject.subscribe { last = System.currentTimeMillis() }
        try { waitFor("the user to settle") { System.currentTimeMillis() - last > 2000 } } finally { watch.dispose() }
    }

    private fun shown(host: FragmentActivity) =
        host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)

    private fun follow(first: android.content.Intent?): FragmentActivity {
        var intent = first
        var screen: Activity? = null
        while (intent != null) {
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            screens += controller
            screen = controller.get()
            idle(2000)
            intent = shadowOf(app).nextStartedActivity
        }
        return screen as FragmentActivity
    }

    /** The user logged in from the launcher; gives the home screen's activity. */
    private fun startLoggedIn(email: String): FragmentActivity {
        val account = User.createUserV2(1).apply { this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        ChecklistPrefsHolder.defaultInstance.clear()
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        shown(landing)!!.requireView().findViewById<View>(R.id.landing_login)!!.performClick()
        idle()
        val login = FragmentLoginBinding.bind(shown(landing)!!.requireView())
        login.etEmail.setText(email)
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        waitFor("the home screen to start") { shadowOf(landing).peekNextStartedActivity() != null }
        return follow(shadowOf(landing).nextStartedActivity).also { testing.skipQuickTip(it) }
    }

    /** The group from home's community tab: its groups button, then the group's row. */
    private fun openGroup(host: FragmentActivity) {
        val home = shown(host) as HomeFragment
        home.switchTab(MainFragmentTypes.COMMUNITY)
        idle(500)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.COMMUNITY.tag) as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_groups)!!.performClick()
        idle(500)
        val list = tab.childFragmentManager.findFragmentByTag("SearchGroupFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_groups)!!
        val row = { list.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_groups_small)?.getChildAt(0) }
        waitFor("the group's row") { row() != null }
        row()!!.performClick()
        idle()
    }

    /** The recipe of the group's post, tapped on the group's screen. */
    private fun tapPostRecipe(host: FragmentActivity) {
        val recipe = { (shown(host) as? GroupDetailFragment)?.view?.findViewById<View>(R.id.tv_post_recipe) }
        waitFor("the post's recipe") { recipe() != null }
        recipe()!!.performClick()
    }

    @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
    private fun nodes(view: View?): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tapText(root: View?, label: String) = nodes(root).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    // J29: a group post's hub recipe, tapped on the group's screen, opens the screen (GroupDetailFragment.onSpoonacularRecipeClicked); an unpaid user
    // gets the upgrade in place of the recipe; a Pro user (the test's own call) favourites, rates, reports and tracks it.
    @Test
    fun communityRecipeIsFavouritedRatedReportedAndTracked() {
        val host = startLoggedIn("viewer@example.com")
        val id = server.store().hubRecipe("Bean chili", listOf("trending"), "main course", "mexican", "vegan", "", 480.0, 22.0, 9.0, 70.0)
        val recipe = runBlocking { GlobalContext.get().get<SpoonacularRepository>().getRecipe(id) }
        val group = Loaders.loader.api.createGroup(GroupBrief(null, "Chili fans", "", null, true)).blockingFirst()
        Loaders.loader.api.sharePost(ShareRequest().apply {
            message = "Try this"; groupId = group.id; media = Media().apply { spoonacularRecipe = recipe }
        }).blockingFirst()
        openGroup(host)
        tapPostRecipe(host)
        waitFor("the recipe screen") { shown(host) is RecipeViewFragment }
        val screen = { shown(host)!!.requireView() }
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.fl_non_pro_container)!!.visibility)
        assertEquals(View.GONE, screen().findViewById<View>(R.id.included_bottom)!!.visibility)

        // The app's own refreshes of the user (user-info) would replace the Pro user the test sets: they end first.
        userSettled()
        val users = GlobalContext.get().get<UserRepository>()
        val user = users.getCachedUser()!!
        users.setUser(user.apply { subscription = Subscription(user.id).apply { pro = true } })
        host.onBackPressedDispatcher.onBackPressed()
        idle(500)
        tapPostRecipe(host)
        waitFor("the recipe screen of a Pro user") {
            shown(host) is RecipeViewFragment && screen().findViewById<View>(R.id.included_bottom)!!.visibility == View.VISIBLE
        }

        screen().findViewById<View>(R.id.topbar_middle)!!.performClick()
        waitFor("the favourite stored") { Loaders.loader.api.getSpoonacularRecipe(id).blockingFirst().isFavorite }

        screen().findViewById<RatingBar>(R.id.rb_user_rating)!!.rating = 4f
        waitFor("the rating stored") { Loaders.loader.api.getSpoonacularRecipe(id).blockingFirst().userRating == 4.0 }

        screen().findViewById<View>(R.id.topbar_report)!!.performClick()
        idle(200)
        tapText(screen(), "Incorrect photo")
        waitFor("the report sent") { server.store().reports().isNotEmpty() }
        assertTrue(server.store().reports().single().get("report").asString.contains("Incorrect Photo"))

        screen().findViewById<View>(R.id.btn_action)!!.performClick()
        waitFor("the recipe tracked") {
            runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user.id) }.any { it.trackedId == id }
        }
    }
}
