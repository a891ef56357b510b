package com.evdanor.itb.business.ui

import android.app.Application
import android.app.NotificationManager
import com.evdanor.itb.business.service.FCMessagingService
import com.evdanor.itb.business.ui.search.SearchFragment
import com.google.firebase.messaging.RemoteMessage
import android.content.ComponentName
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.checklist.QuickTipFragment
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.community.InvitePhoneContactFragment
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.community.GroupDetailFragment
import com.evdanor.itb.business.ui.community.GroupCategoryFragment
import com.evdanor.itb.business.ui.community.UserProfileFragment
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.entities.GroupBrief
import com.qmuiteam.qmui.widget.QMUITopBar
import com.evdanor.itb.business.R as BusinessR
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.quabetro.search.createfood.CreateFoodFragment
import com.selrovan.calculator.CalculatorFragment
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.community.NotificationsFragment
import com.evdanor.itb.business.ui.community.GroupsHomeFragment
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansFragment
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.MenuEvent
import org.greenrobot.eventbus.EventBus
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONObject
import com.evdanor.itb.widget.MainFragmentTypes
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import api2.Loaders
import app.adapters.DateTimeAdapter
import androidx.fragment.app.Fragment
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.RecipeRequest
import com.google.gson.GsonBuilder
import com.evdanor.itb.business.ui.setting.RemindersFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.quabetro.search.recipedetail.RecipeDetailFragment
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import testing.shownTexts
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import upload.AlertMessage

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolveTest {

    @Test
    fun linkPathsBecomeTheirDeepLinks() {
        val group = DeepLinkActivity.resolveDeepLink("community/group/42", hashMapOf(), false)
        assertEquals(303, group.deepLinkType)
        assertEquals("42", group.paramsId)

        val recipe = DeepLinkActivity.resolveDeepLink("home", hashMapOf("deep_link_value" to "recipe", "rid" to "77"), false)
        assertEquals(4, recipe.deepLinkType)
        assertEquals("77", recipe.paramsId)
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Every activity a test starts, closed after it (a Compose screen left open freezes later tests). */
    private val screens = mutableListOf<ActivityController<out android.app.Activity>>()

    private fun <T : android.app.Activity> start(screen: ActivityController<T>) = screen.also { screens += it }.setup().get()

    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens [uri] (the app's scheme when it names none) as the host delivers a link while the app is open, and follows it to the screen it starts. */
    private fun openLink(uri: String) =
        open(Intent(Intent.ACTION_VIEW, Uri.parse(if ("://" in uri) uri else "${app.getString(CommonR.string.app_scheme)}://$uri")))

    private fun open(link: Intent): FragmentsActivity {
        val open = start(Robolectric.buildActivity(FragmentActivity::class.java))
        val host = start(Robolectric.buildActivity(DeepLinkActivity::class.java, link))
        assertTrue(host.isFinishing && open.isFinishing)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(FragmentsActivity::class.java.name, started.component?.className)
        return start(Robolectric.buildActivity(FragmentsActivity::class.java, started))
    }

    /** The browser's custom-tab service, as it answers the app. */
    private val browserTabs = object : CustomTabsService() {
        override fun warmup(flags: Long) = true
        override fun newSession(sessionToken: CustomTabsSessionToken) = true
        override fun mayLaunchUrl(sessionToken: CustomTabsSessionToken, url: Uri?, extras: Bundle?, otherLikelyBundles: MutableList<Bundle>?) = true
        override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
        override fun updateVisuals(sessionToken: CustomTabsSessionToken, bundle: Bundle?) = true
        override fun requestPostMessageChannel(sessionToken: CustomTabsSessionToken, postMessageOrigin: Uri) = false
        override fun postMessage(sessionToken: CustomTabsSessionToken, message: String, extras: Bundle?) = CustomTabsService.RESULT_FAILURE_DISALLOWED
        override fun validateRelationship(sessionToken: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
        override fun receiveFile(sessionToken: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
    }

    @Test
    fun aLinkTheHostDeliversWhileTheAppIsOpenRunsOnHome() {
        val prefs = ChecklistPrefsHolder.defaultInstance
        // A logged-in user (home opens on the tracker tab, which reads the user).
        val server = StubServer().apply { start(0) }
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        val account = User.createUserV2(1).apply { email = "open@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        GlobalContext.get().get<UserRepository>().login("open@example.com", "pw-1", null).blockingGet()
        val amplitude = AlertMessage.getInstance().events
        amplitude.clear()
        try {
            // A fresh user's first link opens the quick tip in its place (home's first-launch rule, type 810) and is
            // dropped; the quick tip shows once per user, so the same link then runs.
            assertTrue(screenOf(openLink("apprating/donotlove")) { it is QuickTipFragment } is QuickTipFragment)
            assertTrue(amplitude.none { it.first == "DeepLinkAnalyticsEvent" })
            val screen = openLink("apprating/donotlove")
            shadowOf(Looper.getMainLooper()).idle()
            // HomeFragmentRunnable took the link (type 1001) and dispatched its event to the trackers.
            val home = screen.supportFragmentManager.findFragmentById(CommonR.id.activity_container) as HomeFragment
            assertNull(home.deepLink)
            assertTrue(amplitude.any { it.first == "DeepLinkAnalyticsEvent" })
            // The rating link (type 1000) asks the store for its review flow: with no Play Store on this device the
            // request fails and is dropped, so home stays with the link taken and no review screen starts.
            val rating = screenOf(openLink("apprating/love")) { it is HomeFragment && it.deepLink == null }
            assertTrue(rating is HomeFragment && rating.deepLink == null)
            assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("PlayCore").any { "not installed" in it.msg })
            assertNull(shadowOf(app).nextStartedActivity)

            // A link to another host (type 10) opens in the browser's custom tab once its tab service connects.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.android.chrome"),
                ComponentName("com.android.chrome", "Tabs"), browserTabs.onBind(null))
            openLink("https://news.example/today")
            shadowOf(Looper.getMainLooper()).idle()
            val tab = shadowOf(app).nextStartedActivity
            assertEquals("https://news.example/today", tab.dataString)
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        } finally {
            prefs.clear()
            System.clearProperty("api.base.url")
            server.stop()
        }
    }

    // J43: a fresh user (no checklist task done) gets the quick tip over home's first start, once: its Skip closes it
    // on home, and home's next start opens home alone.
    @Test
    fun aFreshUsersFirstHomeOpensTheQuickTipOnce() {
        val server = StubServer().apply { start(0) }
        System.setProperty("api.base.url", server.baseUrl())
        try {
            Loaders.loader.initialize()
            val account = User.createUserV2(1).apply { email = "tip@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
            server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
                .toJsonTree(account).asJsonObject)
            GlobalContext.get().get<UserRepository>().login("tip@example.com", "pw-1", null).blockingGet()
            // Home started as the log-in starts it (FragmentsActivity.startHome).
            fun startHome(): FragmentsActivity {
                FragmentsActivity.startHome(start(Robolectric.buildActivity(FragmentActivity::class.java)))
                return start(Robolectric.buildActivity(FragmentsActivity::class.java, shadowOf(app).nextStartedActivity))
            }
            val first = startHome()
            assertTrue(screenOf(first) { it is QuickTipFragment } is QuickTipFragment)
            testing.skipQuickTip(first)
            assertTrue(first.supportFragmentManager.findFragmentById(CommonR.id.activity_container) is HomeFragment)
            val second = startHome()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            assertTrue(second.supportFragmentManager.findFragmentById(CommonR.id.activity_container) is HomeFragment)
        } finally {
            ChecklistPrefsHolder.defaultInstance.clear()
            System.clearProperty("api.base.url")
            server.stop()
        }
    }

    // J39: the invite link (800) opens the contact invite screen on the device's phone book; a picked contact's
    // invite goes out as one SMS draft with the invite link.
    @Test
    fun inviteLinkListsTheContactsAndInvitesBySms() {
        val server = StubServer().apply { start(0) }
        System.setProperty("api.base.url", server.baseUrl())
        try {
            Loaders.loader.initialize()
            val account = User.createUserV2(1).apply { email = "invite@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
            server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
                .toJsonTree(account).asJsonObject)
            GlobalContext.get().get<UserRepository>().login("invite@example.com", "pw-1", null).blockingGet()
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
            org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.ContactsContract.AUTHORITY, object : android.content.ContentProvider() {
                override fun onCreate() = true
                override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
                    android.database.MatrixCursor(projection).apply { addRow(arrayOf("555-0101", "Ann Lee", null)) }
                override fun getType(uri: Uri): String? = null
                override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
                override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
                override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
            })
            // This fresh user's first link opens the quick tip; the second opens the invite screen.
            assertTrue(screenOf(openLink("invite")) { it is QuickTipFragment } is QuickTipFragment)
            val invite = screenOf(openLink("invite")) { it is InvitePhoneContactFragment && "Ann Lee" in shownTexts(it.view) }
            assertTrue(invite is InvitePhoneContactFragment && "Ann Lee" in shownTexts(invite.view))
            val compose = (invite as InvitePhoneContactFragment).requireView().findViewById<View>(BusinessR.id.compose_view)
            @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
            (compose as ViewGroup).getChildAt(0).let { it as androidx.compose.ui.platform.ViewRootForTest }.semanticsOwner
                .getAllSemanticsNodes(true).single { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }
                .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
            shadowOf(app).clearNextStartedActivities()
            invite.requireView().findViewById<View>(BusinessR.id.mb_invite)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sms = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, sms.action)
            assertEquals("smsto:555-0101", sms.dataString)
            assertTrue(sms.getStringExtra("sms_body")!!.contains(app.getString(CommonR.string.app_invite_domain)))
        } finally {
            ChecklistPrefsHolder.defaultInstance.clear()
            System.clearProperty("api.base.url")
            server.stop()
        }
    }

    /** The fragment on top of [screen] once [shown] holds for it (or after a minute). */
    private fun screenOf(screen: FragmentsActivity, shown: (Fragment?) -> Boolean): Fragment? {
        val end = System.currentTimeMillis() + 60_000
        var top: Fragment? = null
        while (System.currentTimeMillis() < end && !shown(top)) {
            shadowOf(Looper.getMainLooper()).idle()
            top = screen.supportFragmentManager.findFragmentById(CommonR.id.activity_container)
            Thread.sleep(20)
        }
        return top
    }

    @Test
    fun linksOpenTheirScreens() {
        val server = StubServer().apply { start(0) }
        System.setProperty("api.base.url", server.baseUrl())
        try {
            Loaders.loader.initialize()
            val account = User.createUserV2(1).apply { email = "link@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
            server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
                .toJsonTree(account).asJsonObject)
            GlobalContext.get().get<UserRepository>().login("link@example.com", "pw-1", null).blockingGet()
            val recipe = Loaders.loader.api.createRecipe(RecipeRequest(name = "Lentil soup")).blockingGet().body()!!

            // This fresh user's first link opens the quick tip; the links below open their screens.
            assertTrue(screenOf(openLink("recipe?rid=${recipe.id}")) { it is QuickTipFragment } is QuickTipFragment)
            assertEquals("Lentil soup", (screenOf(openLink("recipe?rid=${recipe.id}")) { (it as? RecipeDetailFragment)?.binding?.toolbar?.title == "Lentil soup" } as RecipeDetailFragment).binding.toolbar.title)
            // A hub recipe's link (type 5) opens its detail, which shows the recipe the stand-in holds.
            val hubId = server.store().hubRecipe("Linked Lentil Stew", listOf("dinner"), "main course", "Indian", "vegan", "", 400.0, 20.0, 8.0, 50.0)
            val hubRecipe = screenOf(openLink("recipe?sid=$hubId")) { it is SpoonacularDetailFragment && "Linked Lentil Stew" in shownTexts(it.view) }
            assertTrue(hubRecipe is SpoonacularDetailFragment && "Linked Lentil Stew" in shownTexts(hubRecipe.view))
            // The stored user is not Pro: a subscribe link opens the upgrade screen.
            assertTrue(screenOf(openLink("pro/upgrade")) { it is UpgradeProFragment } is UpgradeProFragment)
            // A post's link (type 3) opens its detail, which fetches the post by its id.
            val post = Loaders.loader.api.sharePost(ShareRequest().apply { message = "Linked post" }).blockingFirst()
            val detail = screenOf(openLink("post?id=${post.id}")) { it is PostDetailFragment && "Linked post" in shownTexts(it.view) }
            assertTrue(detail is PostDetailFragment && "Linked post" in shownTexts(detail.view))
            // A profile link (type 600) opens that user's public profile, with the post they shared.
            val me = GlobalContext.get().get<UserRepository>().user!!
            val profile = screenOf(openLink("profile?id=${me.id}")) { it is UserProfileFragment && "Linked post" in shownTexts(it.view) }
            assertTrue(profile is UserProfileFragment && "Linked post" in shownTexts(profile.view))
            // A group's link (type 302) opens the group's screen, which fetches the group by its id.
            val group = Loaders.loader.api.createGroup(GroupBrief(null, "Linked Group", "about", null, true)).blockingFirst()
            val groupTitle = { screen: Fragment? -> (screen as? GroupDetailFragment)?.view?.findViewById<QMUITopBar>(BusinessR.id.topbar)?.title?.toString() }
            assertEquals("Linked Group", groupTitle(screenOf(openLink("group?id=${group.id}")) { groupTitle(it) == "Linked Group" }))
            // A group push (300 with the group's id) shows the community tab, then opens that group 200 ms later.
            FragmentsActivity.startHomeWithDeepLink(start(Robolectric.buildActivity(FragmentActivity::class.java)), DeepLinkTO.createNewDeepLinkTO(300, group.id))
            val pushed = start(Robolectric.buildActivity(FragmentsActivity::class.java, shadowOf(app).nextStartedActivity))
            screenOf(pushed) { it is HomeFragment && it.communityFragment?.isVisible == true }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertEquals("Linked Group", groupTitle(screenOf(pushed) { groupTitle(it) == "Linked Group" }))
            // A group category's link (303) opens that category's groups, titled with its name: the stand-in's one group.
            val category = screenOf(openLink("community/group/low_carb")) { it is GroupCategoryFragment && "Linked Group" in shownTexts(it.view) }
            assertTrue(category is GroupCategoryFragment && "Linked Group" in shownTexts(category.view))
            assertEquals("Low_carb", category!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(BusinessR.id.toolbar)!!.title)
            // A path the app does not know (type 1) is taken and lands on home.
            assertTrue(screenOf(openLink("nowhere")) { it is HomeFragment && it.deepLink == null } is HomeFragment)
            assertTrue(screenOf(openLink("settings/reminders")) { it is RemindersFragment } is RemindersFragment)
            assertTrue(screenOf(openLink("settings")) { it is HomeSettingFragment } is HomeSettingFragment)
            // An AppsFlyer deep link (the listener the app's start subscribes) reaches the same dispatch through DeepLinkActivity.
            shadowOf(app).clearNextStartedActivities()
            AppsFlyerLib.getInstance().deepLinkListener.onDeepLinking(
                DeepLinkResult(DeepLink("Settings/Reminders", JSONObject()), DeepLinkResult.Status.FOUND, null))
            assertTrue(screenOf(open(shadowOf(app).nextStartedActivity)) { it is RemindersFragment } is RemindersFragment)
            // So does the link of an app-open attribution (DeepLinkConversionListener, which DeepLinkActivity registers).
            (AppsFlyerLib.getInstance().conversionListeners.last() as DeepLinkConversionListener)
                .onAppOpenAttribution(mapOf("link" to "${app.getString(CommonR.string.app_scheme)}://profile/progress/food"))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screenOf(open(shadowOf(app).nextStartedActivity)) { it is ProgressFoodFragment } is ProgressFoodFragment)
            assertTrue(screenOf(openLink("profile/progress")) { it is HomeProgressFragment } is HomeProgressFragment)
            assertTrue(screenOf(openLink("profile/progress/weight")) { it is ProgressWeightFragment } is ProgressWeightFragment)
            assertTrue(screenOf(openLink("profile/progress/food")) { it is ProgressFoodFragment } is ProgressFoodFragment)
            assertTrue(screenOf(openLink("profile/progress/activity")) { it is ProgressActivityFragment } is ProgressActivityFragment)
            assertTrue(screenOf(openLink("add/activity")) { it is ActivityListFragment } is ActivityListFragment)
            // The add links: the main menu on home, then the weight, note, check-in, create-food and calculator screens.
            assertTrue(screenOf(openLink("add")) { (it as? HomeFragment)?.childFragmentManager?.findFragmentByTag("MainMenuSheetFragment") != null } is HomeFragment)
            assertTrue(screenOf(openLink("add/weight")) { it is TrackWeightFragment } is TrackWeightFragment)
            assertTrue(screenOf(openLink("add/note")) { it is AddNoteFragment } is AddNoteFragment)
            assertTrue(screenOf(openLink("add/check")) { it is AddChecksFragment } is AddChecksFragment)
            assertTrue(screenOf(openLink("add/food/create")) { it is CreateFoodFragment } is CreateFoodFragment)
            assertTrue(screenOf(openLink("add/food/calculator")) { it is CalculatorFragment } is CalculatorFragment)
            // Voice logging is Pro: for this user its link opens the upgrade screen.
            assertTrue(screenOf(openLink("add/food/voice")) { it is UpgradeProFragment } is UpgradeProFragment)
            // Type 11, which no link path gives, reaches home through startHomeWithDeepLink and opens the post composer.
            FragmentsActivity.startHomeWithDeepLink(start(Robolectric.buildActivity(FragmentActivity::class.java)), DeepLinkTO.createNewDeepLinkTO(11))
            assertTrue(screenOf(start(Robolectric.buildActivity(FragmentsActivity::class.java, shadowOf(app).nextStartedActivity))) { it is ShareFragment } is ShareFragment)
            // The community inbox link shows home's community tab on its inbox.
            val home = screenOf(openLink("community/notifications")) { top ->
                (top as? HomeFragment)?.communityFragment?.childFragmentManager?.findFragmentByTag("NotificationsFragment")?.isVisible == true
            } as HomeFragment
            assertTrue(home.communityFragment!!.childFragmentManager.findFragmentByTag("NotificationsFragment") is NotificationsFragment)
            // The community link (300) switches home to its community tab; the menu's "my groups" then shows its groups
            // tab with the group search hidden (the runnable's action 1).
            val community = screenOf(openLink("community")) { (it as? HomeFragment)?.communityFragment?.isVisible == true } as HomeFragment
            assertTrue(community.communityFragment!!.isVisible)
            GlobalContext.get().get<EventBus>().post(HomeEvents.MenuOffEndEvent(MenuEvent.MY_GROUPS))
            screenOf(community.activity as FragmentsActivity) {
                community.communityFragment!!.childFragmentManager.findFragmentByTag("SearchGroupFragment")?.isVisible == true
            }
            assertTrue(community.communityFragment!!.childFragmentManager.findFragmentByTag("SearchGroupFragment") is GroupsHomeFragment)
            // The recipes link without an id (201) switches home to its recipes tab.
            val recipes = screenOf(openLink("recipe")) { (it as? HomeFragment)?.childFragmentManager?.findFragmentByTag(MainFragmentTypes.RECIPES.tag)?.isVisible == true }
            assertTrue((recipes as HomeFragment).childFragmentManager.findFragmentByTag(MainFragmentTypes.RECIPES.tag)!!.isVisible)
            // The meal-plan link (900) opens my meal plans.
            assertTrue(screenOf(openLink("meal_plans")) { it is HomeMealPlansFragment } is HomeMealPlansFragment)

            // A push whose payload carries a link shows a notification; its tap opens the link's screen (add food).
            val service = Robolectric.buildService(FCMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("_ab", "true")
                putString("t", "Lunch time")
                putString("a", "What did you have?")
                putString("uri", "${app.getString(CommonR.string.app_scheme)}://add/food")
            }))
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            val end = System.currentTimeMillis() + 60_000
            while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
            assertTrue(screenOf(open(tap)) { it is SearchFragment } is SearchFragment)
        } finally {
            ChecklistPrefsHolder.defaultInstance.clear()
            System.clearProperty("api.base.url")
            server.stop()
        }
    }
}
