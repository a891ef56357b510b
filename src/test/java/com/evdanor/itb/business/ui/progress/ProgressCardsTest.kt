package com.evdanor.itb.business.ui.progress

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
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.widget.MainFragmentTypes
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.GsonBuilder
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
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.time.Duration

/** The progress tab (J33) from the program's start, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgressCardsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()

    @Before
    fun setUp() {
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

    private fun follow(first: Intent?): FragmentActivity {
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

    /** A user logged in through the landing and log-in screens from the launcher; gives the home screen. */
    private fun startLoggedIn(email: String): HomeFragment {
        val account = User.createUserV2(1).apply {
            this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0); startWeightLbs = 200.0
        }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        fun shown(host: FragmentActivity) = host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)!!
        shown(landing).requireView().findViewById<View>(R.id.landing_login)!!.performClick()
        idle()
        val login = FragmentLoginBinding.bind(shown(landing).requireView())
        login.etEmail.setText(email)
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        waitFor("the home screen to start") { shadowOf(landing).peekNextStartedActivity() != null }
        return shown(follow(shadowOf(landing).nextStartedActivity).also { testing.skipQuickTip(it) }) as HomeFragment
    }

    // J33: the weight, food and activity the user logged this week fill the progress tab's cards for its
    // default range (the last seven days), a day with no weigh-in carrying the last weight and a day with
    // no food counting zero.
    @Test
    fun theWeeksLoggedWeightFoodAndActivityFillTheProgressTab() {
        val home = startLoggedIn("pg@example.com")
        val koin = GlobalContext.get()
        val user = koin.get<UserRepository>().user!!
        val tracker = koin.get<TrackerRepository>()
        val first = DateTime.now().withTimeAtStartOfDay().minusDays(6)
        fun weighIn(id: String, day: Int, lbs: Double) = tracker.saveProgress(Progress().apply {
            this.id = id
            userId = user.id
            trackerDate = first.plusDays(day).plusHours(7)
            weightLbs = lbs
        }, user).blockingFirst()
        fun eat(id: String, day: Int, meal: DiaryEntryType, points: Double) = tracker.saveTrackerItem(TrackerItem().apply {
            this.id = id
            userId = user.id
            plan = user.lossPlan
            trackerType = meal
            trackerDate = first.plusDays(day).plusHours(12)
            name = id
            this.points = points
        }).blockingAwait()
        weighIn("w1", 0, 198.0)
        weighIn("w2", 3, 195.0)
        eat("oats", 1, DiaryEntryType.BREAKFAST, 300.0)
        eat("soup", 1, DiaryEntryType.LUNCH, 200.0)
        eat("pasta", 2, DiaryEntryType.DINNER, 700.0)
        eat("walk", 2, DiaryEntryType.ACTIVITY, 150.0)

        // The tab bar's progress button switches to the tab (HomeTabSelectListener.onTabSelected).
        home.switchTab(MainFragmentTypes.PROGRESS)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.PROGRESS.tag) as HomeProgressFragment
        val cards = com.evdanor.itb.business.databinding.FragmentHomeProgressBinding.bind(tab.requireView())
        val weight = cards.layoutWeight.findViewById<LineChart>(R.id.line_chart)!!
        val food = cards.layoutFood.findViewById<BarChart>(R.id.bar_chart)!!
        val activity = cards.layoutActivity.findViewById<BarChart>(R.id.bar_chart)!!
        fun points(chart: BarChart) = chart.data?.dataSets?.get(0)?.entries?.map { it.b() }
        waitFor("the cards to fill") { weight.data != null && points(food)?.size == 7 && points(activity)?.size == 7 }
        assertEquals(listOf(198f, 198f, 198f, 195f, 195f, 195f, 195f), weight.data.dataSets[0].entries.map { it.b() })
        assertEquals(listOf(0f, 500f, 700f, 0f, 0f, 0f, 0f).reversed(), points(food))
        assertEquals(listOf(0f, 0f, 150f, 0f, 0f, 0f, 0f).reversed(), points(activity))
        assertEquals("171.4", cards.layoutFood.findViewById<TextView>(R.id.tv_avg_points_value_1)!!.text.toString())
    }

    @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    // J33 quick log: the tab's log button opens the quick-log sheet, whose weight row opens the weight screen and
    // whose food row opens food search.
    @Test
    fun quickLogSheetOpensWeightAndFoodLogging() {
        val home = startLoggedIn("ql@example.com")
        home.switchTab(MainFragmentTypes.PROGRESS)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.PROGRESS.tag) as HomeProgressFragment
        val host = home.requireActivity()
        fun logWith(label: String): Any? {
            com.evdanor.itb.business.databinding.FragmentHomeProgressBinding.bind(tab.requireView()).btAction.performClick()
            waitFor("the quick-log sheet") { (tab.childFragmentManager.findFragmentByTag("ProgressActionsBottomSheet") as? ProgressActionsBottomSheet)?.dialog?.isShowing == true }
            idle(500)
            val sheet = tab.childFragmentManager.findFragmentByTag("ProgressActionsBottomSheet") as ProgressActionsBottomSheet
            val row = nodes(sheet.dialog!!.window!!.decorView).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }
            row.config[SemanticsActions.OnClick].action!!.invoke()
            idle(1000)
            return host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)
        }
        assertTrue(logWith("Track weight") is TrackWeightFragment)
        host.supportFragmentManager.popBackStackImmediate()
        idle(1000)
        assertTrue(logWith("Track food") is SearchFragment)
        host.supportFragmentManager.popBackStackImmediate()
        idle(1000)
        assertTrue(logWith("Track activity") is com.evdanor.itb.business.ui.tracker.ActivityListFragment)
    }
    // J33 weight history: the weight card's weigh-in button opens the range's weigh-ins, newest first, each with
    // its change and its total from the start weight; a long press offers Delete, and once confirmed the entry is
    // stored as deleted and leaves the list.
    @Test
    fun weightHistoryListsTheWeighInsAndDeletesOne() {
        val home = startLoggedIn("wh@example.com")
        val koin = GlobalContext.get()
        val user = koin.get<UserRepository>().user!!
        val tracker = koin.get<TrackerRepository>()
        val first = DateTime.now().withTimeAtStartOfDay().minusDays(6)
        listOf("w1" to 198.0, "w2" to 195.0).forEachIndexed { i, (id, lbs) ->
            tracker.saveProgress(Progress().apply {
                this.id = id; userId = user.id; trackerDate = first.plusDays(3 * i).plusHours(7); weightLbs = lbs
            }, user).blockingFirst()
        }
        home.switchTab(MainFragmentTypes.PROGRESS)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.PROGRESS.tag) as HomeProgressFragment
        val host = home.requireActivity()
        idle(1000)
        tab.requireView().findViewById<View>(R.id.layout_btn_weighin)!!.performClick()
        idle(1000)
        val screen = host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container) as ProgressWeightFragment
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)!!
        fun rows() = (0 until list.childCount).map { row ->
            listOf(R.id.tv_weight, R.id.tv_weight_changed, R.id.tv_weight_total).map { list.getChildAt(row).findViewById<TextView>(it)!!.text.toString() }
        }
        waitFor("the weigh-ins") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertEquals(listOf(listOf("195.0 lbs", "-3.0 lbs", "-5.0 lbs"), listOf("198.0 lbs", "-2.0 lbs", "-2.0 lbs")), rows())

        list.getChildAt(0).performLongClick()
        idle(500)
        fun shownDialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        fun clickText(root: View, text: String, button: Boolean): Boolean = when {
            root is TextView && root.text.toString() == text && (!button || root is android.widget.Button) -> {
                var v: View = root; while (!v.isClickable) v = v.parent as View; v.performClick(); true
            }
            root is ViewGroup -> (0 until root.childCount).any { clickText(root.getChildAt(it), text, button) }
            else -> false
        }
        // The long press shows QMUI's sheet; its rows do not lay out under Robolectric, so its Delete row's
        // click is handed to the handler the listener registered, as the sheet does.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
        assertTrue(sheet.isShowing)
        ProgressDeleteHandler(screen, screen.weightAdapter!!.data[0] as com.evdanor.itb.business.bean.ProgressCompat)
            .onClick(sheet, list.getChildAt(0), 0, "Delete")
        idle(500)
        assertTrue(clickText(shownDialog(), "Delete", true))
        waitFor("the entry to leave the list") { list.adapter?.itemCount == 1 }
        assertEquals(listOf(listOf("198.0 lbs", "-2.0 lbs", "-2.0 lbs")), rows())
        assertTrue(koin.get<com.evdanor.itb.business.repository.ProgressRepository>().progressDao.getProgressAt(first.plusDays(3).plusHours(8), user.id)!!.id == "w1")
    }

    // J33 weight entry edited: the weight history's track button opens the weight screen on today, whose stored weigh-in
    // takes the weight picked on its wheel; the history lists the entry with its new weight.
    @Test
    fun weightHistoryTrackButtonEditsTodaysWeighIn() {
        val home = startLoggedIn("we@example.com")
        val koin = GlobalContext.get()
        val user = koin.get<UserRepository>().user!!
        val today = DateTime.now().withTimeAtStartOfDay()
        koin.get<TrackerRepository>().saveProgress(Progress().apply {
            id = "w1"; userId = user.id; trackerDate = today.plusHours(7); weightLbs = 198.0
        }, user).blockingFirst()
        home.switchTab(MainFragmentTypes.PROGRESS)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.PROGRESS.tag) as HomeProgressFragment
        val host = home.requireActivity()
        fun shown() = host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)
        idle(1000)
        tab.requireView().findViewById<View>(R.id.layout_btn_weighin)!!.performClick()
        idle(1000)
        val screen = shown() as ProgressWeightFragment
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)!!
        waitFor("the weigh-in") { list.adapter?.itemCount == 1 }
        screen.requireView().findViewById<View>(R.id.bt_action_track)!!.performClick()
        idle(1000)
        val track = shown() as TrackWeightFragment
        track.requireView().findViewById<com.evdanor.itb.widget.ExpandableLayout>(R.id.el_weight_weight)!!.show()
        idle(500)
        val wheel = track.requireView().findViewById<com.evdanor.itb.widget.wheel.WheelRecyclerView>(com.evdanor.itb.widget.R.id.wrv_weight_main)!!
        wheel.smoothSelect(199 - wheel.minValue)
        waitFor("the weight history again") { shown() === screen }
        // The history's view is made anew on return.
        waitFor("the edited weigh-in listed") {
            val rows = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)!!
            rows.childCount == 1 && rows.getChildAt(0).findViewById<TextView>(R.id.tv_weight)!!.text.toString() == "199.0 lbs"
        }
        val stored = koin.get<com.evdanor.itb.business.repository.ProgressRepository>().progressDao.getProgressAt(today.plusDays(1), user.id)!!
        assertEquals("w1" to 199.0, stored.id to stored.weightLbs)
    }

    // J33 weight history's period: the weight screen opens on the week; its month tab moves the range to the month,
    // and a weigh-in of three weeks ago joins the list.
    @Test
    fun weightHistoryPeriodTabMovesTheRange() {
        val home = startLoggedIn("wp@example.com")
        val koin = GlobalContext.get()
        val user = koin.get<UserRepository>().user!!
        koin.get<TrackerRepository>().saveProgress(Progress().apply {
            id = "w1"; userId = user.id; trackerDate = DateTime.now().withTimeAtStartOfDay().minusDays(20).plusHours(7); weightLbs = 196.0
        }, user).blockingFirst()
        home.switchTab(MainFragmentTypes.PROGRESS)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.PROGRESS.tag) as HomeProgressFragment
        idle(1000)
        tab.requireView().findViewById<View>(R.id.layout_btn_weighin)!!.performClick()
        idle(1000)
        val screen = home.requireActivity().supportFragmentManager
            .findFragmentById(com.evdanor.itb.common.R.id.activity_container) as ProgressWeightFragment
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)!!
        assertEquals(0, list.adapter?.itemCount)
        nodes(screen.requireView().findViewById(R.id.period_selection)!!).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "M" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the month's weigh-in") { list.adapter?.itemCount == 1 }
    }

    // J33 food and activity history and export: the food card's action opens the range's days, newest first, with
    // each day's total; for a user who has not paid the meals stay covered and export opens the upgrade screen, while
    // a Pro user's export writes the CSV and hands it to an e-mail app. The activity card's opens the days' activity.
    @Test
    fun foodAndActivityHistoryListTheDaysAndExportTheLogForPro() {
        val home = startLoggedIn("fh@example.com")
        val koin = GlobalContext.get()
        val users = koin.get<UserRepository>()
        val user = users.user!!
        val today = DateTime.now().withTimeAtStartOfDay()
        listOf(Triple("oats", 0, 300.0), Triple("soup", 0, 200.0), Triple("pasta", 1, 700.0), Triple("walk", 0, 150.0)).forEach { (id, ago, points) ->
            koin.get<TrackerRepository>().saveTrackerItem(TrackerItem().apply {
                this.id = id; userId = user.id; plan = user.lossPlan
                trackerType = if (id == "walk") DiaryEntryType.ACTIVITY else DiaryEntryType.LUNCH
                trackerDate = today.minusDays(ago).plusHours(12); name = id; this.points = points
            }).blockingAwait()
        }
        home.switchTab(MainFragmentTypes.PROGRESS)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.PROGRESS.tag) as HomeProgressFragment
        val host = home.requireActivity()
        fun shown() = host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)
        idle(1000)
        com.evdanor.itb.business.databinding.FragmentHomeProgressBinding.bind(tab.requireView()).layoutFood
            .findViewById<View>(R.id.tv_action_track)!!.performClick()
        idle(1000)
        val screen = shown() as ProgressFoodFragment
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)!!
        fun total(row: Int) = list.getChildAt(row)?.findViewById<TextView>(R.id.tv_total)?.text?.toString()
        waitFor("the food days") { list.adapter?.itemCount == 7 && total(1) != null }
        assertEquals(listOf("500", "700"), listOf(total(0), total(1)))
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.layout_blurred)!!.visibility)

        val export = screen.requireView().findViewById<View>(R.id.bt_action_export)!!
        export.performClick()
        idle(1000)
        assertTrue(shown() is com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment)
        host.supportFragmentManager.popBackStackImmediate()
        idle(500)

        users.setUser(users.getCachedUser()!!.apply {
            subscription = com.evdanor.itb.common.db.entities.Subscription(id).apply { pro = true }
        })
        waitFor("the Pro user") { users.user?.isPro == true }
        // the user change reloads the days (the export writes the list's rows): wait for them again
        idle(1000)
        waitFor("the food days for Pro") { list.adapter?.itemCount == 7 && total(1) != null }
        // FileProvider keeps each authority's roots for the process; each test's app has other folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        export.performClick()
        idle(1000)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("Food Log Export"))
        val csv = java.io.File(app.getExternalFilesDirs(null)[0], screen.getFileName()).readText()
        assertTrue(csv, csv.contains("\"500\",\"0\",\"500\",\"0\",\"0\"") && csv.contains("\"700\",\"0\",\"700\",\"0\",\"0\""))

        host.supportFragmentManager.popBackStackImmediate()
        idle(500)
        com.evdanor.itb.business.databinding.FragmentHomeProgressBinding.bind(tab.requireView()).layoutActivity
            .findViewById<View>(R.id.tv_action_track)!!.performClick()
        idle(1000)
        val activity = (shown() as ProgressActivityFragment).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)!!
        waitFor("the activity days") { activity.adapter?.itemCount == 7 && activity.getChildAt(0) != null }
        assertEquals("150", activity.getChildAt(0).findViewById<TextView>(R.id.tv_avg_bites)!!.text.toString())
    }

    // J33 activity logging: the activity history's track button lists the activities; one picked with a duration is
    // saved as today's tracked activity, with no duration it is refused, and the history's day list shows its points.
    @Test
    fun anActivityTrackedFromTheHistoryShowsInItsDayList() {
        val home = startLoggedIn("ta@example.com")
        home.switchTab(MainFragmentTypes.PROGRESS)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.PROGRESS.tag) as HomeProgressFragment
        val host = home.requireActivity()
        fun shown() = host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)
        idle(1000)
        com.evdanor.itb.business.databinding.FragmentHomeProgressBinding.bind(tab.requireView()).layoutActivity
            .findViewById<View>(R.id.tv_action_track)!!.performClick()
        idle(1000)
        (shown() as ProgressActivityFragment).requireView().findViewById<View>(R.id.bt_action_track)!!.performClick()
        idle(1000)
        val list = (shown() as com.evdanor.itb.business.ui.tracker.ActivityListFragment).requireView() as android.widget.ListView
        waitFor("the activities") { (list.adapter?.count ?: 0) > 0 }
        val walking = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Walking" }
        list.performItemClick(null, walking, 0)
        idle(1000)
        val track = shown() as com.evdanor.itb.business.ui.tracker.TrackActivityFragment
        val save = track.requireView().findViewById<View>(R.id.bt_save)!!
        save.performClick()
        idle(500)
        assertEquals(app.getString(R.string.duration_required), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(shown() === track)
        track.duration.setText("30")
        save.performClick()
        waitFor("the activity days") { shown() is ProgressActivityFragment }
        assertEquals("Added!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val days = (shown() as ProgressActivityFragment).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)!!
        fun today() = days.getChildAt(0)?.findViewById<TextView>(R.id.tv_avg_bites)?.text?.toString()
        waitFor("today's activity") { days.adapter?.itemCount == 7 && today() != null && today() != "0" }
        assertTrue(today()!!, today()!!.toDouble() > 0)
    }
    // J33 range: the date bar's left arrow moves the tab to the previous week (Sunday to Saturday); the food and
    // activity cards then chart that week's days, not this week's.
    @Test
    fun previousWeekChartsThatWeeksFoodAndActivity() {
        val home = startLoggedIn("pw@example.com")
        val koin = GlobalContext.get()
        val user = koin.get<UserRepository>().user!!
        val sunday = DateTime.now().minusWeeks(1).dayOfWeek().withMaximumValue().minusDays(1).dayOfWeek().withMinimumValue()
            .minusDays(1).withTimeAtStartOfDay()
        listOf(Triple("now", DateTime.now().withTimeAtStartOfDay(), 300.0), Triple("pasta", sunday.plusDays(2), 400.0),
            Triple("walk", sunday.plusDays(3), 90.0)).forEach { (id, day, points) ->
            koin.get<TrackerRepository>().saveTrackerItem(TrackerItem().apply {
                this.id = id; userId = user.id; plan = user.lossPlan; name = id; this.points = points
                trackerType = if (id == "walk") DiaryEntryType.ACTIVITY else DiaryEntryType.LUNCH
                trackerDate = day.plusHours(12)
            }).blockingAwait()
        }
        home.switchTab(MainFragmentTypes.PROGRESS)
        val tab = home.childFragmentManager.findFragmentByTag(MainFragmentTypes.PROGRESS.tag) as HomeProgressFragment
        val cards = com.evdanor.itb.business.databinding.FragmentHomeProgressBinding.bind(tab.requireView())
        val food = cards.layoutFood.findViewById<BarChart>(R.id.bar_chart)!!
        val activity = cards.layoutActivity.findViewById<BarChart>(R.id.bar_chart)!!
        fun points(chart: BarChart) = chart.data?.dataSets?.get(0)?.entries?.map { it.b() }
        waitFor("this week's food") { points(food)?.contains(300f) == true }
        idle(500)
        tab.requireView().findViewById<View>(R.id.iv_arrow_left)!!.performClick()
        idle(500)
        waitFor("the previous week's charts") {
            points(food) == listOf(0f, 0f, 400f, 0f, 0f, 0f, 0f).reversed() && points(activity) == listOf(0f, 0f, 0f, 90f, 0f, 0f, 0f).reversed()
        }
        // The week before it holds nothing: both cards show their empty state.
        Thread.sleep(400)
        tab.requireView().findViewById<View>(R.id.iv_arrow_left)!!.performClick()
        idle(500)
        fun masked(card: View) = card.findViewById<View>(R.id.maskCard)!!.isShown
        waitFor("the empty week") { masked(cards.layoutFood) && masked(cards.layoutActivity) }
    }
}
