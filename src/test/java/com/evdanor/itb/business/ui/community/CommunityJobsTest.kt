package com.evdanor.itb.business.ui.community

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.codeless.AppUtils
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.home.HomeCommunityFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Media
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
import org.robolectric.android.controller.ActivityController
import testing.resetWorkManager
import java.time.Duration

/** The community jobs from the program's start, as a logged-in user, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()
    private val opened = ArrayList<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // Each test starts WorkManager afresh on its own application (the composer uploads through it).
        resetWorkManager()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    @After
    fun tearDown() {
        // Each test's screens are closed, so none keeps working into the next test.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the app until [done] holds (network work runs off the main thread). */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50)
            Thread.sleep(20)
        }
    }

    /** Waits until the signed-in user has stayed unchanged for 2 s: each change shows the feed's loaded posts again (MainFeedViewModel.loadFeed). */
    private fun userSettled() {
        var last = System.currentTimeMillis()
        val watch = org.koin.core.context.GlobalContext.get().get<com.evdanor.itb.business.repository.UserRepository>()
            .userSubject.subscribe { last = System.currentTimeMillis() }
        try { waitFor("the user to settle") { System.currentTimeMillis() - last > 2000 } } finally { watch.dispose() }
    }

    private fun shown(host: FragmentActivity): Fragment? =
        host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)

    /** Launches each started activity in turn from this intent; gives the last one, the screen reached. */
    private fun follow(first: android.content.Intent?): FragmentActivity {
        var intent = first
        var screen: Activity? = null
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
            idle(2000)
            intent = shadowOf(app).nextStartedActivity
        }
        return screen as FragmentActivity
    }

    /** An account made on the stand-in; gives the user the server answers with (its auth keys). */
    private fun account(email: String, name: String, photo: String? = null): User {
        val user = User.createUserV2(1).apply {
            this.email = email; password = "pw-1"; username = name; profilePhotoUrl = photo
            birthDate = DateTime(1990, 5, 17, 0, 0); startWeightLbs = 190.0
        }
        return Loaders.loader.api.createAccount(user).blockingFirst()
    }

    /** Calls the API as this user (the client signs each request with the stored auth keys). */
    private fun <T> asUser(user: User, call: () -> T): T {
        ChecklistPrefsHolder.defaultInstance.apply { userAuthId = user.authId; userAuthSecret = user.authSecret }
        return call()
    }

    /** The user logged in from the launcher, as the program starts; gives the home screen. */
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
        return shown(follow(shadowOf(landing).nextStartedActivity).also { testing.skipQuickTip(it) }) as HomeFragment
    }

    /** Opens home's Community tab, as its tab bar button does (HomeFragment.switchTab). */
    private fun openCommunityTab(home: HomeFragment): HomeCommunityFragment {
        home.switchTab(MainFragmentTypes.COMMUNITY)
        idle(500)
        return home.childFragmentManager.findFragmentByTag(MainFragmentTypes.COMMUNITY.tag) as HomeCommunityFragment
    }

    /** Opens the user's group from the tab's Groups page (the first of "my groups"): the group's screen. */
    private fun openMyGroup(tab: HomeCommunityFragment) {
        tab.requireView().findViewById<View>(R.id.ib_groups)!!.performClick()
        idle(500)
        val groups = tab.childFragmentManager.findFragmentByTag("SearchGroupFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_groups)!!
        waitFor("my group") { groups.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_groups_small)?.getChildAt(0) != null }
        groups.getChildAt(0).findViewById<RecyclerView>(R.id.rv_groups_small)!!.getChildAt(0).performClick()
        idle()
    }

    // J41 from the tab: another account comments on the user's post; the Community tab's inbox button shows it.
    @Test
    fun communityTabOpensTheInboxWithAnotherAccountsComment() {
        val me = account("me@example.com", "meg")
        val other = account("other@example.com", "olly")
        val post = asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "First week done" }).blockingFirst() }
        asUser(other) { Loaders.loader.api.postComment(Comment(null, post.id, "Well done!")).blockingGet() }

        val tab = openCommunityTab(startLoggedIn("me@example.com"))
        tab.requireView().findViewById<View>(R.id.ib_notifications)!!.performClick()
        idle()
        val inbox = tab.childFragmentManager.findFragmentByTag("NotificationsFragment") as NotificationsFragment
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.rv_notification)!!
        waitFor("the notification") { list.findViewById<View>(R.id.tv_message) != null }
        assertEquals("commented on your post", list.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        assertEquals("olly", list.findViewById<TextView>(R.id.tv_user_username)!!.text.toString())
    }

    /** The feed tab of the Community screen, as it opens first. */
    private fun openFeed(home: HomeFragment): MainFeedFragment =
        openCommunityTab(home).childFragmentManager.findFragmentByTag("HomeCommunityFragment") as MainFeedFragment

    private fun feedMessages(feed: MainFeedFragment): List<String> {
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_post)!!
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_message)?.text?.toString() }
    }

    // J34: the feed shows the posts on the stand-in, newest first; pulling it down loads them again.
    @Test
    fun feedShowsPostsAndRefreshes() {
        val other = account("other@example.com", "olly")
        account("me@example.com", "meg")
        asUser(other) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val home = startLoggedIn("me@example.com")
        val feed = openFeed(home)
        waitFor("the post") { feedMessages(feed) == listOf("Down 5 lbs") }
        assertEquals("olly", feed.requireView().findViewById<TextView>(R.id.tv_user_username)!!.text.toString())

        val keys = ChecklistPrefsHolder.defaultInstance.run { userAuthId to userAuthSecret }
        asUser(other) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Week two" }).blockingFirst() }
        ChecklistPrefsHolder.defaultInstance.apply { userAuthId = keys.first; userAuthSecret = keys.second }
        val refresh = feed.requireView().findViewById<SwipeRefreshLayout>(R.id.layout_refresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refreshed feed") { feedMessages(feed) == listOf("Week two", "Down 5 lbs") }
    }

    private fun row(feed: MainFeedFragment, message: String): View? {
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_post)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == message }
    }

    // J34: a post is liked from its row.
    @Test
    fun feedLikesAPost() {
        val other = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        asUser(other) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }
        asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "My first post" }).blockingFirst() }

        val feed = openFeed(startLoggedIn("me@example.com"))
        userSettled()
        waitFor("the posts") { feedMessages(feed) == listOf("My first post", "Down 5 lbs") }

        row(feed, "Down 5 lbs")!!.findViewById<View>(R.id.iv_amount_like)!!.performClick()
        waitFor("the like") { row(feed, "Down 5 lbs")?.findViewById<TextView>(R.id.tv_amount_like)?.text?.toString() == "1" }

        assertEquals(1, asUser(other) { Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst() }.first { it.message == "Down 5 lbs" }.loveAmount)
    }

    /** Opens the post's menu from its row, picks [item] and confirms with [confirm] in the dialog it opens. */
    private fun fromPostMenu(feed: MainFeedFragment, message: String, item: String, confirm: String?) {
        row(feed, message)!!.findViewById<View>(R.id.iv_action_more)!!.performClick()
        idle()
        val shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().toSet()
        tapText(item)
        idle()
        // The question is a dialog of its own, which a slow machine shows a while after the menu's tap.
        if (confirm != null) waitFor("\"$confirm\" to be asked") {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && it !in shown &&
                runCatching { tapText(it.window!!.decorView, confirm, click = false) }.isSuccess }
        }
        if (confirm != null) tapText(confirm)
    }

    /** Taps [text] in the newest showing dialog that holds it (a loading tip may show over the menu). */
    private fun tapText(text: String, click: Boolean = true) {
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        tapText(dialogs.lastOrNull { root -> runCatching { tapText(root, text, click = false) }.isSuccess } ?: error("no \"$text\" on screen"), text, click)
    }

    /** Clicks the view showing [text], or its nearest ancestor that takes clicks (a sheet's list is laid out first). */
    private fun tapText(root: View, text: String, click: Boolean = true) {
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(root).filterIsInstance<RecyclerView>().filter { it.childCount == 0 }.forEach {
            it.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 720, 1280)
        }
        var v: View? = all(root).firstOrNull { it is TextView && it.text.toString() == text } ?: error("no \"$text\" on screen")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        if (click) v!!.performClick()
    }

    // J34: from a row's menu the user's own post is deleted, a post reported and another user blocked;
    // each leaves the feed, and the stand-in keeps the deleted post and the blocked user's posts out of it.
    @Test
    fun feedDeletesReportsAndBlocks() {
        val olly = account("other@example.com", "olly")
        val bea = account("bea@example.com", "bea")
        val me = account("me@example.com", "meg")
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Buy my pills" }).blockingFirst() }
        asUser(bea) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Hello all" }).blockingFirst() }
        asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "My old post" }).blockingFirst() }

        val feed = openFeed(startLoggedIn("me@example.com"))
        userSettled()
        waitFor("the posts") { feedMessages(feed) == listOf("My old post", "Hello all", "Buy my pills") }
        fromPostMenu(feed, "My old post", "Delete", "Delete")
        waitFor("the deleted post to leave") { feedMessages(feed) == listOf("Hello all", "Buy my pills") }
        fromPostMenu(feed, "Buy my pills", "Report Post & Remove from Feed", "Report Abuse")
        waitFor("the reported post to leave") { feedMessages(feed) == listOf("Hello all") }
        fromPostMenu(feed, "Hello all", "Block User", "Block")
        waitFor("the blocked user's post to leave") { feedMessages(feed).isEmpty() }
        assertEquals(emptyList<String>(), Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst().map { it.message })
        assertEquals(listOf("Hello all", "Buy my pills"), asUser(olly) { Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst() }.map { it.message })
    }

    // J40: from a row's menu the user follows the post's author; the stand-in keeps the follow, and the menu then
    // offers Unfollow, which asks first and takes the follow back.
    @Test
    fun feedMenuFollowsTheAuthor() {
        val olly = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val feed = openFeed(startLoggedIn("me@example.com"))
        userSettled()
        waitFor("the post") { feedMessages(feed) == listOf("Down 5 lbs") }
        fromPostMenu(feed, "Down 5 lbs", "Follow", null)
        waitFor("the follow's tip") { runCatching { tapText("Followed", click = false) }.isSuccess }
        assertEquals(listOf(me.id), Loaders.loader.api.getFollowers(olly.id, "", 1, 20).blockingFirst().map { it.id })
        // The row's menu is read again until it offers Unfollow (a late feed reload may rebind the row meanwhile).
        waitFor("the menu to offer Unfollow") {
            row(feed, "Down 5 lbs")?.findViewById<View>(R.id.iv_action_more)?.performClick()
            idle()
            runCatching { tapText("Unfollow") }.isSuccess.also { if (!it) org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss() }
        }
        idle()
        tapText("Unfollow")
        waitFor("the unfollow") { Loaders.loader.api.getFollowers(olly.id, "", 1, 20).blockingFirst().isEmpty() }
    }

    // J37: a before/after post's before photo, tapped in the feed, opens full screen in the gallery; close goes back.
    @Test
    fun beforePhotoOpensFullScreen() {
        val other = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val photo = java.io.File(app.filesDir, "before.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val media = Media().apply { before = Media.PhotoInfo(photo.path, 190.0); after = Media.PhotoInfo(photo.path, 180.0) }
        asUser(other) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Before and after"; this.media = media }).blockingFirst() }

        val home = startLoggedIn("me@example.com")
        val host = home.requireActivity()
        val feed = openFeed(home)
        waitFor("the post") { row(feed, "Before and after")?.findViewById<View>(R.id.img_before)?.isShown == true }
        row(feed, "Before and after")!!.findViewById<View>(R.id.img_before)!!.performClick()
        idle(500)
        val gallery = shown(host) as GalleryFragment
        waitFor("the full-screen photo") {
            gallery.childFragmentManager.fragments.filterIsInstance<FullImageFragment>().firstOrNull()?.view?.findViewById<View>(R.id.image_view)?.isShown == true
        }
        gallery.requireView().findViewById<View>(R.id.iv_close)!!.performClick()
        idle(500)
        assertEquals(true, shown(host) is HomeFragment)
        // The after photo opens the pair at its own page, the second of two.
        waitFor("the after photo") { row(openFeed(home), "Before and after")?.findViewById<View>(R.id.img_after)?.isShown == true }
        row(openFeed(home), "Before and after")!!.findViewById<View>(R.id.img_after)!!.performClick()
        idle(500)
        assertEquals("2 / 2", (shown(host) as GalleryFragment).requireView().findViewById<TextView>(R.id.tv_position)!!.text.toString())
    }

    // J36: once a post has gone up, the composer is free for the next one: a group's compose bar answers again
    // (without Pro it opens the upgrade screen).
    @Test
    fun composerIsFreeAgainAfterAPost() {
        val me = account("me@example.com", "meg")
        asUser(me) { Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Walkers", "We walk", null, true)).blockingFirst() }
        val home = startLoggedIn("me@example.com")
        val host = home.requireActivity()
        openFeed(home).requireView().findViewById<android.view.ViewGroup>(R.id.share_posts_view)!!.getChildAt(0).performClick()
        idle()
        val composer = shown(host) as ShareFragment
        composer.requireView().findViewById<android.widget.EditText>(R.id.et_content)!!.setText("First post")
        composer.requireView().findViewById<View>(R.id.btn_post)!!.performClick()
        waitFor("the uploaded post") { Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst().any { it.message == "First post" } }

        openMyGroup(openCommunityTab(shown(host) as HomeFragment))
        val posts = (shown(host) as GroupDetailFragment).requireView().findViewById<RecyclerView>(R.id.rv_group_detail)!!
        waitFor("the compose bar") { posts.getChildAt(0) is com.evdanor.itb.widget.SharePostsView }
        waitFor("the upgrade screen") {
            (posts.getChildAt(0) as? com.evdanor.itb.widget.SharePostsView)?.getChildAt(0)?.performClick()
            idle()
            shown(host) is com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
        }
    }

    // J36 in a group: a Pro member's post from the group's compose bar goes up in that group and shows on the group's
    // screen; a post from the feed's composer afterwards carries no group.
    @Test
    fun groupComposeBarPostsInTheGroup() {
        val me = account("me@example.com", "meg", "https://example.com/meg.png")
        val group = asUser(me) { Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Walkers", "We walk", null, true)).blockingFirst() }
        val home = startLoggedIn("me@example.com")
        val host = home.requireActivity()
        val tab = openCommunityTab(home)
        openMyGroup(tab)
        fun posts() = (shown(host) as GroupDetailFragment).requireView().findViewById<RecyclerView>(R.id.rv_group_detail)!!
        // A Pro user's (the test's own call, made again should the app's refresh of the user replace it).
        val users = org.koin.core.context.GlobalContext.get().get<com.evdanor.itb.business.repository.UserRepository>()
        waitFor("the composer") {
            users.setUser(users.getCachedUser()!!.apply { subscription = com.evdanor.itb.common.db.entities.Subscription(id).apply { pro = true } })
            (posts().getChildAt(0) as? com.evdanor.itb.widget.SharePostsView)?.getChildAt(0)?.performClick()
            idle()
            shown(host) is ShareFragment
        }
        var composer = shown(host) as ShareFragment
        composer.requireView().findViewById<android.widget.EditText>(R.id.et_content)!!.setText("Soup swap on Friday")
        composer.requireView().findViewById<View>(R.id.btn_post)!!.performClick()
        waitFor("the post in the group") {
            Loaders.loader.api.getGroupPosts(group.id, 1, 20).blockingFirst().map { it.message } == listOf("Soup swap on Friday")
        }
        waitFor("the composer to close") { shown(host) !is ShareFragment }
        // The group's screen loads its posts as the composer closes, when the upload has only begun: opened again, it lists the post.
        host.onBackPressedDispatcher.onBackPressed()
        idle()
        openMyGroup(openCommunityTab(shown(host) as HomeFragment))
        waitFor("the post on the group's screen") {
            val list = (shown(host) as? GroupDetailFragment)?.view?.findViewById<RecyclerView>(R.id.rv_group_detail)
            list != null && (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_message)?.text?.toString() == "Soup swap on Friday" }
        }

        host.onBackPressedDispatcher.onBackPressed()
        idle()
        tab.requireView().findViewById<View>(R.id.ib_home)!!.performClick()
        idle(500)
        openFeed(shown(host) as HomeFragment).requireView().findViewById<android.view.ViewGroup>(R.id.share_posts_view)!!.getChildAt(0).performClick()
        idle()
        composer = shown(host) as ShareFragment
        composer.requireView().findViewById<android.widget.EditText>(R.id.et_content)!!.setText("Leg day")
        composer.requireView().findViewById<View>(R.id.btn_post)!!.performClick()
        waitFor("the feed's post") { Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst().any { it.message == "Leg day" } }
        waitFor("the composer to close") { shown(host) !is ShareFragment }
        assertEquals(null, Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst().single { it.message == "Leg day" }.groupId)
        assertEquals(listOf("Soup swap on Friday"), Loaders.loader.api.getGroupPosts(group.id, 1, 20).blockingFirst().map { it.message })
        // The feed as the app loads it lists the feed's post alone: the group's post stays in its group.
        val feed = openFeed(shown(host) as HomeFragment)
        waitFor("the feed's post alone in the feed") { feedMessages(feed) == listOf("Leg day") }
    }

    // J36: the feed's share bar opens the composer; Post stays off while the draft is empty; the typed
    // post goes up through PostWorker and shows in the feed.
    @Test
    fun composedPostIsUploadedAndShowsInTheFeed() {
        account("me@example.com", "meg")
        val home = startLoggedIn("me@example.com")
        val host = home.requireActivity()
        openFeed(home).requireView().findViewById<android.view.ViewGroup>(R.id.share_posts_view)!!.getChildAt(0).performClick()
        idle()
        val composer = shown(host) as ShareFragment
        val post = composer.requireView().findViewById<TextView>(R.id.btn_post)!!
        assertEquals(false, post.isEnabled)
        composer.requireView().findViewById<android.widget.EditText>(R.id.et_content)!!.setText("Composed in the app")
        assertEquals(true, post.isEnabled)
        post.performClick()
        waitFor("the composer to close") { shown(host) !is ShareFragment }
        waitFor("the uploaded post") {
            Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst().any { it.message == "Composed in the app" }
        }
        val feed = openFeed(shown(host) as HomeFragment)
        waitFor("the post in the feed") { feedMessages(feed) == listOf("Composed in the app") }
    }

    // The composer's gallery button asks for the media permissions and opens the photo picker; the picked
    // photo joins the draft, then its camera button adds a captured one, and the post goes up with both
    // through PostWorker.
    @Test
    fun composedPostWithAPickedAndACapturedPhotoIsUploaded() {
        account("me@example.com", "meg")
        val home = startLoggedIn("me@example.com")
        val host = home.requireActivity()
        openFeed(home).requireView().findViewById<android.view.ViewGroup>(R.id.share_posts_view)!!.getChildAt(0).performClick()
        idle()
        val composer = shown(host) as ShareFragment
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        composer.requireView().findViewById<View>(R.id.iv_select_from_gallery_collapsed)!!.performClick()
        idle()
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(com.zhihu.matisse.ui.MatisseActivity::class.java.name, picker.intent.component!!.className)
        val photo = java.io.File(app.filesDir, "picked.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK,
            android.content.Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(photo.path)))
        val post = composer.requireView().findViewById<TextView>(R.id.btn_post)!!
        waitFor("the photo in the draft") { post.isEnabled }

        // The camera (a device) writes its shot to the file the app handed it and answers OK.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        composer.requireView().findViewById<View>(R.id.iv_take_photo_video_collapsed)!!.performClick()
        idle()
        val camera = shadowOf(host).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE",
            camera.intent.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.action)
        photo.copyTo(java.io.File(CommunityFragments.pendingCameraPath!!), overwrite = true)
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor("both photos in the draft") { composer.viewModel.media.mediaCount == 2 }

        composer.requireView().findViewById<android.widget.EditText>(R.id.et_content)!!.setText("With photos")
        post.performClick()
        waitFor("the uploaded post with its photos") {
            Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst().any { it.message == "With photos" && it.media?.photo?.size == 2 }
        }
    }

    // J34: the author closes their post to new comments from its menu (asked first); the stand-in keeps it closed.
    @Test
    fun feedMenuClosesThePostsComments() {
        val me = account("me@example.com", "meg")
        asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "No more comments" }).blockingFirst() }

        val feed = openFeed(startLoggedIn("me@example.com"))
        waitFor("the post") { feedMessages(feed) == listOf("No more comments") }
        fromPostMenu(feed, "No more comments", "Close Comments", "Close")
        waitFor("the closed comments") {
            Loaders.loader.api.getGroupPosts(null, 1, 20).blockingFirst().single().commentClosed
        }
    }

    // J38: the group's moderator pins a group post from its menu on the group's screen (the feed leaves group posts
    // to their groups), then unpins it (asked first).
    @Test
    fun moderatorPinsAndUnpinsAGroupPost() {
        val me = account("me@example.com", "meg")
        val group = asUser(me) { Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Walkers", "We walk", null, true)).blockingFirst() }
        asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Walk at noon"; groupId = group.id }).blockingFirst() }

        val home = startLoggedIn("me@example.com")
        val host = home.requireActivity()
        openMyGroup(openCommunityTab(home))
        // The menu of the post's own row (once pinned, the post shows in the pinned posts too, in a row with no menu).
        fun menuButton() = (shown(host) as? GroupDetailFragment)?.view?.findViewById<RecyclerView>(R.id.rv_group_detail)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.iv_action_more) != null }
                .lastOrNull { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "Walk at noon" }?.findViewById<View>(R.id.iv_action_more)
        }
        waitFor("the post") { menuButton() != null }
        menuButton()!!.performClick()
        idle()
        tapText("Pin Post")
        waitFor("the pin") { Loaders.loader.api.getGroupPinnedPosts(group.id).blockingFirst().map { it.message } == listOf("Walk at noon") }
        // The menu is read again until it offers Unpin (the pin's tip may still show over it).
        waitFor("the menu to offer Unpin Post") {
            menuButton()?.performClick()
            idle()
            runCatching { tapText("Unpin Post") }.isSuccess.also { if (!it) org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss() }
        }
        idle()
        tapText("Unpin")
        waitFor("the unpin") { Loaders.loader.api.getGroupPinnedPosts(group.id).blockingFirst().isEmpty() }
    }

    // J34 feed filters: a group picked on the nav bar's filter tab narrows the feed to that group's posts.
    @Test
    fun filterTabsGroupNarrowsTheFeed() {
        val olly = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val group = asUser(me) { Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Walkers", "We walk", null, true)).blockingFirst() }
        asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Walk at noon"; groupId = group.id }).blockingFirst() }
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_filter)!!.performClick()
        idle(500)
        val list = (tab.childFragmentManager.findFragmentByTag("FilterFragment") as FilterFragment).binding.rvFilter
        waitFor("my group") { list.findViewById<TextView>(R.id.tv_group_name) != null }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_group_name) != null }.performClick()
        tab.requireView().findViewById<View>(R.id.ib_home)!!.performClick()
        idle(500)
        val feed = tab.childFragmentManager.findFragmentByTag("HomeCommunityFragment") as MainFeedFragment
        userSettled()
        waitFor("the group's post alone") { feedMessages(feed) == listOf("Walk at noon") }
    }

    /** The comment rows' texts on the post detail screen, top to bottom. */
    // Logs in as meg, opens the feed and taps the one post ("Down 5 lbs"): its detail screen.
    private fun openTappedPost(): PostDetailFragment {
        val home = startLoggedIn("me@example.com")
        val feed = openFeed(home)
        waitFor("the post") { feedMessages(feed) == listOf("Down 5 lbs") }
        row(feed, "Down 5 lbs")!!.performClick()
        idle(500)
        return shown(home.requireActivity()) as PostDetailFragment
    }

    private fun commentMessages(detail: PostDetailFragment): List<String> {
        val list = detail.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it).findViewById<View>(R.id.tv_message) as? com.evdanor.itb.widget.socialtextview.CommentMessageTextView)?.text?.toString() }
    }

    // J35: a post tapped in the feed opens its detail screen with the post and its comments, newest first.
    @Test
    fun tappedPostOpensWithItsComments() {
        val olly = account("other@example.com", "olly")
        val bea = account("bea@example.com", "bea")
        account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }
        asUser(bea) { Loaders.loader.api.postComment(Comment(null, post.id, "Well done!")).blockingGet() }
        asUser(bea) { Loaders.loader.api.postComment(Comment(null, post.id, "Keep going")).blockingGet() }

        val detail = openTappedPost()
        waitFor("the comments") { commentMessages(detail) == listOf("Keep going", "Well done!") }
        val list = detail.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals("Down 5 lbs", list.getChildAt(0).findViewById<TextView>(R.id.tv_message)!!.text.toString())
    }

    // J35: the comment bar's Send is off while the box is empty, on once text is typed, and off again once the
    // comment is sent.
    @Test
    fun sendIsOffUntilACommentIsTyped() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val detail = openTappedPost()
        val send = detail.requireView().findViewById<View>(R.id.iv_send)!!
        assertEquals(false, send.isEnabled)
        detail.requireView().findViewById<TextView>(R.id.et_comment)!!.text = "Nice"
        waitFor("Send to come on") { send.isEnabled }
        send.performClick()
        waitFor("the comment on the stand-in") { Loaders.loader.api.getComments(post.id!!, 1, 10).blockingFirst().map { it.message } == listOf("Nice") }
        waitFor("Send to go off") { !send.isEnabled }
    }

    // J35: a comment's photo shows in the media strip of its row (PostDetailAdapter.CommentAdapter).
    @Test
    fun commentPhotoShowsInItsRow() {
        val olly = account("other@example.com", "olly")
        val bea = account("bea@example.com", "bea")
        account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }
        asUser(bea) { Loaders.loader.api.postComment(Comment(null, post.id, "Look").apply { photos = listOf("https://img.example/p.png") }).blockingGet() }

        val detail = openTappedPost()
        waitFor("the comment") { commentMessages(detail) == listOf("Look") }
        val list = detail.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { (it.findViewById<View>(R.id.tv_message) as? com.evdanor.itb.widget.socialtextview.CommentMessageTextView)?.text?.toString() == "Look" }
        assertEquals(1, row.findViewById<RecyclerView>(R.id.rv_media)!!.adapter!!.itemCount)
    }

    // J35: a hashtag tapped in a comment (CommentMessageCallback's kind 3) opens the feed of that tag.
    @Test
    fun commentHashtagOpensTheTagsFeed() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }
        asUser(olly) { Loaders.loader.api.postComment(Comment(null, post.id, "Try #keto")).blockingGet() }

        val detail = openTappedPost()
        waitFor("the comment") { commentMessages(detail) == listOf("Try #keto") }
        val list = detail.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val text = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_message) }
            .first { it.text.toString() == "Try #keto" }
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == "#keto" }
            .onClick(text)
        idle()

        val filtered = shown(detail.requireActivity()) as FilteredFeedFragment
        assertEquals("#keto", filtered.requireView().findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.ctl_toolbar)!!.title.toString())
    }

    // J35: the detail screen's menu Favorite (PostActionHandler.toggleFavorite, moved back) favourites the post on the
    // stand-in, and the screen's post shows it.
    @Test
    fun favoriteFromTheDetailMenuIsStored() {
        val olly = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val detail = openTappedPost()
        waitFor("the post on the detail screen") { detail.post != null }
        detail.onMenuItemClick(detail.binding.includedTop.toolbar.menu.findItem(R.id.post_detail_favorite))
        waitFor("the favourite on the stand-in") { asUser(me) { Loaders.loader.api.getPost(post.id).blockingFirst().isFavorite } }
        waitFor("the favourite on the screen") { detail.post!!.isFavorite }
    }

    // J35: the detail screen's menu Share (PostActionHandler.sharePost, moved back) opens the composer.
    @Test
    fun shareFromTheDetailMenuOpensTheComposer() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val detail = openTappedPost()
        waitFor("the post on the detail screen") { detail.post != null }
        val host = detail.requireActivity()
        detail.onMenuItemClick(detail.binding.includedTop.toolbar.menu.findItem(R.id.post_detail_share))
        waitFor("the composer") { shown(host) is ShareFragment }
    }

    // J35: a comment with a mention, typed on the detail screen and sent, goes up through CommentWorker; the
    // mention is logged, the stand-in keeps the comment under the post and the list shows it.
    @Test
    fun commentWithAMentionIsSentFromTheDetailScreen() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val detail = openTappedPost()
        detail.requireView().findViewById<TextView>(R.id.et_comment)!!.text = "Great job @olly"
        upload.AlertMessage.getInstance().events.clear()
        detail.requireView().findViewById<View>(R.id.iv_send)!!.performClick()
        assertEquals(1, upload.AlertMessage.getInstance().events.count { it.first == "Mention" })
        waitFor("the comment on the stand-in") {
            Loaders.loader.api.getComments(post.id!!, 1, 10).blockingFirst().map { it.message } == listOf("Great job @olly")
        }
        waitFor("the comment in the list") { commentMessages(detail) == listOf("Great job @olly") }
    }

    // J35: a mention that closes a sentence names the user without the full stop, so the comment mentions them.
    @Test
    fun mentionEndingASentenceNamesTheUser() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val detail = openTappedPost()
        detail.requireView().findViewById<TextView>(R.id.et_comment)!!.text = "Great job @olly."
        detail.requireView().findViewById<View>(R.id.iv_send)!!.performClick()
        waitFor("the comment's mention") {
            Loaders.loader.api.getComments(post.id!!, 1, 10).blockingFirst().singleOrNull()?.media?.mentions == listOf("olly")
        }
    }

    // J35: an @-mention typed in the comment box is looked up; the suggestion list shows the user, and a tap opens
    // their profile.
    @Test
    fun typedMentionIsSuggestedAndOpensTheProfile() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val detail = openTappedPost()
        val host = detail.requireActivity()
        detail.binding.includedBottom.commentInput.apply { setText("Well done @ol"); setSelection(length()) }
        waitFor("the suggestion") {
            detail.binding.atTagLv.isShown && runCatching { tapText(detail.binding.atTagLv, "olly", click = false) }.isSuccess
        }
        tapText(detail.binding.atTagLv, "olly")
        waitFor("the profile") { shown(host) is UserProfileFragment }
    }

    // J35: the comment bar's camera button opens the add-media sheet; with the camera allowed, its photo button starts
    // the camera, and the shot joins the comment's media.
    @Test
    fun cameraShotIsAttachedToTheComment() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg", "https://img.example/meg.png")
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val detail = openTappedPost()
        val host = detail.requireActivity()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        detail.binding.includedBottom.leftIcon.performClick()
        idle()
        (detail.childFragmentManager.findFragmentByTag("dialog") as AddMediaBottomSheet).binding.btnTakePhotoVideo.performClick()
        idle()
        val camera = shadowOf(host).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE",
            camera.intent.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.action)
        java.io.File(CommunityFragments.pendingCameraPath!!).outputStream().use {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor("the shot in the comment's media") { detail.viewModel.mediaHandler.mediaCount == 1 }
        idle()
        // The shot shows in the comment bar's media strip.
        assertEquals(1, detail.binding.includedBottom.replyList.adapter!!.itemCount)
    }

    // J35/J40: a post whose author the user blocked, opened by its id, says it isn't available; OK closes the screen.
    @Test
    fun blockedAuthorsPostClosesWithAnError() {
        val olly = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }
        asUser(me) { Loaders.loader.api.blockUser(olly.id).blockingFirst() }

        val home = startLoggedIn("me@example.com")
        AppUtils.startFragment(home, CommunityFragments.newPostDetailFragment(post.id, null, false, "", "", false, "Test"))
        waitFor("the error") { runCatching { tapText("This content is not available.", click = false) }.isSuccess }
        tapText("OK")
        assertEquals(true, home.requireActivity().isFinishing)
    }

    // J35: a tap on the emoji row under the comment box sends that emoji as a comment.
    @Test
    fun quickResponseIsSentAsAComment() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val post = asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Down 5 lbs" }).blockingFirst() }

        val detail = openTappedPost()
        val emojis = detail.requireView().findViewById<RecyclerView>(R.id.rv_emoji_quick)!!
        waitFor("the quick responses") { emojis.childCount > 0 }
        emojis.getChildAt(0).performClick()
        waitFor("the emoji on the stand-in") {
            Loaders.loader.api.getComments(post.id!!, 1, 10).blockingFirst().map { it.message } == listOf("\ud83d\udc4d")
        }
    }

    // J35 from the feed: a long post's row ends its text in "See More"; that link opens the post's detail.
    @Test
    fun seeMoreOnALongPostOpensItsDetail() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = (1..8).joinToString("\n") { "Day $it on plan" } }).blockingFirst() }

        val home = startLoggedIn("me@example.com")
        val host = home.requireActivity()
        val feed = openFeed(home)
        userSettled()
        val text = { feed.requireView().findViewById<RecyclerView>(R.id.rv_post)!!.findViewById<TextView>(R.id.tv_message) }
        waitFor("the See More link") { text()?.text?.endsWith("See More") == true }
        val shownText = text()!!.text as Spanned
        shownText.getSpans(shownText.length - 1, shownText.length, ClickableSpan::class.java).single().onClick(text()!!)
        idle(500)
        assertEquals(PostDetailFragment::class.java, shown(host)?.javaClass)
    }

    // J35 from the feed: a tap on a post's @mention looks the user up by name and opens their profile.
    @Test
    fun mentionInAPostOpensThatUsersProfile() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        asUser(olly) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Thanks @olly" }).blockingFirst() }

        val home = startLoggedIn("me@example.com")
        val host = home.requireActivity()
        val feed = openFeed(home)
        userSettled()
        val text = { feed.requireView().findViewById<RecyclerView>(R.id.rv_post)!!.findViewById<TextView>(R.id.tv_message) }
        waitFor("the post") { text()?.text?.toString() == "Thanks @olly" }
        val shownText = text()!!.text as Spanned
        shownText.getSpans(0, shownText.length, ClickableSpan::class.java).single().onClick(text()!!)
        waitFor("olly's profile") { (shown(host) as? UserProfileFragment)?.userId == olly.id }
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

    // J40: the viewer's own profile shows its weight progress section (the newest weigh-in between the start and
    // goal weights, UserProfileAdapter.ProfileProgressAdapter); its See Details opens the progress screen.
    @Test
    fun ownProfileShowsTheWeightProgressAndSeeDetailsOpensProgress() {
        val me = Loaders.loader.api.createAccount(User.createUserV2(1).apply {
            email = "me@example.com"; password = "pw-1"; username = "meg"; birthDate = DateTime(1990, 5, 17, 0, 0)
            startWeightLbs = 190.0; goalWeightLbs = 170.0; showWeightProgress = true
            progress = listOf(User.Progress().apply { id = "p1"; weightLbs = 180.0; trackerDate = DateTime.now() })
        }).blockingFirst()
        val profile = openOllysProfile(me)
        waitFor("the progress section") { composeTexts(profile).containsAll(listOf("180.0", "190.0", "170.0")) }

        clickComposeText(profile.binding.g, "See Details")
        waitFor("the progress screen") { shown(profile.requireActivity()) is com.evdanor.itb.business.ui.progress.HomeProgressFragment }
    }

    private fun composeRoots(v: View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
        is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the Compose node under [root] that shows [text] (itself or in its children) and takes a click. */
    @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
    private fun clickComposeText(root: View, text: String) {
        val node = composeRoots(root).flatMap { r ->
            r.measureAndLayoutForTest()
            r.semanticsOwner.getAllSemanticsNodes(true)
        }.first { n ->
            (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } &&
                n.config.contains(SemanticsActions.OnClick)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        idle(500)
    }

    /** Types [text] into the Compose text field under [root]. */
    @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
    private fun typeComposeText(root: View, text: String) {
        composeRoots(root).flatMap { r -> r.measureAndLayoutForTest(); r.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        idle(500)
    }

    /** The texts a Compose screen shows once the state written outside its frames is applied (as Compose's global snapshot manager would). */
    private fun composeTexts(screen: Fragment): List<String> {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        return testing.shownTexts(screen.view)
    }

    // J40: the profile header's followers count opens the list of the users who follow olly (the stand-in's); a
    // row's Follow button follows that user back, and the row then shows Following.
    @Test
    fun profileFollowersListShowsTheFollowerAndFollowsBack() {
        val olly = account("other@example.com", "olly")
        val ann = account("ann@example.com", "ann")
        val me = account("me@example.com", "meg")
        asUser(ann) { Loaders.loader.api.followUser(olly.id).blockingFirst() }
        val profile = openOllysProfile(olly)
        val host = profile.requireActivity()
        waitFor("the header's follower count") { profile.publicProfileViewModel.profileState.value.followersCount == 1 }

        clickComposeText(profile.requireView(), "FOLLOWERS")
        val list = shown(host) as com.selrovan.account.publicprofile.followees.FolloweesFragment
        waitFor("ann in olly's followers") { composeTexts(list).contains("ann") }

        clickComposeText(list.requireView(), "FOLLOW")
        waitFor("the follow back") { Loaders.loader.api.getFollowing(me.id, "", 1, 20).blockingFirst().map { it.id } == listOf(ann.id) }
        waitFor("the row's Following") { composeTexts(list).contains("FOLLOWING") }

        // A followed user's button asks first; Unfollow confirms it.
        clickComposeText(list.requireView(), "FOLLOWING")
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.let { testing.shownTexts(it.window!!.decorView).contains("Unfollow") } == true }
        clickComposeText(ShadowDialog.getLatestDialog().window!!.decorView, "Unfollow")
        waitFor("the unfollow") { Loaders.loader.api.getFollowing(me.id, "", 1, 20).blockingFirst().isEmpty() }
    }

    // J40: the profile header's groups count opens the list of olly's groups, under their first letter; its search
    // keeps the groups of the typed name, and a group opens it.
    @Test
    fun profileGroupsCountListsTheUsersGroups() {
        val olly = account("other@example.com", "olly")
        account("me@example.com", "meg")
        asUser(olly) {
            Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Walkers", "We walk", null, true)).blockingFirst()
            Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Runners", "5k", null, true)).blockingFirst()
        }
        val profile = openOllysProfile(olly)
        val host = profile.requireActivity()
        waitFor("the header's group count") { profile.publicProfileViewModel.profileState.value.groupsCount == 2 }

        clickComposeText(profile.requireView(), "GROUPS")
        val list = shown(host) as com.selrovan.account.publicprofile.mygroups.MyGroupsFragment
        waitFor("olly's groups") { composeTexts(list).containsAll(listOf("R", "Runners", "W", "Walkers")) }
        // The header's search: a typed name keeps only the groups that hold it.
        clickComposeText(list.requireView(), "Search groups")
        typeComposeText(list.requireView(), "walk")
        waitFor("the typed name's group") { composeTexts(list).let { "Walkers" in it && "Runners" !in it } }
        clickComposeText(list.requireView(), "Walkers")
        waitFor("the group's screen") { (shown(host) as? GroupDetailFragment)?.view?.findViewById<com.qmuiteam.qmui.widget.QMUITopBar>(R.id.topbar)?.title?.toString() == "Walkers" }
    }

    // J39 to a group: the profile menu's Invite to Group lists the user's groups (one olly is already in shows
    // Joined); a group's Invite sends olly the invitation, which the stand-in puts in olly's inbox.
    // J38 search groups: the groups tab's search bar opens the search; a typed name lists the stand-in's groups of that
    // name, a row's Join joins it (the user's profile has its name and photo), and the row opens the group.
    @Test
    fun groupsTabSearchListsTheTypedGroupsAndOpensOne() {
        val olly = account("olly@example.com", "olly")
        val me = account("me@example.com", "meg", "https://example.com/meg.png")
        asUser(olly) {
            Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Keto Club", "low carb", null, true)).blockingFirst()
            Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst()
        }
        val home = startLoggedIn("me@example.com")
        val tab = openCommunityTab(home)
        tab.requireView().findViewById<View>(R.id.ib_groups)!!.performClick()
        idle(500)
        val groups = tab.childFragmentManager.findFragmentByTag("SearchGroupFragment") as GroupsHomeFragment
        groups.requireView().findViewById<View>(R.id.layout_compose)!!.performClick()
        idle()
        val search = shown(home.requireActivity()) as SearchGroupsFragment
        search.requireView().findViewById<android.widget.EditText>(R.id.edit_search_groups)!!.setText("keto")
        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_groups)!!
        fun found(): List<View> = (list.getChildAt(0) as? RecyclerView)?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }.orEmpty()
        waitFor("the typed name's groups") { found().map { it.findViewById<TextView>(R.id.tv_group_name)!!.text.toString() } == listOf("Keto Club") }

        found()[0].findViewById<View>(R.id.tv_group_join)!!.performClick()
        waitFor("the row's Joined") { found()[0].findViewById<TextView>(R.id.tv_group_join)!!.text.toString() == "Joined" }
        assertEquals(listOf("Keto Club"), asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst().map { it.name } })
        found()[0].performClick()
        idle()
        val group = shown(home.requireActivity()) as GroupDetailFragment
        assertEquals("Keto Club", group.requireView().findViewById<com.qmuiteam.qmui.widget.QMUITopBar>(R.id.topbar)!!.title.toString())
    }

    @Test
    fun profileMenuInvitesTheUserToAGroup() {
        val olly = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        asUser(me) { Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Walkers", "We walk", null, true)).blockingFirst() }
        val runners = asUser(me) { Loaders.loader.api.createGroup(com.evdanor.itb.common.entities.GroupBrief(null, "Runners", "5k", null, true)).blockingFirst() }
        asUser(olly) { Loaders.loader.api.joinGroup(runners.id).blockingFirst() }
        val profile = openOllysProfile(olly)
        val host = profile.requireActivity()

        profile.binding.h.menu.performIdentifierAction(R.id.user_profile_invite, 0)
        idle(500)
        val invite = shown(host) as InviteToGroupsFragment
        val list = invite.requireView().findViewById<RecyclerView>(R.id.rv_user_groups)!!
        val rows = { (0 until list.childCount).associate { list.getChildAt(it).let { r -> r.findViewById<TextView>(R.id.tv_group_name)!!.text.toString() to r.findViewById<TextView>(R.id.tv_group_join)!! } } }
        waitFor("meg's groups") { rows().keys == setOf("Walkers", "Runners") }
        assertEquals("Joined", rows().getValue("Runners").text.toString())
        assertEquals("Invite", rows().getValue("Walkers").text.toString())

        rows().getValue("Walkers").performClick()
        // Read on the stand-in itself: the app keeps signing its requests as meg.
        val inbox = server.store().javaClass.getDeclaredField("notifications").apply { isAccessible = true }.get(server.store()) as Map<*, *>
        waitFor("olly's invitation") { (inbox[olly.id] as List<*>?)?.map { (it as com.google.gson.JsonObject).get("text").asString } == listOf("invited you to Walkers") }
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
