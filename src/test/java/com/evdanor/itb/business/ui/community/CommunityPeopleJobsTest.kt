package com.evdanor.itb.business.ui.community

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.home.HomeCommunityFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.widget.MainFragmentTypes
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import testing.resetWorkManager
import java.time.Duration

/** The community's people jobs (public profiles, replies) from the program's start, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityPeopleJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()

    @Before
    fun setUp() {
        resetWorkManager()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    @After
    fun tearDown() {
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

    /** Waits until the signed-in user has stayed unchanged for 2 s: each change shows the feed's loaded posts again. */
    private fun userSettled() {
        var last = System.currentTimeMillis()
        val watch = org.koin.core.context.GlobalContext.get().get<com.evdanor.itb.business.repository.UserRepository>()
            .userSubject.subscribe { last = System.currentTimeMillis() }
        try { waitFor("the user to settle") { System.currentTimeMillis() - last > 2000 } } finally { watch.dispose() }
    }

    private fun shown(host: FragmentActivity): Fragment? =
        host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)

    private fun follow(first: android.content.Intent?): FragmentActivity {
        var intent = first
        var screen: Activity? = null
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, intent).setup().get()
            idle(2000)
            intent = shadowOf(app).nextStartedActivity
        }
        return screen as FragmentActivity
    }

    private fun account(email: String, name: String): User {
        val user = User.createUserV2(1).apply {
            this.email = email; password = "pw-1"; username = name
            birthDate = DateTime(1990, 5, 17, 0, 0); startWeightLbs = 190.0
        }
        return Loaders.loader.api.createAccount(user).blockingFirst()
    }

    private fun <T> asUser(user: User, call: () -> T): T {
        ChecklistPrefsHolder.defaultInstance.apply { userAuthId = user.authId; userAuthSecret = user.authSecret }
        return call()
    }

    private fun startLoggedIn(email: String): HomeFragment {
        ChecklistPrefsHolder.defaultInstance.clear()
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        shown(landing)!!.requireView().findViewById<View>(R.id.landing_login)!!.performClick()
        idle()
        val login = com.evdanor.itb.business.databinding.FragmentLoginBinding.bind(shown(landing)!!.requireView())
        login.etEmail.setText(email)
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        waitFor("the home screen to start") { shadowOf(landing).peekNextStartedActivity() != null }
        return shown(follow(shadowOf(landing).nextStartedActivity)) as HomeFragment
    }

    private fun openFeed(home: HomeFragment): MainFeedFragment {
        home.switchTab(MainFragmentTypes.COMMUNITY)
        idle(500)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.COMMUNITY.tag) as HomeCommunityFragment
        return tab.childFragmentManager.findFragmentByTag("HomeCommunityFragment") as MainFeedFragment
    }

    private fun row(feed: MainFeedFragment, message: String): View? {
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_post)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == message }
    }

    /** Taps [text] in the newest showing dialog or sheet that holds it (or its nearest ancestor that takes clicks). */
    private fun tapInDialog(text: String) {
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var target: View? = null
        waitFor("\"$text\" to be asked") {
            val views = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.flatMap { all(it) }
            // A sheet's list is laid out only on a measure pass, which the test makes.
            views.filterIsInstance<RecyclerView>().filter { it.childCount == 0 }.forEach {
                it.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 720, 1280)
            }
            target = views.lastOrNull { it is TextView && it.text.toString() == text }
            while (target != null && !target!!.hasOnClickListeners()) target = target!!.parent as? View
            target != null
        }
        target!!.performClick()
        idle()
    }

    /** The reports the stand-in keeps for its moderators. */
    private fun reports(): List<*> =
        server.store().javaClass.getDeclaredField("reports").apply { isAccessible = true }.get(server.store()) as List<*>

    /** Logs in as meg, opens olly's profile from the avatar on olly's post in the feed. */
    private fun openOllysProfile(olly: User): UserProfileFragment {
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }
        val home = startLoggedIn("me@example.com")
        val feed = openFeed(home)
        userSettled()
        waitFor("the post") { row(feed, "Down 5 lbs") != null }
        row(feed, "Down 5 lbs")!!.findViewById<View>(R.id.view_user_avatar)!!.performClick()
        idle(500)
        val profile = shown(home.requireActivity()) as UserProfileFragment
        waitFor("olly's post on the profile") {
            val list = profile.binding.g
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_message)?.text?.toString() == "Down 5 lbs" }
        }
        return profile
    }

    // J40: a post's avatar opens its author's profile; the follow button follows them (the stand-in keeps it and
    // the header counts the follower), and the menu's Unfollow, once confirmed, takes it back.
    @Test
    fun profileOpensFromTheFeedAndFollowsThenUnfollows() {
        val olly = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val profile = openOllysProfile(olly)
        assertEquals(olly.id, profile.userId)
        waitFor("the follow button") { profile.binding.b.actionButton.isShown }

        profile.binding.b.actionButton.performClick()
        waitFor("the follow") { Loaders.loader.api.getFollowers(olly.id, "", 1, 20).blockingFirst().map { it.id } == listOf(me.id) }
        waitFor("the header's follower count") { profile.publicProfileViewModel.profileState.value.followersCount == 1 }
        assertEquals(View.GONE, profile.binding.b.root.visibility)

        profile.binding.h.menu.performIdentifierAction(R.id.user_profile_unfollow, 0)
        tapInDialog("Unfollow")
        waitFor("the unfollow") { Loaders.loader.api.getFollowers(olly.id, "", 1, 20).blockingFirst().isEmpty() }
    }

    // J40: from the profile's menu the user is reported (the stand-in keeps the report) and then blocked: the
    // profile closes and the stand-in keeps the blocked user's posts out of the feed.
    @Test
    fun profileMenuReportsAndBlocksTheUser() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val profile = openOllysProfile(olly)
        val host = profile.requireActivity()

        profile.binding.h.menu.performIdentifierAction(R.id.user_profile_report, 0)
        tapInDialog("Report Abuse")
        waitFor("the report") { reports().any { it.toString().contains(olly.id) } }

        profile.binding.h.menu.performIdentifierAction(R.id.user_profile_block, 0)
        tapInDialog("Block")
        waitFor("the profile to close") { shown(host) !is UserProfileFragment }
        assertEquals(emptyList<String>(), Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst().map { it.message })
    }

    // J35: a comment's Reply fills the comment box with a mention of its author; the reply sent goes to the stand-in.
    @Test
    fun commentReplyMentionsItsAuthor() {
        val olly = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val post = asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "First week done" }).blockingFirst() }
        asUser(olly) { Loaders.loader.api.postComment(com.evdanor.itb.common.entities.Comment(null, post.id, "Well done!")).blockingGet() }

        val detail = openDetail("First week done")
        val list = detail.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("olly's comment") { list.findViewById<View>(R.id.tv_reply_to)?.isShown == true }
        list.findViewById<View>(R.id.tv_reply_to)!!.performClick()
        val input = detail.requireView().findViewById<TextView>(R.id.et_comment)!!
        assertEquals("@olly ", input.text.toString())
        input.append("thanks!")
        detail.requireView().findViewById<View>(R.id.iv_send)!!.performClick()
        waitFor("the reply on the stand-in") {
            Loaders.loader.api.getComments(post.id!!, 1, 10).blockingFirst().map { it.message }.contains("@olly thanks!")
        }
    }

    // J40: a post on the profile is reported from its row's menu, through the profile's view model.
    @Test
    fun profilePostIsReportedFromItsRowMenu() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val profile = openOllysProfile(olly)
        val list = profile.binding.g
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "Down 5 lbs" }
            .findViewById<View>(R.id.iv_action_more)!!.performClick()
        tapInDialog("Report Post & Remove from Feed")
        tapInDialog("Report Abuse")
        waitFor("the report") { reports().any { it.toString().contains(olly.id) } }
    }

    /** Opens [message]'s detail from the feed as meg. */
    private fun openDetail(message: String): PostDetailFragment {
        val home = startLoggedIn("me@example.com")
        val feed = openFeed(home)
        userSettled()
        waitFor("the post") { row(feed, message) != null }
        row(feed, message)!!.performClick()
        idle(500)
        return shown(home.requireActivity()) as PostDetailFragment
    }

    // J35: a tap on another user's comment opens its menu, whose report (confirmed) sends it to the stand-in,
    // which then keeps the comment out of the reporter's list.
    @Test
    fun commentIsReportedFromItsMenu() {
        val olly = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val post = asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "First week done" }).blockingFirst() }
        asUser(olly) { Loaders.loader.api.postComment(com.evdanor.itb.common.entities.Comment(null, post.id, "Buy my pills")).blockingGet() }

        val detail = openDetail("First week done")
        val list = detail.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val comment = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "Buy my pills" } }
        waitFor("olly's comment") { comment() != null }
        comment()!!.performClick()
        tapInDialog("Report Post & Remove from Feed")
        tapInDialog("Report Abuse")
        waitFor("the report") { Loaders.loader.api.getComments(post.id!!, 1, 10).blockingFirst().isEmpty() }
    }
}
