package com.evdanor.itb.business.ui.home

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.setting.DebugCenterFragment
import com.evdanor.itb.business.ui.setting.ExportLogsFragment
import com.evdanor.itb.business.ui.setting.RemindersFragment
import com.evdanor.itb.business.ui.setting.WeightLossPlanFragment
import com.evdanor.itb.business.ui.setting.WeightLossCardFragment
import com.evdanor.itb.business.bean.WeightLossBean
import android.widget.ImageButton
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.widget.wheel.WheelRecyclerView
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProActivity
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeFragment
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.loadPromoCode
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.widget.MainFragmentTypes
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.business.R as BusinessR
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.evdanor.itb.business.ui.setting.FitbitSchemeActivity
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.selrovan.health.HealthConnectActivity
import com.selrovan.account.preferences.PreferencesFragment
import com.selrovan.account.settingspanel.SettingsPanelFragment
import app.codeless.AppUtils as CodelessUtils
import com.evdanor.itb.business.ui.community.UserProfileFragment
import com.evdanor.itb.business.ui.community.UserProfileFragmentFactory
import com.evdanor.itb.common.db.enums.WeightUnit
import stubs.fitbit.FitbitAuthServer
import stubs.health.HostHealthConnect
import stubs.billing.HostPlayStore
import androidx.work.WorkManager
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import app.dialogs.AuthResult
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.work.Configuration
import com.evdanor.itb.business.repository.SyncScheduler
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.resetWorkManager
import app.db.dao.SubscriptionDao
import java.time.Instant
import java.time.ZoneOffset

/** J42: from the logged-in start the settings tab opens, its rows reach the Pro upsell and reminders, and two reminders are switched on. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()

    @Before
    fun setUp() {
        // Each test starts WorkManager afresh on its own application: the panel's Fitbit state waits on its work query.
        resetWorkManager()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        // Billing reaches the store stand-in, which finds no purchase and takes no payment.
        System.setProperty("billing.client", HostPlayStore::class.java.name)
        Loaders.loader.initialize()
    }

    @After
    fun tearDown() {
        // A Compose screen left open freezes the later tests' screens: each test's screens are closed.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
        // FileProvider keeps each authority's roots for the process; each test's app has other folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        System.clearProperty("billing.client")
        server.stop()
    }

    private fun top(screen: FragmentActivity, shown: (Fragment?) -> Boolean): Fragment? {
        val end = System.currentTimeMillis() + 60_000
        var top: Fragment? = null
        while (System.currentTimeMillis() < end && !shown(top)) {
            shadowOf(Looper.getMainLooper()).idle()
            top = screen.supportFragmentManager.findFragmentById(CommonR.id.activity_container)
            Thread.sleep(20)
        }
        return top
    }

    /** The screens the test started, closed after it. */
    private val opened = ArrayList<ActivityController<out Activity>>()

    /** The last screen that follow() started, to pause and resume it as the host does. */
    private var lastScreen: ActivityController<out Activity>? = null

    private fun follow(first: Intent?): Activity {
        var intent = first
        var screen: Activity? = null
        while (intent != null) {
            lastScreen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            opened += lastScreen!!
            screen = lastScreen!!.get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(app).nextStartedActivity
        }
        return screen!!
    }

    /** The home screen reached from the launcher through the landing and log-in screens, for a user of the stand-in. */
    private fun loggedInHome(mail: String = "tab@example.com"): FragmentActivity {
        val account = User.createUserV2(1).apply { email = mail; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)) as FragmentActivity
        top(landing) { it != null }!!.requireView().findViewById<View>(BusinessR.id.landing_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = FragmentLoginBinding.bind(top(landing) { it != null }!!.requireView())
        login.etEmail.setText(mail)
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(landing).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return (follow(shadowOf(landing).nextStartedActivity) as FragmentActivity).also { testing.skipQuickTip(it) }
    }

    /** The settings tab (home's MENU tab), opened by the tracker's avatar, once it shows the user. */
    private fun settingsTab(screen: FragmentActivity): HomeSettingFragment {
        val home = top(screen) { it is HomeFragment } as HomeFragment
        home.childFragmentManager.findFragmentByTag(MainFragmentTypes.HOME.tag)!!.requireView()
            .findViewById<View>(BusinessR.id.iv_avatar)!!.performClick()
        val settings = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.MENU.tag) as HomeSettingFragment
        top(screen) { settings.settingsViewModel.userLiveData.value != null }
        return settings
    }

    @Test
    fun settingsTabOpensAndReachesRemindersAndUpgrade() {
        val screen = loggedInHome()
        val settings = settingsTab(screen)
        assertTrue(settings.isVisible)
        // A user who is not Pro sees the upsell rows; Fitbit's opens the upgrade screen.
        assertEquals(View.VISIBLE, settings.binding.layoutRoleNonPro.visibility)
        settings.binding.layoutSharingFitbitNonPro.performClick()
        assertTrue(top(screen) { it is UpgradeProFragment } is UpgradeProFragment)
        screen.onBackPressedDispatcher.onBackPressed()
        top(screen) { it is HomeFragment }
        // J45: export logs is Pro; for this unpaid user its row opens the upgrade screen too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        settings.binding.layoutSharingExportNonPro.performClick()
        assertTrue(top(screen) { it is UpgradeProFragment } is UpgradeProFragment)
        screen.onBackPressedDispatcher.onBackPressed()
        top(screen) { it is HomeFragment }
        settings.binding.tvReminders.performClick()
        val reminders = top(screen) { it is RemindersFragment && it.userSettingsViewModel.user.value != null } as RemindersFragment
        // J42 reminders: with the screen's own user loads settled before each tap, each tapped switch, the second after the
        // first, stays on and reaches the server's user; the screen opened again shows both on.
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        val held = { Loaders.loader.api.getUserById(userId).blockingFirst() }
        userLoadsSettled(screen)
        reminders.binding.switchReminderBreakfast.performClick()
        top(screen) { held().isBreakfastReminded }
        userLoadsSettled(screen)
        assertTrue(reminders.binding.switchReminderBreakfast.isChecked)
        reminders.binding.switchReminderDinner.performClick()
        top(screen) { held().isDinnerReminded }
        userLoadsSettled(screen)
        assertTrue(reminders.binding.switchReminderBreakfast.isChecked && reminders.binding.switchReminderDinner.isChecked)
        assertTrue(held().let { it.isBreakfastReminded && it.isDinnerReminded })
        screen.onBackPressedDispatcher.onBackPressed()
        top(screen) { it is HomeFragment }
        settings.binding.tvReminders.performClick()
        val again = top(screen) { it is RemindersFragment && it !== reminders && it.userSettingsViewModel.user.value != null } as RemindersFragment
        assertTrue(again.binding.switchReminderBreakfast.isChecked && again.binding.switchReminderDinner.isChecked)
    }

    /** J42: the tab's weight-loss plan row opens the plan screen; a goal weight picked on its wheel is saved on the device and the server. */
    @Test
    fun weightLossPlanSavesAPickedGoalWeight() {
        val screen = loggedInHome()
        val settings = settingsTab(screen)
        val users = GlobalContext.get().get<UserRepository>()
        val before = users.getCachedUser()!!
        settings.binding.tvWeightLossPlan.performClick()
        val plan = top(screen) { it is WeightLossPlanFragment && it.binding.w.text.isNotEmpty() } as WeightLossPlanFragment
        assertEquals(MealPlan2.values[before.lossPlan.value], plan.binding.w.text.toString())
        // The goal weight's header opens its wheels; the whole-pound wheel is turned 10 rows further.
        plan.binding.i.headerLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val wheel = plan.binding.i.findViewById<WheelRecyclerView>(BusinessR.id.wrv_weight_main)!!
        val picked = wheel.minValue + wheel.selected + 10
        wheel.smoothSelect(wheel.selected + 10)
        top(screen) { plan.presenter?.user?.goalWeightLbs?.toInt() == picked }
        plan.binding.b.toolbar.menu.performIdentifierAction(plan.binding.b.toolbar.menu.getItem(0).itemId, 0)
        top(screen) { it is HomeFragment }
        assertEquals(picked, users.getCachedUser()!!.goalWeightLbs.toInt())
        assertEquals(picked, DbHolder.db.userDao().getUser(before.id)!!.goalWeightLbs.toInt())
        assertEquals(picked, Loaders.loader.api.getUserById(before.id).blockingFirst().goalWeightLbs.toInt())
    }

    /** J42: the plan's start-date wheels (the profile's birthday too): a date set in code shows its own month, and a
     *  month turned on the wheel is the month picked, December included. */
    @Test
    fun startDateWheelsShowAndTakeTheMonth() {
        val activity = Robolectric.buildActivity(Activity::class.java).also { opened += it }.setup().get()
        val picker = com.evdanor.itb.widget.DateOptionLayoutNew(activity)
        activity.setContentView(picker)
        picker.setSelectedDate(DateTime(2020, 3, 15, 0, 0))
        val months = picker.findViewById<WheelRecyclerView>(BusinessR.id.wrv_birth_month)!!
        assertEquals("3", months.getValueByPosition(months.selected))
        months.smoothSelect(11)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(12, picker.selected.monthOfYear)
    }

    /** J42: the plan row opens the plans' cards; the plan picked there shows on the plan screen once back, and its save
     *  stores it on the device and the server. */
    @Test
    fun weightLossPlanSwitchesThePlanThroughThePicker() {
        val screen = loggedInHome()
        val settings = settingsTab(screen)
        val id = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        settings.binding.tvWeightLossPlan.performClick()
        val plan = top(screen) { it is WeightLossPlanFragment && it.binding.w.text.isNotEmpty() } as WeightLossPlanFragment
        plan.binding.q.performClick()
        val cards = top(screen) { it is WeightLossCardFragment && it.binding.rvCard.childCount > 0 } as WeightLossCardFragment
        // A Pro plan sends this unpaid user to the upgrade screen and stays unpicked.
        val pro = cards.adapter!!.items.indexOfFirst { (it as WeightLossBean).isPro }
        val before = cards.adapter!!.selectedPlanValue
        top(screen) { cards.binding.rvCard.findViewHolderForAdapterPosition(pro) != null }
        cards.binding.rvCard.findViewHolderForAdapterPosition(pro)!!.itemView.performClick()
        assertEquals(UpgradeProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(before, cards.adapter!!.selectedPlanValue)
        val row = cards.adapter!!.items.indexOfFirst { (it as WeightLossBean).value == MealPlan2.QUABETRO_FRESH.value }
        top(screen) { cards.binding.rvCard.findViewHolderForAdapterPosition(row) != null }
        cards.binding.rvCard.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val toolbar = cards.binding.toolbarSettingsSubpage.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val back = top(screen) { it is WeightLossPlanFragment && it.binding.w.text.toString() == "Quabetro Fresh" } as WeightLossPlanFragment
        assertEquals("Quabetro Fresh", back.binding.w.text.toString())
        back.binding.b.toolbar.menu.performIdentifierAction(back.binding.b.toolbar.menu.getItem(0).itemId, 0)
        top(screen) { it is HomeFragment }
        assertEquals(MealPlan2.QUABETRO_FRESH, DbHolder.db.userDao().getUser(id)!!.lossPlan)
        assertEquals(MealPlan2.QUABETRO_FRESH, Loaders.loader.api.getUserById(id).blockingFirst().lossPlan)
    }

    /** J42: with the manual-allowance switch on, saving the plan keeps the user's own allowance instead of working it out again. */
    @Test
    fun weightLossPlanKeepsAManualAllowance() {
        val screen = loggedInHome()
        val users = GlobalContext.get().get<UserRepository>()
        users.setUser(users.getCachedUser()!!.apply { caloriesAllowance = 1234.0 })
        settingsTab(screen).binding.tvWeightLossPlan.performClick()
        val plan = top(screen) { it is WeightLossPlanFragment && it.binding.w.text.isNotEmpty() } as WeightLossPlanFragment
        plan.binding.u.isChecked = true
        plan.binding.b.toolbar.menu.performIdentifierAction(plan.binding.b.toolbar.menu.getItem(0).itemId, 0)
        top(screen) { it is HomeFragment }
        val saved = Loaders.loader.api.getUserById(users.getCachedUser()!!.id).blockingFirst()
        assertTrue(saved.isManualAllowance)
        assertEquals(1234.0, saved.caloriesAllowance, 0.0)
    }

    /** J42: macro percentages that don't add up to 100% stop the save with a message, and the plan screen stays open. */
    @Test
    fun weightLossPlanRefusesMacrosNotAddingUpTo100() {
        val screen = loggedInHome()
        settingsTab(screen).binding.tvWeightLossPlan.performClick()
        val plan = top(screen) { it is WeightLossPlanFragment && it.binding.w.text.isNotEmpty() } as WeightLossPlanFragment
        // Fat, carbs and protein at 5% each: 15%.
        listOf(plan.binding.l, plan.binding.k, plan.binding.m).forEach { it.selected = 0 }
        plan.binding.b.toolbar.menu.performIdentifierAction(plan.binding.b.toolbar.menu.getItem(0).itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is AuthResult && ShadowDialog.getLatestDialog().isShowing)
        assertTrue(screen.supportFragmentManager.findFragmentById(CommonR.id.activity_container) === plan)
    }

    /** J44: restore purchases from the settings tab: the store stand-in finds no purchase, the server keeps the user unpaid. */
    @Test
    fun restorePurchasesFindsNothing() {
        val screen = loggedInHome()
        val settings = settingsTab(screen)
        settings.binding.tvRestorePurchases.performClick()
        top(screen) { settings.loadingDialog != null && !settings.loadingDialog.isShowing }
        assertEquals(false, settings.loadingDialog.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() !is AuthResult)
        assertEquals(false, GlobalContext.get().get<UserRepository>().getCachedUser()!!.isPro)
    }

    /** J44: a sync whose subscription asks for a restore restores the store's purchases from the tracker: the test's own
     *  purchase in the store stand-in, checked by the server, makes the user Pro. */
    @Test
    fun aSyncAskingForARestoreRestoresTheStoresPurchase() {
        val screen = loggedInHome()
        userLoadsSettled(screen)
        val users = GlobalContext.get().get<UserRepository>()
        try {
            HostPlayStore.purchase("com.ellis.itrackbites.yearly.30")
            server.store().askRestore(users.getCachedUser()!!.id)
            syncOnline()
            top(screen) { users.getCachedUser()!!.isPro }
            assertTrue(users.getCachedUser()!!.isPro)
        } finally {
            HostPlayStore.clearPurchases()
        }
    }

    /** J44: the tab's upgrade button opens the upgrade screen on the store's prices; a tapped purchase reaches the store, which takes no payment, and the user stays unpaid. */
    @Test
    fun upgradeScreenShowsTheStoresPricesAndAPurchaseStaysUnpaid() {
        HostPlayStore.listProduct("com.ellis.itrackbites.sixmonth.25", 24.99, "P6M")
        HostPlayStore.listProduct("com.ellis.itrackbites.yearly.30", 29.99, "P1Y")
        HostPlayStore.listProduct("com.ellis.itrackbites.yearly.60", 59.99, "P1Y")
        val screen = loggedInHome()
        settingsTab(screen).binding.layoutToolbar2.ivUpgradePro.performClick()
        val upgrade = top(screen) { it is UpgradeProFragment && it.binding.g!!.rbPriceVariantB.text.contains("$59.99") } as UpgradeProFragment
        assertTrue(upgrade.binding.g!!.rbPriceVariantA.text.contains("$24.99"))
        assertTrue(upgrade.binding.g!!.rbPriceVariantB.text.contains("$29.99"))
        // The store's answer to a purchase queues its acknowledgement check, paid or not.
        val acknowledgements = { WorkManager.getInstance(app).getWorkInfosByTag("Purchase Acknowledge").get().size }
        val before = acknowledgements()
        upgrade.binding.c.performClick()
        top(screen) { acknowledgements() > before }
        assertEquals(before + 1, acknowledgements())
        assertTrue(top(screen) { it != null } is UpgradeProFragment)
        assertEquals(false, GlobalContext.get().get<UserRepository>().getCachedUser()!!.isPro)
    }

    /** J45: a Pro user exports logs from the tab: the week's diary is written to a file and handed to the mail app. */
    @Test
    fun proUserExportsLogs() {
        val screen = loggedInHome()
        val settings = proSettingsTab(screen)
        val user = GlobalContext.get().get<UserRepository>().getCachedUser()!!
        DbHolder.db.trackerItemDao().insertItem(TrackerItem().apply {
            id = "oats"; userId = user.id; plan = user.lossPlan; trackerType = DiaryEntryType.BREAKFAST
            trackerDate = DateTime.now().withTimeAtStartOfDay().plusHours(8); name = "Oatmeal"; points = 3.0
        })
        settings.binding.layoutSharingExport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val export = screen.supportFragmentManager.findFragmentByTag("ExportLogs") as ExportLogsFragment
        val file = java.io.File(app.getExternalFilesDirs(null)[0], export.fileName)
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        export.binding.tvExport.performClick()
        top(screen) { !export.isAdded }
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        val text = file.readText()
        assertTrue(text.contains("\"Oatmeal\",\"\",\"\",\"3.0\""))
        assertTrue(text.contains("\"Date: " + DateTime.now().toString("yyyy-MM-dd") + "\""))
    }

    /** The device online and the app's sync scheduled, as at its start, on a fresh WorkManager. */
    private fun syncOnline() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        SyncScheduler.scheduleSync(app)
    }

    /** The user made Pro by the test's own calls, as a purchase the billing stand-in never answers would: on the server
     *  stand-in (its syncs answer Pro), in the device's subscription row and in memory, so that no late load of the start
     *  brings back the unpaid copy. */
    private fun makePro(users: UserRepository) = users.getCachedUser()!!.let { user ->
        server.store().setPro(user.id)
        val pro = Subscription(user.id).apply { pro = true }
        GlobalContext.get().get<SubscriptionDao>().insertArray(pro)
        users.setUser(user.apply { subscription = pro })
    }

    /** Makes the logged-in user Pro, as a purchase the billing stand-in never answers would, and shows the tab. */
    private fun proSettingsTab(screen: FragmentActivity): HomeSettingFragment {
        userLoadsSettled(screen)
        val users = GlobalContext.get().get<UserRepository>()
        makePro(users)
        val settings = settingsTab(screen)
        top(screen) { settings.binding.layoutRolePro.visibility == View.VISIBLE }
        return settings
    }

    private fun press(dialog: AuthResult, label: String) {
        val buttons = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT)
        buttons.last { it is Button }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** J48: a Pro user connects Fitbit (its sign-in page through the browser's tab), then disconnects it. */
    @Test
    fun fitbitConnectsAndDisconnects() {
        val fitbit = FitbitAuthServer().apply { start(0) }
        System.setProperty("fitbit.auth.url", fitbit.baseUrl())
        Loaders.loader.initialize()
        try {
            val screen = loggedInHome()
            val settings = proSettingsTab(screen)
            val user = GlobalContext.get().get<UserRepository>().getCachedUser()!!
            val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Tabs" } }
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), browser)
            shadowOf(app.packageManager).addServiceIfNotPresent(ComponentName("com.android.chrome", "Tabs"))
            shadowOf(app.packageManager).addIntentFilterForService(ComponentName("com.android.chrome", "Tabs"),
                IntentFilter("android.support.customtabs.action.CustomTabsService"))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.android.chrome"),
                ComponentName("com.android.chrome", "Tabs"), BrowserTabs().onBind(null))
            // Settings tabs that earlier tests in this process opened stay on the process-wide EventBus: only this one hears the redirect.
            (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(EventBus.getDefault()) as Map<*, *>)
                .keys.filter { it is HomeSettingFragment && it !== settings }.toList().forEach { EventBus.getDefault().unregister(it) }
            settings.binding.tvSharingFitbitConnection.performClick()
            press(ShadowDialog.getLatestDialog() as AuthResult, "Connect")
            val scheme = Robolectric.buildActivity(FitbitSchemeActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }
            shadowOf(Looper.getMainLooper()).idle()
            // The browser opens the sign-in page; its redirect comes back to the app with the code.
            val page = URL(shadowOf(app).nextStartedActivity.dataString).openConnection() as HttpURLConnection
            page.instanceFollowRedirects = false
            scheme.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))))
            top(screen) { settings.binding.tvSharingFitbitConnection.text == "Disconnect" }
            assertEquals("Disconnect", settings.binding.tvSharingFitbitConnection.text.toString())
            assertTrue(server.store().fitbitLink(user.id) != null)

            // The row takes one tap in 300 ms: the main looper's clock moves past that window before each tap, until the
            // disconnect dialog opens.
            val connectDialog = ShadowDialog.getLatestDialog()
            top(screen) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                if (ShadowDialog.getLatestDialog() === connectDialog) settings.binding.tvSharingFitbitConnection.performClick()
                ShadowDialog.getLatestDialog() !== connectDialog
            }
            press(ShadowDialog.getLatestDialog() as AuthResult, "Disconnect")
            top(screen) { settings.binding.tvSharingFitbitConnection.text == "Connect" }
            assertEquals(null, server.store().fitbitLink(user.id))
        } finally {
            System.clearProperty("fitbit.auth.url")
            fitbit.stop()
        }
    }

    /** J49: a Pro user connects Health Connect from the tab; the host's grant comes back, the user is saved connected,
     *  the sync imports the host's steps and weight, and the row offers to disconnect, which marks the user disconnected. */
    @Test
    fun healthConnectConnectsFromTheTab() {
        System.setProperty("health.connect.client", HostHealthConnect::class.java.name)
        try {
            val screen = loggedInHome()
            val settings = proSettingsTab(screen)
            settings.binding.tvSharingHealthConnectConnection.performClick()
            val request = shadowOf(screen).nextStartedActivityForResult
            lastScreen!!.pause()
            val health = Robolectric.buildActivity(HealthConnectActivity::class.java, request.intent).setup().also { opened += it }.get()
            shadowOf(Looper.getMainLooper()).idle()
            tap(health, "ALLOW ACCESS")
            val asked = shadowOf(health).lastRequestedPermission
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            health.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            top(screen) { texts(health).contains("Connected") }
            tap(health, "BACK TO SETTINGS")
            shadowOf(screen).receiveResult(request.intent, shadowOf(health).resultCode, shadowOf(health).resultIntent)
            lastScreen!!.resume()
            val id = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
            top(screen) { DbHolder.db.userDao().findById(id)?.isConnectedHealthKit == true }
            assertEquals(StepTrackingType.HEALTH_KIT, DbHolder.db.userDao().findById(id)!!.stepTracking)
            top(screen) { settings.binding.tvSharingHealthConnectConnection.text == "Disconnect" }
            assertEquals("Disconnect", settings.binding.tvSharingHealthConnectConnection.text.toString())

            // The host holds today's steps and a weight; the app's sync (scheduled as at its start) imports both.
            val now = Instant.now()
            runBlocking {
                HostHealthConnect(app).insertRecords(listOf(
                    StepsRecord(now.minusSeconds(60), ZoneOffset.UTC, now.minusSeconds(30), ZoneOffset.UTC, 4321, Metadata.manualEntry()),
                    WeightRecord(now.minusSeconds(10), ZoneOffset.UTC, Mass.pounds(182.0), Metadata.manualEntry()),
                ))
            }
            syncOnline()
            val user = GlobalContext.get().get<UserRepository>().getCachedUser()!!
            val today = DateTime.now()
            val steps = { runCatching { DbHolder.db.trackerItemDao().streamLatestItem(today.withTimeAtStartOfDay(),
                today.millisOfDay().withMaximumValue(), id, user.lossPlan, DiaryEntryType.HEALTHKIT).blockingGet().description }.getOrNull() }
            val weight = { DbHolder.db.progressDao().getProgress(today.plusDays(1), id)?.weightLbs }
            top(screen) { steps() != null && weight() != null }
            assertEquals("4321 steps", steps())
            assertEquals(182.0, weight()!!, 0.01)

            settings.binding.tvSharingHealthConnectConnection.performClick()
            press(ShadowDialog.getLatestDialog() as AuthResult, "Disconnect")
            top(screen) { DbHolder.db.userDao().findById(id)?.isConnectedHealthKit == false }
            assertEquals("Connect", settings.binding.tvSharingHealthConnectConnection.text.toString())
        } finally {
            System.clearProperty("health.connect.client")
        }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Robolectric draws no frames, so a Compose view measures again only when asked (a device does it in its draw). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(screen: Activity) = composeViews(screen.window.decorView).forEach { it.measureAndLayoutForTest() }

    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity's window and the dialogs shown over it (a Compose sheet is one). */
    private fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun texts(activity: Activity) = roots(activity).flatMap { nodes(it) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun tap(activity: Activity, label: String) {
        roots(activity).flatMap { nodes(it) }.last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
                node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }).any { it.text == label }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** J42 preferences: the tab's Settings row opens the preferences; a weight unit picked in its sheet is saved on the
     *  device and the server's user. */
    @Test
    fun preferencesSaveAPickedWeightUnit() {
        val screen = loggedInHome()
        val settings = settingsTab(screen)
        settings.binding.tvSettings.performClick()
        top(screen) { it is PreferencesFragment && texts(screen).contains("Pounds") }
        userLoadsSettled(screen)
        tap(screen, "Weight")
        top(screen) { sheetShown(screen, "Kilograms") }
        tap(screen, "Kilograms")
        tap(screen, "Done")
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        // The list saves 100 ms after the last change: the main looper's clock moves on while waiting.
        top(screen) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Loaders.loader.api.getUserById(userId).blockingFirst().weightUnit == WeightUnit.KILOGRAMS
                && DbHolder.db.userDao().findById(userId)!!.weightUnit == WeightUnit.KILOGRAMS
        }
        assertEquals(WeightUnit.KILOGRAMS, Loaders.loader.api.getUserById(userId).blockingFirst().weightUnit)
        assertEquals(WeightUnit.KILOGRAMS, DbHolder.db.userDao().findById(userId)!!.weightUnit)
        assertTrue(texts(screen).contains("Kilograms"))
    }

    /** The preferences' sheet slides in on the frame clock: the main looper's clock moves on while waiting. */
    private fun sheetShown(screen: Activity, option: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return texts(screen).contains(option)
    }

    /** J47: an internal user's preferences show the debug rows; the API endpoint picked there switches the client's
     *  environment flags, and the Debug Center row opens the debug centre. */
    @Test
    fun internalUserSwitchesTheEnvironment() {
        val screen = loggedInHome("qa@i.co")
        settingsTab(screen).binding.tvSettings.performClick()
        // The debug rows close the list: it is scrolled to its end until they are laid out.
        top(screen) {
            // The scroll is animated on the frame clock: the main looper's clock moves on while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layOut(screen)
            roots(screen).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 5000f)
            it is PreferencesFragment && texts(screen).contains("API Endpoint")
        }
        tap(screen, "API Endpoint")
        top(screen) { sheetShown(screen, "Development") }
        tap(screen, "Development")
        tap(screen, "Done")
        top(screen) { ChecklistPrefsHolder.defaultInstance.getBoolean("isDev", false) }
        assertTrue(ChecklistPrefsHolder.defaultInstance.getBoolean("isDev", false))
        assertEquals(false, ChecklistPrefsHolder.defaultInstance.getBoolean("isStaging", false))
        // The debug rows' Debug Center opens the debug centre on the signed-in user; its error-API switch is stored.
        top(screen) { texts(screen).contains("Debug Center") }
        tap(screen, "Debug Center")
        val center = top(screen) { it is DebugCenterFragment && it.binding.n.text.toString() == "qa@i.co" } as DebugCenterFragment
        assertEquals("qa@i.co", center.binding.n.text.toString())
        center.binding.d.performClick()
        assertTrue(ChecklistPrefsHolder.defaultInstance.isSubscribed)
    }

    /** J44: the tab's promo-code row opens the promo screen; a code the server doesn't know is refused, one it knows is
     *  applied and kept on the device. */
    @Test
    fun promoCodeFromTheTabIsApplied() {
        server.store().addPromoCode("TAB20", "com.ellis.itrackbites.yearly.30")
        val screen = loggedInHome()
        val settings = settingsTab(screen)
        settings.binding.tvAddPromoCode.performClick()
        val promo = top(screen) { it is AddPromoCodeFragment } as AddPromoCodeFragment
        val prefs = GlobalContext.get().get<AppPreferences>()
        for (code in listOf("WRONG1", "TAB20")) {
            promo.binding.promoCodeEdit.setText(code)
            // The field reaches the view model after a 100 ms debounce.
            val typed = System.currentTimeMillis() + 500
            top(screen) { System.currentTimeMillis() > typed }
            // A new code clears the last refusal's message, so submit is enabled again.
            assertTrue(promo.binding.submitButton.isEnabled)
            promo.binding.submitButton.performClick()
            if (code == "WRONG1") {
                top(screen) { promo.binding.promoCodeEdit.helperText != null }
                assertEquals(app.getString(BusinessR.string.text_invalid_promo_code), promo.binding.promoCodeEdit.helperText.toString())
                assertEquals("", prefs.loadPromoCode()?.code.orEmpty())
            }
        }
        top(screen) { GlobalContext.get().get<AppPreferences>().loadPromoCode()?.code == "TAB20" }
        assertEquals("TAB20", GlobalContext.get().get<AppPreferences>().loadPromoCode()?.code)
    }

    /** J46: the help centre row opens the support page in the browser's custom tab once its tab service connects. */
    @Test
    fun helpCenterOpensTheSupportPage() {
        val screen = loggedInHome()
        val settings = settingsTab(screen)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.android.chrome"),
            ComponentName("com.android.chrome", "Tabs"), BrowserTabs().onBind(null))
        settings.binding.tvHelpCenter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://support.example/support/home", shadowOf(app).nextStartedActivity.dataString)
    }


    /** The user loads of the start (and of the screens it opens) merge the stored user with the server's first answer
     *  and set it 500 ms after each change of its row, so an edit made before they settle can be overwritten: this
     *  waits until no user has been set for 1.5 s. */
    private fun userLoadsSettled(screen: FragmentActivity) {
        var last = System.currentTimeMillis()
        val sets = GlobalContext.get().get<UserRepository>().userSubject.subscribe { last = System.currentTimeMillis() }
        top(screen) { System.currentTimeMillis() - last > 1500 }
        sets.dispose()
    }

    /** J42: a Pro user with Fitbit and Health Connect both connected picks the step source on the tab's wheel; the
     *  user on the device keeps it. */
    @Test
    fun stepTrackingPickedOnTheWheelIsStored() {
        val screen = loggedInHome()
        val settings = settingsTab(screen)
        userLoadsSettled(screen)
        val users = GlobalContext.get().get<UserRepository>()
        val id = users.getCachedUser()!!.id
        makePro(users)
        users.setUser(users.getCachedUser()!!.apply {
            subscription = Subscription(id).apply { pro = true }; isConnectedFitbit = true; isConnectedHealthKit = true
        })
        val picker = settings.binding.layoutStepTracking
        top(screen) { picker.visibility == View.VISIBLE }
        picker.findViewById<View>(com.evdanor.itb.widget.R.id.layout_header)!!.performClick()
        // The wheel opens on the frame clock: the main looper's clock moves on while waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        picker.optionLayout.findViewById<com.evdanor.itb.widget.wheel.WheelRecyclerView>(com.evdanor.itb.widget.R.id.wrv_weight_main)!!
            .smoothSelect(StepTrackingType.HEALTH_KIT.ordinal)
        top(screen) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            DbHolder.db.userDao().findById(id)?.stepTracking == StepTrackingType.HEALTH_KIT
        }
        assertEquals(StepTrackingType.HEALTH_KIT, DbHolder.db.userDao().findById(id)!!.stepTracking)
        assertEquals(app.getString(CommonR.string.health_connect_title), picker.content.text.toString())
    }

    /** J42: while the server offers the GLP-1 banner, the preferences show its switch; switched off, the tracker's banner
     *  is hidden on the device (the banner's own preferences). */
    @Test
    fun glp1SwitchTurnsTheTrackersBannerOff() {
        val screen = loggedInHome()
        val prefs = GlobalContext.get().get<AppPreferences>()
        server.store().setBanners(GlobalContext.get().get<UserRepository>().getCachedUser()!!.id, com.google.gson.JsonArray().apply {
            add(com.google.gson.JsonObject().apply { addProperty("show_banner", true); addProperty("cta_link", "https://care.example/glp1") })
        })
        settingsTab(screen).binding.tvSettings.performClick()
        val label = "Show GLP-1 Info"
        preferencesAtTheirEnd(screen, label)
        assertTrue(prefs.isGlp1BannerVisible())
        toggle(screen, label)
        top(screen) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !prefs.isGlp1BannerVisible() }
        assertEquals(false, prefs.isGlp1BannerVisible())
        assertTrue(prefs.getGlp1BannerClosedTime() != null)
    }

    /** J42: opening the preferences is no switch tap: the time the banner's switch was turned off stays. */
    @Test
    fun openingThePreferencesKeepsTheBannersSwitchTime() {
        val screen = loggedInHome()
        val prefs = GlobalContext.get().get<AppPreferences>()
        server.store().setBanners(GlobalContext.get().get<UserRepository>().getCachedUser()!!.id, com.google.gson.JsonArray().apply {
            add(com.google.gson.JsonObject().apply { addProperty("show_banner", true); addProperty("cta_link", "https://care.example/glp1") })
        })
        val off = java.time.LocalDateTime.of(2024, 1, 2, 3, 4)
        prefs.setRemindersEnabled(false)
        prefs.setLastSync(off)
        settingsTab(screen).binding.tvSettings.performClick()
        preferencesAtTheirEnd(screen, "Show GLP-1 Info")
        assertEquals(off, prefs.getLastSync())
    }

    /** The preferences list scrolled to its end (the scroll runs on the frame clock), once it shows [labels]. */
    private fun preferencesAtTheirEnd(screen: FragmentActivity, vararg labels: String) = top(screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        layOut(screen)
        roots(screen).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 5000f)
        it is PreferencesFragment && texts(screen).containsAll(labels.toList())
    }

    /** Taps the switch on the row titled [label]. */
    private fun toggle(screen: FragmentActivity, label: String) {
        val all = roots(screen).flatMap { nodes(it) }
        val title = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }.boundsInRoot
        all.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && Math.abs(it.boundsInRoot.center.y - title.center.y) < 25 }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** J42: the preferences' switches (streaks, the CCPA opt-out) change the user on the device and the server. */
    @Test
    fun preferencesSwitchesAreSavedOnTheUser() {
        val screen = loggedInHome()
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        val streaks = DbHolder.db.userDao().findById(userId)!!.isShowStreaks
        settingsTab(screen).binding.tvSettings.performClick()
        val streaksLabel = app.getString(com.selrovan.account.R.string.show_streaks_title)
        val ccpaLabel = app.getString(com.selrovan.account.R.string.ccpa_optout_title)
        preferencesAtTheirEnd(screen, streaksLabel, ccpaLabel)
        userLoadsSettled(screen)
        toggle(screen, streaksLabel)
        toggle(screen, ccpaLabel)
        val saved = { user: User -> user.isShowStreaks != streaks && user.isCcpaOptOut }
        top(screen) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            saved(Loaders.loader.api.getUserById(userId).blockingFirst()) && saved(DbHolder.db.userDao().findById(userId)!!)
        }
        assertTrue(saved(Loaders.loader.api.getUserById(userId).blockingFirst()))
        assertTrue(saved(DbHolder.db.userDao().findById(userId)!!))
    }

    /** The settings panel, opened from the own profile's menu (its Settings item), once it lists its rows. */
    private fun settingsPanel(screen: FragmentActivity): SettingsPanelFragment {
        val home = top(screen) { it is HomeFragment } as HomeFragment
        val me = GlobalContext.get().get<UserRepository>().getCachedUser()!!
        with(CodelessUtils) { home.startFragment(UserProfileFragmentFactory.newInstance(null, me.id, "Test")) }
        val profile = top(screen) { it is UserProfileFragment && it.view != null } as UserProfileFragment
        profile.onMenuItemClick(profile.binding.h.menu.findItem(BusinessR.id.user_profile_settings))
        val panel = top(screen) { it is SettingsPanelFragment && texts(screen).contains("Reminders") } as SettingsPanelFragment
        return panel
    }

    /** The panel's list scrolled on until a row with [label] is laid out. */
    private fun scrollTo(screen: FragmentActivity, label: String) = top(screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        layOut(screen)
        if (!texts(screen).contains(label)) roots(screen).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
        texts(screen).contains(label)
    }

    /** J42: the settings panel's rows open their screens: reminders, then the preferences. */
    @Test
    fun settingsPanelRowsOpenTheirScreens() {
        val screen = loggedInHome()
        settingsPanel(screen)
        tap(screen, "Reminders")
        assertTrue(top(screen) { it is RemindersFragment } is RemindersFragment)
        screen.onBackPressedDispatcher.onBackPressed()
        top(screen) { it is SettingsPanelFragment && texts(screen).contains("My settings") }
        tap(screen, "My settings")
        assertTrue(top(screen) { it is PreferencesFragment } is PreferencesFragment)
    }

    /** J46: the panel's help centre row opens the help page in the panel's own web view. */
    @Test
    fun settingsPanelHelpPageOpensInItsWebView() {
        val screen = loggedInHome()
        val panel = settingsPanel(screen)
        scrollTo(screen, "Help center")
        tap(screen, "Help center")
        var page: android.webkit.WebView? = null
        top(screen) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layOut(screen)
            page = webViews(panel.requireView()).firstOrNull()
            page != null
        }
        assertEquals("https://help.wellness.example/support/home", shadowOf(page!!).lastLoadedUrl)
    }

    /** J44: the panel's restore row: the store stand-in finds no purchase, the user stays unpaid. */
    @Test
    fun settingsPanelRestoreFindsNothing() {
        val screen = loggedInHome()
        settingsPanel(screen)
        scrollTo(screen, "Restore purchases")
        tap(screen, "Restore purchases")
        top(screen) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.getString(CommonR.string.text_restore_success)
        }
        assertEquals(app.getString(CommonR.string.text_restore_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(false, GlobalContext.get().get<UserRepository>().getCachedUser()!!.isPro)
    }

    /** J49: a Pro user connects Health Connect from the panel's row; the host's grant comes back and the user is saved connected. */
    @Test
    fun proUserConnectsHealthConnectFromThePanel() {
        System.setProperty("health.connect.client", HostHealthConnect::class.java.name)
        try {
            val screen = loggedInHome()
            userLoadsSettled(screen)
            val users = GlobalContext.get().get<UserRepository>()
            makePro(users)
            settingsPanel(screen)
            scrollTo(screen, "CONNECT")
            // The Health Connect row comes first; its button is the first CONNECT of the list.
            roots(screen).flatMap { nodes(it) }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() })
                    .any { it.text == "CONNECT" } }.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(screen).nextStartedActivityForResult
            lastScreen!!.pause()
            val health = Robolectric.buildActivity(HealthConnectActivity::class.java, request.intent).setup().also { opened += it }.get()
            shadowOf(Looper.getMainLooper()).idle()
            tap(health, "ALLOW ACCESS")
            val asked = shadowOf(health).lastRequestedPermission
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            health.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            top(screen) { texts(health).contains("Connected") }
            tap(health, "BACK TO SETTINGS")
            shadowOf(screen).receiveResult(request.intent, shadowOf(health).resultCode, shadowOf(health).resultIntent)
            lastScreen!!.resume()
            val id = users.getCachedUser()!!.id
            top(screen) { DbHolder.db.userDao().findById(id)?.isConnectedHealthKit == true }
            assertEquals(StepTrackingType.HEALTH_KIT, DbHolder.db.userDao().findById(id)!!.stepTracking)
            top(screen) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); layOut(screen); texts(screen).contains("DISCONNECT") }
            assertTrue(texts(screen).contains("DISCONNECT"))
        } finally {
            System.clearProperty("health.connect.client")
        }
    }

    /** J49: a user connected to Health Connect that has not synced it yet reads so on the panel's row, not a sync time. */
    @Test
    fun settingsPanelSaysAConnectedHealthConnectHasNotSyncedYet() {
        val screen = loggedInHome()
        userLoadsSettled(screen)
        val users = GlobalContext.get().get<UserRepository>()
        users.setUser(users.getCachedUser()!!.apply { isConnectedHealthKit = true })
        settingsPanel(screen)
        val waiting = "Connected. Waiting for the first sync."
        top(screen) { layOut(screen); texts(screen).any { it == waiting || it.startsWith("Last synced") } }
        assertTrue(texts(screen).contains(waiting))
    }

    /** J48: a Pro user connects Fitbit from the panel's row (its sign-in page through the browser's tab); the server keeps
     *  the link and the row offers to disconnect. */
    @Test
    fun proUserConnectsFitbitFromThePanel() {
        val fitbit = FitbitAuthServer().apply { start(0) }
        System.setProperty("fitbit.auth.url", fitbit.baseUrl())
        Loaders.loader.initialize()
        try {
            val screen = loggedInHome()
            userLoadsSettled(screen)
            val users = GlobalContext.get().get<UserRepository>()
            makePro(users)
            val panel = settingsPanel(screen)
            val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Tabs" } }
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), browser)
            shadowOf(app.packageManager).addServiceIfNotPresent(ComponentName("com.android.chrome", "Tabs"))
            shadowOf(app.packageManager).addIntentFilterForService(ComponentName("com.android.chrome", "Tabs"),
                IntentFilter("android.support.customtabs.action.CustomTabsService"))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.android.chrome"),
                ComponentName("com.android.chrome", "Tabs"), BrowserTabs().onBind(null))
            // Settings screens that earlier tests in this process opened stay on the process-wide EventBus: only this one hears the redirect.
            (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(EventBus.getDefault()) as Map<*, *>)
                .keys.filter { (it is HomeSettingFragment || it is SettingsPanelFragment) && it !== panel }.toList().forEach { EventBus.getDefault().unregister(it) }
            scrollTo(screen, "Fitbit")
            // The Fitbit row follows the Health Connect row: its button is the last CONNECT of the list.
            tap(screen, "CONNECT")
            val scheme = Robolectric.buildActivity(FitbitSchemeActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }
            shadowOf(Looper.getMainLooper()).idle()
            val page = URL(shadowOf(app).nextStartedActivity.dataString).openConnection() as HttpURLConnection
            page.instanceFollowRedirects = false
            scheme.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))))
            val id = users.getCachedUser()!!.id
            top(screen) { server.store().fitbitLink(id) != null }
            assertTrue(server.store().fitbitLink(id) != null)
            top(screen) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); layOut(screen); texts(screen).contains("DISCONNECT") }
            assertTrue(texts(screen).contains("DISCONNECT"))
        } finally {
            System.clearProperty("fitbit.auth.url")
            fitbit.stop()
        }
    }

    /** J45: a Pro user's Export button on the panel opens the export range dialog. */
    @Test
    fun proUserOpensExportLogsFromThePanel() {
        val screen = loggedInHome()
        userLoadsSettled(screen)
        val users = GlobalContext.get().get<UserRepository>()
        makePro(users)
        settingsPanel(screen)
        scrollTo(screen, "EXPORT")
        tap(screen, "EXPORT")
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ExportLogs") is ExportLogsFragment)
    }

    /** J42: a step source picked on the panel while the server can't be reached leaves the app running: the failed
     *  update is only logged, not thrown in the view model's coroutine. */
    @Test
    fun settingsPanelStepPickedOfflineDoesNotCrash() {
        val screen = loggedInHome()
        val model = settingsPanel(screen).viewModel
        val running = model.viewModelScope.coroutineContext[Job]!!.children.toSet()
        var crash: Throwable? = null
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            server.stop()
            model.setStepTracking(StepTrackingType.HEALTH_KIT)
            runBlocking { model.viewModelScope.coroutineContext[Job]!!.children.first { it !in running }.join() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals(null, crash)
    }

    private fun webViews(view: View): List<android.webkit.WebView> = when (view) {
        is android.webkit.WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The browser's tab service, as the host's browser answers it. */
    private class BrowserTabs : CustomTabsService() {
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
}
