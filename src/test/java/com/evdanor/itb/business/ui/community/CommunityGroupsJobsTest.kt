package com.evdanor.itb.business.ui.community

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.codeless.AppUtils
import app.comment.media.CommentImage
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.EditableMediaAdapter
import com.evdanor.itb.business.ui.home.HomeCommunityFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.sharing.SharePanelDialog
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.widget.MainFragmentTypes
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.StubServer
import testing.resetWorkManager
import java.time.Duration

private const val RACE_PHOTO = "https://s3.us-east-2.amazonaws.com/static.foodlog.example/photo/community/raw/race.jpg"

/** More community jobs (the filtered feed, groups, profiles) from the program's start, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityGroupsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()
    private val opened = ArrayList<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        resetWorkManager()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    @After
    fun tearDown() {
        // Each test's screens are closed, so none keeps working into the next test.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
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

    private fun shown(host: FragmentActivity): Fragment? =
        host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)

    /** Launches each started activity in turn from this intent; gives the last one, the screen reached. */
    private fun follow(first: android.content.Intent?): FragmentActivity {
        var intent = first
        var screen: Activity? = null
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(type, intent).also { opened += it }
            screen = controller.setup().get()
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

    /** The feed tab of home's Community screen, as its tab bar button opens it. */
    private fun openFeed(home: HomeFragment): MainFeedFragment {
        home.switchTab(MainFragmentTypes.COMMUNITY)
        idle(500)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.COMMUNITY.tag) as HomeCommunityFragment
        return tab.childFragmentManager.findFragmentByTag("HomeCommunityFragment") as MainFeedFragment
    }

    private fun messages(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_message)?.text?.toString() }

    // J34 filtered feed: a hashtag tapped in a feed post opens the feed of that tag's posts.
    @Test
    fun feedHashtagOpensThePostsWithThatTag() {
        val other = account("other@example.com", "olly")
        account("me@example.com", "meg")
        asUser(other) {
            Loaders.loader.api.sharePost(ShareRequest().apply { message = "Low carb dinner #keto"; tags = listOf("keto") }).blockingFirst()
            Loaders.loader.api.sharePost(ShareRequest().apply { message = "Leg day" }).blockingFirst()
            Loaders.loader.api.sharePost(ShareRequest().apply { message = "Keto bread #keto"; tags = listOf("keto") }).blockingFirst()
        }

        val feed = openFeed(startLoggedIn("me@example.com"))
        val rows = feed.requireView().findViewById<RecyclerView>(R.id.rv_post)!!
        waitFor("the posts") { messages(rows) == listOf("Keto bread #keto", "Leg day", "Low carb dinner #keto") }
        val text = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_message)!! }
            .first { it.text.toString() == "Low carb dinner #keto" }
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == "#keto" }
            .onClick(text)
        idle()

        val filtered = shown(feed.requireActivity()) as FilteredFeedFragment
        val list = filtered.requireView().findViewById<RecyclerView>(R.id.rv_post)!!
        waitFor("the tag's posts") { messages(list) == listOf("Keto bread #keto", "Low carb dinner #keto") }
        assertEquals("#keto", filtered.requireView().findViewById<CollapsingToolbarLayout>(R.id.ctl_toolbar)!!.title.toString())
    }

    // J34 feed filters: the nav bar's filter tab lists the community categories and the user's groups; a tap selects a filter.
    @Test
    fun filterTabListsCategoriesAndMyGroups() {
        val me = account("me@example.com", "meg")
        asUser(me) { Loaders.loader.api.createGroup(GroupBrief(null, "Keto Club", "low carb", null, true)).blockingFirst() }

        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_filter)!!.performClick()
        idle(500)
        val filter = tab.childFragmentManager.findFragmentByTag("FilterFragment") as FilterFragment
        val list = filter.binding.rvFilter
        fun texts(id: Int) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
        waitFor("my group") { texts(R.id.tv_group_name) == listOf("Keto Club") }
        assertEquals(listOf("My Groups", "Categories"), (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() })
        assertEquals(app.resources.getStringArray(R.array.community_categories).first(), texts(R.id.tv_content).first())

        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_content) != null }.performClick()
        // The screen's own view model, the one Koin's viewModel() put in the fragment's store.
        val model = androidx.lifecycle.ViewModelProvider(filter)[com.evdanor.itb.business.viewmodel.FilterViewModel::class.java]
        assertEquals(listOf<Any?>(app.resources.getStringArray(R.array.community_categories).first()), model.selectedFilters)
    }

    // J34: a group joined in a category's groups, opened over the filter tab as a category link opens them, does not
    // become a filter.
    @Test
    fun groupJoinedOverTheFilterTabIsNoFilter() {
        val other = account("other@example.com", "olly")
        account("me@example.com", "meg", "https://example.com/meg.png")
        asUser(other) { Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst() }

        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_filter)!!.performClick()
        idle(500)
        val filter = tab.childFragmentManager.findFragmentByTag("FilterFragment") as FilterFragment
        AppUtils.startFragment(filter, CommunityFragments.newGroupCategoryFragment("LOW_CARB", null))
        idle()
        val list = shown(tab.requireActivity())!!.requireView().findViewById<RecyclerView>(R.id.rv_category_container)!!
        waitFor("the group's join button") { list.findViewById<View>(R.id.tv_group_join) != null }
        list.findViewById<View>(R.id.tv_group_join)!!.performClick()
        waitFor("the joined group among the filter's groups") { filter.adapter.myGroupsAdapter.data.any { it.name == "Runners" } }
        val model = androidx.lifecycle.ViewModelProvider(filter)[com.evdanor.itb.business.viewmodel.FilterViewModel::class.java]
        assertEquals(emptyList<Any?>(), model.selectedFilters)
    }

    /** The phone book holds one contact, Ann Lee (555-0101). */
    private fun oneContact() = org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.ContactsContract.AUTHORITY, object : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            android.database.MatrixCursor(projection).apply { addRow(arrayOf("555-0101", "Ann Lee", null)) }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    })

    // J39 invite friends: the nav bar's invite tab opens the invite screen in its graph's host; "Find more people" goes
    // to its destination, and Get Started, the contacts permission granted, reads the phone's contacts, which open the
    // contacts screen listing them; back from either returns to the invite screen.
    @Test
    fun inviteTabGetStartedListsThePhoneContacts() {
        account("me@example.com", "meg")
        oneContact()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_invite)!!.performClick()
        idle(500)
        val host = tab.childFragmentManager.findFragmentByTag("InviteFriendFragment") as androidx.navigation.fragment.NavHostFragment
        fun top() = host.childFragmentManager.primaryNavigationFragment!!
        /** A back press, through the activity's dispatcher or its own onBackPressed; it returns to the invite screen. */
        fun backToInvite(press: () -> Unit) {
            press()
            idle()
            assertTrue((top() as InviteFriendFragment).requireView().findViewById<View>(R.id.tv_get_started)!!.isShown)
        }
        top().requireView().findViewById<View>(R.id.tv_more)!!.performClick()
        idle()
        assertEquals(R.id.findNewPeople, host.navController.currentDestination!!.id)
        backToInvite { tab.requireActivity().onBackPressedDispatcher.onBackPressed() }

        (top() as InviteFriendFragment).requireView().findViewById<View>(R.id.tv_get_started)!!.performClick()
        waitFor("the contacts screen") { (top() as? InvitePhoneContactFragment)?.view?.let { "Ann Lee" in testing.shownTexts(it) } == true }
        assertEquals(R.id.contactFragment, host.navController.currentDestination!!.id)
        @Suppress("DEPRECATION") backToInvite { tab.requireActivity().onBackPressed() }
    }

    private fun names(list: RecyclerView): List<String> = (0 until list.childCount).flatMap { i ->
        val nested = list.getChildAt(i).findViewById<RecyclerView>(R.id.rv_groups_small) ?: return@flatMap emptyList()
        (0 until nested.childCount).map { nested.getChildAt(it).findViewById<TextView>(R.id.tv_group_name)!!.text.toString() }
    }

    // J38 groups: the groups tab lists the user's groups and more groups; joining one moves it to the user's.
    @Test
    fun groupsTabListsMyGroupsAndJoinsAnother() {
        val other = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val keto = asUser(other) {
            Loaders.loader.api.createGroup(GroupBrief(null, "Keto Club", "low carb", null, true)).blockingFirst()
        }
        asUser(other) { Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst() }
        asUser(me) { Loaders.loader.api.joinGroup(keto.id).blockingFirst() }

        val feed = openFeed(startLoggedIn("me@example.com"))
        val tab = feed.parentFragment as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_groups)!!.performClick()
        idle(500)
        val groups = tab.childFragmentManager.findFragmentByTag("SearchGroupFragment") as GroupsHomeFragment
        val list = groups.requireView().findViewById<RecyclerView>(R.id.rv_groups)!!
        waitFor("my groups, then more") { names(list) == listOf("Keto Club", "Runners") }
        val mine = list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_groups_small)!!
        assertEquals("Joined", mine.getChildAt(0).findViewById<TextView>(R.id.tv_group_join)!!.text.toString())

        val more = list.getChildAt(1).findViewById<RecyclerView>(R.id.rv_groups_small)!!
        more.getChildAt(0).findViewById<View>(R.id.tv_group_join)!!.performClick()
        waitFor("Runners among my groups") { names(list) == listOf("Keto Club", "Runners") && mine.childCount == 2 }
        assertEquals(listOf("Keto Club", "Runners"),
            asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst().map { it.name } })
    }

    // J38: a joined group's button on the groups tab leaves it; the group drops out of the user's groups.
    @Test
    fun joinedGroupsButtonLeavesIt() {
        val other = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val keto = asUser(other) {
            Loaders.loader.api.createGroup(GroupBrief(null, "Keto Club", "low carb", null, true)).blockingFirst()
        }
        asUser(me) { Loaders.loader.api.joinGroup(keto.id).blockingFirst() }

        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_groups)!!.performClick()
        idle(500)
        val list = tab.childFragmentManager.findFragmentByTag("SearchGroupFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_groups)!!
        waitFor("my group") { names(list) == listOf("Keto Club") }
        list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_groups_small)!!.getChildAt(0)
            .findViewById<View>(R.id.tv_group_join)!!.performClick()
        waitFor("no groups left") { names(list).isEmpty() }
        assertEquals(emptyList<String>(), asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst().map { it.name } })
    }

    // J38: a group's row on the groups tab opens the group's screen: its name on the bar, its posts below, each liked there.
    @Test
    fun groupRowOpensTheGroupWithItsPosts() {
        val other = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val keto = asUser(other) {
            Loaders.loader.api.createGroup(GroupBrief(null, "Keto Club", "low carb", null, true)).blockingFirst()
        }
        asUser(other) {
            Loaders.loader.api.sharePost(ShareRequest().apply { message = "Keto bread"; groupId = keto.id }).blockingFirst()
            Loaders.loader.api.sharePost(ShareRequest().apply { message = "Leg day" }).blockingFirst()
        }
        asUser(me) { Loaders.loader.api.joinGroup(keto.id).blockingFirst() }

        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_groups)!!.performClick()
        idle(500)
        val list = tab.childFragmentManager.findFragmentByTag("SearchGroupFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_groups)!!
        waitFor("my group") { names(list) == listOf("Keto Club") }
        list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_groups_small)!!.getChildAt(0).performClick()
        idle()

        val group = shown(tab.requireActivity()) as GroupDetailFragment
        assertEquals("Keto Club", group.requireView().findViewById<QMUITopBar>(R.id.topbar)!!.title.toString())
        val posts = group.requireView().findViewById<RecyclerView>(R.id.rv_group_detail)!!
        waitFor("the group's posts") { messages(posts) == listOf("Keto bread") }
        // The post's like, on the group's screen (a member's list opens with the compose header).
        posts.getChildAt(1).findViewById<View>(R.id.iv_amount_like)!!.performClick()
        waitFor("the like") { posts.getChildAt(1)?.findViewById<TextView>(R.id.tv_amount_like)?.text?.toString() == "1" }
        // J36 in a group: the header's compose bar asks for Pro first; without it the upgrade screen opens.
        (posts.getChildAt(0) as com.evdanor.itb.widget.SharePostsView).getChildAt(0).performClick()
        waitFor("the upgrade screen") { shown(tab.requireActivity()) is com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment }
    }

    /** The view under [root] that shows [text]. */
    private fun withText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    /** The group's screen, opened from the groups tab of the user me@example.com, logged in from the launcher. */
    private fun openGroup(name: String): GroupDetailFragment {
        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        tab.requireView().findViewById<View>(R.id.ib_groups)!!.performClick()
        idle(500)
        val list = tab.childFragmentManager.findFragmentByTag("SearchGroupFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_groups)!!
        waitFor("the group") { names(list) == listOf(name) }
        tappable(withText(list, name)!!).performClick()
        idle()
        return shown(tab.requireActivity()) as GroupDetailFragment
    }

    // J38: on a group's screen the join bar joins the group; the menu's leave, once confirmed, leaves it.
    @Test
    fun groupScreenJoinsThenLeavesTheGroup() {
        val other = account("other@example.com", "olly")
        val me = account("me@example.com", "meg", "https://example.com/meg.png")
        asUser(other) { Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst() }

        val screen = openGroup("Runners").requireView()
        val bar = screen.findViewById<View>(R.id.included_bottom)!!
        assertEquals(View.VISIBLE, bar.visibility)
        bar.findViewById<View>(R.id.btn_action)!!.performClick()
        waitFor("the join bar gone") { bar.visibility == View.GONE }
        assertEquals(listOf("Runners"), asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst().map { it.name } })

        screen.findViewById<View>(R.id.topbar_right)!!.performClick()
        idle()
        withText(shadowOf(app).latestPopupWindow.contentView, "Leave Group")!!.performClick()
        idle()
        withText(ShadowDialog.getLatestDialog().window!!.decorView, "Leave Group")!!.performClick()
        waitFor("the group left") { asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst() }.isEmpty() }
    }

    @Test
    fun groupShareWithoutContactsSendsTheGroupLink() {
        val other = account("other@example.com", "olly")
        account("me@example.com", "meg")
        val runners = asUser(other) { Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst() }
        val chat = ResolveInfo().apply {
            nonLocalizedLabel = "Chat"
            activityInfo = ActivityInfo().apply {
                packageName = "org.example.chat"; name = "org.example.chat.ShareActivity"
                applicationInfo = ApplicationInfo().apply { packageName = "org.example.chat" }
            }
        }
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), chat)

        val group = openGroup("Runners")
        val activity = group.requireActivity()
        group.requireView().findViewById<View>(R.id.topbar_left)!!.performClick()
        idle()
        // The contacts permission is refused, so the group goes out by its link.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("the share panel") { activity.supportFragmentManager.findFragmentByTag("share-panel") != null }
        val panel = activity.supportFragmentManager.findFragmentByTag("share-panel") as SharePanelDialog
        panel.shareContainer.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(" https://mealapp.example/group?id=${runners.id}", shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
    }

    // J39: with the contacts permission granted the group's share opens the invite sheet: a followed user is invited to
    // the group on the stand-in, then a picked contact by SMS with the group's link.
    @Test
    fun groupShareWithContactsInvitesAFollowedUserAndAContact() {
        val other = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val fran = account("fran@example.com", "fran")
        val runners = asUser(other) { Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst() }
        asUser(me) { Loaders.loader.api.joinGroup(runners.id).blockingFirst(); Loaders.loader.api.followUser(fran.id).blockingFirst() }
        oneContact()

        val group = openGroup("Runners")
        val activity = group.requireActivity()
        group.requireView().findViewById<View>(R.id.topbar_left)!!.performClick()
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("the invite sheet") { group.childFragmentManager.findFragmentByTag("invite_dialog")?.view != null }
        val sheet = group.childFragmentManager.findFragmentByTag("invite_dialog") as InviteBottomFragment

        sheet.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tl_tabs_parent)!!.getTabAt(1)!!.select()
        idle()
        val following = sheet.childFragmentManager.findFragmentByTag("FRAGMENT_FOLLOWING")!!.requireView().findViewById<RecyclerView>(R.id.rv_following)!!
        waitFor("the followed user") { following.childCount == 1 && withText(following, "fran") != null }
        following.getChildAt(0).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val franSession = server.store().authenticate(fran.authId, fran.authSecret)
        waitFor("the group invite") { server.store().notifications(franSession, 1, 10).any { it.asJsonObject["text"].asString == "invited you to Runners" } }

        sheet.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tl_tabs_parent)!!.getTabAt(0)!!.select()
        idle()
        val contacts = sheet.childFragmentManager.findFragmentByTag("FRAGMENT_CONTRACT")!!.requireView()
        val rows = contacts.findViewById<RecyclerView>(R.id.rv_contact)!!
        waitFor("the contact") { rows.childCount == 1 && withText(rows, "Ann Lee") != null }
        rows.getChildAt(0).performClick()
        idle()
        shadowOf(app).clearNextStartedActivities()
        contacts.findViewById<View>(R.id.btn_contact_invite)!!.performClick()
        idle()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:555-0101", sms.dataString)
        assertEquals(true, sms.getStringExtra("sms_body")!!.endsWith("https://mealapp.example/group?id=${runners.id}"))
    }

    /** Each section of the members list: its title and the names in it. */
    private fun sections(list: RecyclerView): List<Pair<String, List<String>>> = (0 until list.childCount).mapNotNull { i ->
        val nested = list.getChildAt(i).findViewById<RecyclerView>(R.id.rv_group_members) ?: return@mapNotNull null
        list.getChildAt(i).findViewById<TextView>(R.id.tv_title)!!.text.toString() to
            (0 until nested.childCount).map { nested.getChildAt(it).findViewById<TextView>(R.id.tv_member_name)!!.text.toString() }
    }

    // J38: the group menu's Members lists the group's members, its owner among the admins, whom the user follows there.
    @Test
    fun groupMenuListsTheMembers() {
        val other = account("other@example.com", "olly")
        val me = account("me@example.com", "meg")
        val keto = asUser(other) { Loaders.loader.api.createGroup(GroupBrief(null, "Keto Club", "low carb", null, true)).blockingFirst() }
        asUser(me) { Loaders.loader.api.joinGroup(keto.id).blockingFirst() }

        val group = openGroup("Keto Club")
        val activity = group.requireActivity()
        group.requireView().findViewById<View>(R.id.topbar_right)!!.performClick()
        idle()
        withText(shadowOf(app).latestPopupWindow.contentView, "Members")!!.performClick()
        idle()

        val rows = (shown(activity) as GroupMembersFragment).requireView().findViewById<RecyclerView>(R.id.rv_groups)!!
        waitFor("the members") { sections(rows) == listOf("Admins" to listOf("olly"), "Members" to listOf("meg")) }
        // The owner's Follow: the user follows them, and the button goes.
        fun follow() = rows.getChildAt(0).findViewById<RecyclerView>(R.id.rv_group_members)!!.getChildAt(0).findViewById<View>(R.id.tv_follow)!!
        assertEquals(View.VISIBLE, follow().visibility)
        follow().performClick()
        waitFor("the owner followed") { asUser(me) { Loaders.loader.api.getFollowing(me.id, "", 1, 10).blockingFirst() }.map { it.id } == listOf(other.id) }
        waitFor("the Follow button gone") { follow().visibility == View.GONE }
    }

    /** The Compose node under [view] that shows [text] and takes a tap, or else the [index]th text field. */
    @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
    private fun node(view: ComposeView, text: String?, index: Int = 0) = (view.getChildAt(0) as ViewRootForTest)
        .run { measureAndLayoutForTest(); semanticsOwner }.getAllSemanticsNodes(true).filter { n ->
            if (text == null) n.config.contains(SemanticsActions.SetText) else n.config.contains(SemanticsActions.OnClick) &&
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + n.children.flatMap {
                    it.config.getOrNull(SemanticsProperties.Text).orEmpty() }).any { it.text == text }
        }[index]

    /** Opens the group search from the community tab's groups button and its search bar. */
    private fun openGroupSearch(tab: HomeCommunityFragment): SearchGroupsFragment {
        tab.requireView().findViewById<View>(R.id.ib_groups)!!.performClick()
        idle(500)
        tab.childFragmentManager.findFragmentByTag("SearchGroupFragment")!!.requireView().findViewById<View>(R.id.layout_compose)!!.performClick()
        idle()
        return shown(tab.requireActivity()) as SearchGroupsFragment
    }

    // J38: a search that finds no group offers Create New Group; its form makes the group from a picked photo, a name
    // and a description, the photo uploaded first.
    @Test
    fun createGroupFormMakesTheGroupWithItsPhoto() {
        val me = account("me@example.com", "meg")
        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        val search = openGroupSearch(tab)
        search.binding.editSearchGroups.setText("trail")
        waitFor("the empty search") { search.binding.layoutSearchEmpty.root.visibility == View.VISIBLE }
        search.binding.layoutSearchEmpty.btnNewSearch.performClick()
        idle()

        val create = shown(tab.requireActivity()) as CreateGroupFragment
        val form = create.requireView() as ComposeView
        node(form, null, 0).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Trail Runners"))
        node(form, null, 1).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hills on Sundays"))
        idle()
        // The picker's answer: the picked photo's path.
        val photo = java.io.File(app.cacheDir, "trail.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        @Suppress("DEPRECATION")
        create.onActivityResult(723, Activity.RESULT_OK, android.content.Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(photo.path)))
        idle()
        node(form, "CREATE").config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the group made") { asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst() }.map { it.name } == listOf("Trail Runners") }
        val made = asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst() }.single()
        assertEquals("Hills on Sundays", made.description)
        assertEquals(true, made.logo!!.startsWith(com.evdanor.itb.common.utils.S3Uploads.baseUrl))
        waitFor("the form closed") { shown(tab.requireActivity()) !is CreateGroupFragment }
    }

    // J38: the owner's Edit Group opens the group's form, filled in; a name changed there is the group's on the
    // server and on its screen.
    @Test
    fun ownerEditsTheGroupFromItsMenu() {
        val me = account("me@example.com", "meg")
        asUser(me) { Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", "https://example.com/run.png", true)).blockingFirst() }

        val group = openGroup("Runners")
        val activity = group.requireActivity()
        group.requireView().findViewById<View>(R.id.topbar_right)!!.performClick()
        idle()
        withText(shadowOf(app).latestPopupWindow.contentView, "Edit Group")!!.performClick()
        idle()

        val form = (shown(activity) as CreateGroupFragment).requireView() as ComposeView
        assertEquals(listOf("Runners", "5k a day"), (0..1).map { node(form, null, it).config[SemanticsProperties.EditableText].text })
        node(form, null).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Trail Runners"))
        idle()
        node(form, "UPDATE").config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the group renamed") { asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst() }.map { it.name } == listOf("Trail Runners") }
        waitFor("the group's screen, renamed") {
            shown(activity) === group && group.requireView().findViewById<QMUITopBar>(R.id.topbar)!!.title.toString() == "Trail Runners"
        }
    }

    /** Lays out the empty lists under [view] (a sheet's list is not laid out in a dialog here). */
    private fun layOutLists(view: View) {
        if (view is RecyclerView && view.childCount == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 720, 1280)
        }
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { layOutLists(group.getChildAt(it)) } }
    }

    /** The nearest view from [view] up that takes a tap. */
    private fun tappable(view: View): View = if (view.hasOnClickListeners()) view else tappable(view.parent as View)

    // J38: the group's owner pins a post from its menu on the group's screen, then deletes the group from the bar's menu.
    @Test
    fun ownerPinsAPostThenDeletesTheGroup() {
        val me = account("me@example.com", "meg")
        val club = asUser(me) { Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst() }
        asUser(me) { Loaders.loader.api.sharePost(ShareRequest().apply { message = "Race day"; groupId = club.id }).blockingFirst() }

        val screen = openGroup("Runners").requireView()
        val posts = screen.findViewById<RecyclerView>(R.id.rv_group_detail)!!
        waitFor("the group's post") { messages(posts) == listOf("Race day") }
        posts.getChildAt(1).findViewById<View>(R.id.iv_action_more)!!.performClick() // under the member's compose header
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        layOutLists(menu)
        tappable(withText(menu, "Pin Post")!!).performClick()
        waitFor("the post pinned") {
            asUser(me) { Loaders.loader.api.getGroupPinnedPosts(club.id).blockingFirst() }.map { it.message } == listOf("Race day")
        }

        screen.findViewById<View>(R.id.topbar_right)!!.performClick()
        idle()
        withText(shadowOf(app).latestPopupWindow.contentView, "Delete Group")!!.performClick()
        waitFor("the group deleted") { asUser(me) { Loaders.loader.api.getMyGroups(1, 10).blockingFirst() }.isEmpty() }
    }

    // J38/J35: a post's menu Edit on the group's screen opens the composer with the post's text and photo; posted, the post is
    // edited and keeps its photo.
    @Test
    fun groupPostMenuEditsThePost() {
        val (me, post, composer) = editPhotoPost()
        val text = composer.requireView().findViewById<TextView>(R.id.et_content)!!
        assertEquals("Race day", text.text.toString())
        text.text = "Race day moved to Sunday"
        composer.requireView().findViewById<View>(R.id.btn_post)!!.performClick()
        waitFor("the post edited") {
            asUser(me) { Loaders.loader.api.getPost(post.id).blockingFirst() }.message == "Race day moved to Sunday"
        }
        assertEquals(listOf(RACE_PHOTO), asUser(me) { Loaders.loader.api.getPost(post.id).blockingFirst() }.media?.photo)
    }

    /** meg's photo post "Race day" in her group, opened in the composer through the post's menu Edit on the group's screen. */
    private fun editPhotoPost(): Triple<User, Post, ShareFragment> {
        val me = account("me@example.com", "meg")
        val club = asUser(me) { Loaders.loader.api.createGroup(GroupBrief(null, "Runners", "5k a day", null, true)).blockingFirst() }
        val post = asUser(me) {
            Loaders.loader.api.sharePost(ShareRequest().apply {
                message = "Race day"; groupId = club.id; feedType = FeedType.PHOTO; media = Media().apply { this.photo = listOf(RACE_PHOTO) }
            }).blockingFirst()
        }

        val group = openGroup("Runners")
        val posts = group.requireView().findViewById<RecyclerView>(R.id.rv_group_detail)!!
        waitFor("the group's post") { messages(posts) == listOf("Race day") }
        posts.getChildAt(1).findViewById<View>(R.id.iv_action_more)!!.performClick() // under the member's compose header
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        layOutLists(menu)
        tappable(withText(menu, "Edit")!!).performClick()
        idle()

        val composer = shown(group.requireActivity()) as ShareFragment
        val media = composer.requireView().findViewById<RecyclerView>(R.id.rv_media)!!
        waitFor("the post's photo in the composer") { (media.adapter as EditableMediaAdapter).data == listOf(CommentImage(RACE_PHOTO)) }
        return Triple(me, post, composer)
    }

    // J38/J35: the caption of a photo post, emptied in the composer's edit, goes; the post keeps its photo.
    @Test
    fun groupPostEditEmptiesTheCaption() {
        val (me, post, composer) = editPhotoPost()
        composer.requireView().findViewById<TextView>(R.id.et_content)!!.text = ""
        composer.requireView().findViewById<View>(R.id.btn_post)!!.performClick()
        waitFor("the caption gone") { asUser(me) { Loaders.loader.api.getPost(post.id).blockingFirst() }.message.isNullOrEmpty() }
        assertEquals(listOf(RACE_PHOTO), asUser(me) { Loaders.loader.api.getPost(post.id).blockingFirst() }.media?.photo)
    }

    // J38: a group search typed while the server cannot be reached ends in the search's error, not in loading.
    @Test
    fun groupSearchOfflineEndsInItsError() {
        account("me@example.com", "meg")
        val tab = openFeed(startLoggedIn("me@example.com")).parentFragment as HomeCommunityFragment
        val search = openGroupSearch(tab)
        server.stop()
        search.binding.editSearchGroups.setText("trail")
        waitFor("the search's error") { search.viewModel.refreshTrigger.replayCache.lastOrNull()?.status == com.evdanor.itb.common.entities.Status.ERROR }
    }
}
