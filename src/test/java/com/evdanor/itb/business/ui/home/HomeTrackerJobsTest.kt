package com.evdanor.itb.business.ui.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.R
import com.evdanor.itb.widget.MainFragmentTypes
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.NutritionHelper
import com.google.gson.GsonBuilder
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import storage.local.DatabaseProvider
import stubs.server.StubServer
import java.time.Duration
import java.util.Locale

/** The home tracker jobs from the program's start, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class HomeTrackerJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    /** The activities a test started; closed after it, so that no Compose frame stays pending for later tests. */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    @After
    fun tearDown() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        idle(1000)
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the app until [done] holds (network and database work run off the main thread). */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50)
            Thread.sleep(20)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun shown(host: FragmentActivity): Fragment? =
        host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)

    /** Launches each started activity in turn from this intent; gives the last one, the screen reached. */
    private fun follow(first: android.content.Intent?): FragmentActivity {
        var intent = first
        var screen: Activity? = null
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
            idle(2000)
            intent = shadowOf(app).nextStartedActivity
        }
        return screen as FragmentActivity
    }

    /** A user logged in through the landing and log-in screens from the launcher; gives the tracker tab. */
    private fun startLoggedIn(email: String, beforeHome: () -> Unit = {}, setUp: User.() -> Unit = {}): HomeTrackerScrollFragment {
        val account = User.createUserV2(1).apply {
            this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0); startWeightLbs = 190.0
        }.apply(setUp)
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        shown(landing)!!.requireView().findViewById<View>(R.id.landing_login)!!.performClick()
        idle()
        val login = com.evdanor.itb.business.databinding.FragmentLoginBinding.bind(shown(landing)!!.requireView())
        login.etEmail.setText(email)
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        waitFor("the home screen to start") { shadowOf(landing).peekNextStartedActivity() != null }
        beforeHome()
        val home = follow(shadowOf(landing).nextStartedActivity).also { testing.skipQuickTip(it) }
        val tab = (shown(home) as HomeFragment).childFragmentManager.findFragmentByTag("FRAGMENT_HOME")
        return tab as HomeTrackerScrollFragment
    }

    private fun user(): User = GlobalContext.get().get<UserRepository>().getCachedUser()!!

    /** The texts of the tracker list in screen order: meal titles, item names and the balance. */
    private fun list(tab: HomeTrackerScrollFragment) = tab.requireView().findViewById<RecyclerView>(R.id.rv_tracker_table)!!
        .let { texts(it) }

    /** Taps the calendar's day of [date] in the week shown. */
    private fun tapDay(tab: HomeTrackerScrollFragment, date: DateTime) {
        val pager = tab.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(
            com.evdanor.itb.widget.R.id.pager_week_days)!!
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        views(page).first { it is TextView && it.text == date.dayOfMonth.toString() }.performClick()
        idle()
    }

    // J9: today's tracked food shows under its meal with the day's balance; another day hides it; delete removes it.
    @Test
    fun diaryShowsTheDaysItemsByMealChangesDateAndDeletes() {
        val tab = startLoggedIn("diary@example.com")
        val user = user()
        val item = TrackerItem.createTrackerItemForFood(DateTime.now(), user, Food().apply {
            id = "food-1"; name = "Greek yogurt"; calories = 120.0; protein = 15.0; carbs = 8.0; totalFat = 3.0
            servingQuantity = 1.0; servingSize = "cup"
        }).apply { trackerType = DiaryEntryType.LUNCH }
        GlobalContext.get().get<TrackerRepository>().saveTrackerItem(item).blockingAwait()

        waitFor("the item row") { list(tab).contains("Greek yogurt") }
        val rows = list(tab)
        assertTrue(rows.indexOf("Greek yogurt") in rows.indexOf(app.getString(R.string.text_lunch))..rows.indexOf(app.getString(R.string.text_dinner)))
        val balance = Balance(DateTime.now(), user)
        assertEquals(item.points, balance.dailyConsumed, 0.01)
        waitFor("the day's balance") {
            list(tab).contains(NutritionHelper.formatQuantity(balance.dailyRemaining, user.isUseDecimals))
        }

        // Another day of the shown week (it begins on the user's week-start day): its title, and the item is not listed.
        val other = if (DateTime.now().dayOfWeek().get() % 7 == user.weekStartDay.dayValue()) DateTime.now().plusDays(1) else DateTime.now().minusDays(1)
        tapDay(tab, other)
        waitFor("the other day") { !list(tab).contains("Greek yogurt") }
        assertEquals(other.toString("MMM dd, yyyy", Locale.US).uppercase(), tab.mTvTitleDate.text.toString())
        tapDay(tab, DateTime.now())
        waitFor("today again") { list(tab).contains("Greek yogurt") }

        // A long press offers the item's options; delete marks it deleted in Room and the row goes.
        val row = views(tab.requireView()).first { it is TextView && it.text == "Greek yogurt" }
        generateSequence(row) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        idle()
        val options = tab.requireActivity().supportFragmentManager.findFragmentByTag("optionDialog")
            as androidx.fragment.app.DialogFragment
        options.requireDialog().findViewById<View>(com.evdanor.itb.widget.R.id.tv_tracker_delete)!!.performClick()
        waitFor("the row to go") { !list(tab).contains("Greek yogurt") }
        val stored = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user.id) }.single()
        assertTrue(stored.isDeleted)
        assertEquals(item.id, stored.id)
    }

    // The tracker's toolbar (HomeTrackerClickListener): the date folds the week calendar, the voice button opens the
    // upgrade screen for an unpaid user, and the avatar opens home's menu tab, the settings hub.
    @Test
    fun toolbarsDateVoiceAndAvatarOpenTheirViews() {
        val tab = startLoggedIn("toolbar@example.com")
        tab.mTvTitleDate.performClick()
        idle(400)
        assertEquals(-90f, tab.requireView().findViewById<View>(R.id.iv_arrow)!!.rotation, 0.1f)
        tab.requireView().findViewById<View>(R.id.iv_voice)!!.performClick()
        idle()
        assertTrue(shown(tab.requireActivity()) is com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment)
        tab.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        tab.requireView().findViewById<View>(R.id.iv_avatar)!!.performClick()
        idle()
        val home = tab.parentFragment as HomeFragment
        assertTrue(home.childFragmentManager.findFragmentByTag(MainFragmentTypes.MENU.tag) is HomeSettingFragment)
        assertTrue(home.childFragmentManager.findFragmentByTag(MainFragmentTypes.MENU.tag)!!.isVisible)
    }

    // The tracker's add-food action: a meal's "+" opens the search screen for that meal and day.
    @Test
    fun mealsAddButtonOpensSearchForThatMeal() {
        val tab = startLoggedIn("adder@example.com")
        val lunch = app.getString(R.string.text_lunch)
        waitFor("the meal sections") { list(tab).contains(lunch) }
        tapAdd(tab, lunch)
        val search = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.search.SearchFragment
        assertEquals(DiaryEntryType.LUNCH.typeValue(), search.requireArguments().getInt("trackType"))
    }

    // The tracker's activity section: its "+" opens the activity list for the tracker's day.
    @Test
    fun activitySectionsAddButtonOpensTheActivityList() {
        val tab = startLoggedIn("mover@example.com")
        val title = app.getString(R.string.activity_title)
        waitFor("the activity section") { list(tab).contains(title) }
        tapAdd(tab, title)
        val activities = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.tracker.ActivityListFragment
        assertEquals(tab.trackerDate, activities.requireArguments().getSerializable("date"))
    }

    // The tracker header's activity count opens the last week's activity progress.
    @Test
    fun headersActivityCountOpensTheActivityProgress() {
        val tab = startLoggedIn("counter@example.com")
        fun count() = tab.view?.findViewById<View>(R.id.tv_activity_count)
        waitFor("the header") { count() != null }
        count()!!.performClick()
        waitFor("the activity progress") {
            shown(tab.requireActivity()) is com.evdanor.itb.business.ui.progress.ProgressActivityFragment
        }
    }

    /** Taps the "+" of the tracker section titled [title]. */
    private fun tapAdd(tab: HomeTrackerScrollFragment, title: String) {
        val titleView = views(tab.requireView()).first { it is TextView && it.text == title }
        generateSequence(titleView) { it.parent as? View }.first { it.parent is RecyclerView }
            .findViewById<View>(R.id.ib_menu_add)!!.performClick()
        idle(500)
    }

    // J12: a day's note row opens the note screen; the edited note is stored in Room and listed on the tracker.
    @Test
    fun noteEditedFromTheTrackerIsStoredAndListed() {
        val tab = startLoggedIn("noter@example.com")
        val item = TrackerItem.createTrackerItemForNote(DateTime.now(), user(), DiaryEntryType.NOTE)
            .apply { description = "Walked" }
        GlobalContext.get().get<TrackerRepository>().saveTrackerItem(item).blockingAwait()
        waitFor("the note row") { list(tab).contains("Walked") }
        views(tab.requireView()).first { it is TextView && it.text == "Walked" }
            .let { row -> generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView } }.performClick()
        idle(500)
        val note = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.tracker.AddNoteFragment
        assertEquals("Walked", note.binding.edtNoteAdd.text.toString())
        note.binding.edtNoteAdd.setText("Walked to work")
        note.binding.includedBottom.actionButton.performClick()
        waitFor("the tracker again") { shown(tab.requireActivity()) is HomeFragment }
        waitFor("the edited note row") { list(tab).contains("Walked to work") }
        val stored = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user().id) }.single()
        assertEquals(item.id, stored.id)
        assertEquals("Walked to work", stored.description)
    }

    // J9: a tracked activity's row opens the activity screen with its duration; the edited duration is stored in place,
    // its points again, and listed.
    @Test
    fun activityEditedFromTheTrackerIsStoredAndListed() {
        val tab = startLoggedIn("mover@example.com")
        val walk = com.evdanor.itb.common.db.entities.Activity().apply {
            id = "walk-1"; name = "Brisk walk"; duration = 30.0
            intensity = com.evdanor.itb.common.db.enums.Intensity.MEDIUM
        }
        val item = TrackerItem.createTrackerItemForActivity(DateTime.now(), user(), walk, null)
        io.reactivex.Completable.fromAction { DatabaseProvider.get().activityDao().insertAll(walk) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait()
        GlobalContext.get().get<TrackerRepository>().saveTrackerItem(item).blockingAwait()
        waitFor("the activity row") { list(tab).contains("Brisk walk") }
        views(tab.requireView()).first { it is TextView && it.text == "Brisk walk" }
            .let { row -> generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView } }.performClick()
        idle(500)
        val screen = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.tracker.TrackActivityFragment
        assertEquals("30.0", screen.duration.text.toString())
        screen.duration.setText("60")
        screen.requireView().findViewById<View>(R.id.bt_save)!!.performClick()
        waitFor("the tracker again") { shown(tab.requireActivity()) is HomeFragment }
        val stored = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user().id) }.single()
        assertEquals(item.id, stored.id)
        assertEquals(60.0, stored.duration, 0.0)
        assertTrue(stored.points > 0.0)
        waitFor("the edited row") { list(tab).any { it.startsWith("60.0mins") } }
    }

    // J9: a synced (Fitbit) activity's row is not edited here: it shows the info dialog.
    @Test
    fun syncedActivityRowShowsItsInfoDialog() {
        val tab = startLoggedIn("fitbitrow@example.com")
        val steps = com.evdanor.itb.common.db.entities.Activity().apply { id = "fitbit-1"; name = "Fitbit steps"; duration = 20.0 }
        val item = TrackerItem.createTrackerItemForActivity(DateTime.now(), user(), steps, null)
            .apply { trackerType = DiaryEntryType.FITBIT }
        GlobalContext.get().get<TrackerRepository>().saveTrackerItem(item).blockingAwait()
        waitFor("the synced row") { list(tab).contains("Fitbit steps") }
        views(tab.requireView()).first { it is TextView && it.text == "Fitbit steps" }
            .let { row -> generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView } }.performClick()
        idle(500)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.fitbit_dialog_message)))
        assertTrue(shown(tab.requireActivity()) is HomeFragment)
    }

    /** Taps the tab bar's view [id] of the home screen. */
    private fun tapBar(home: HomeFragment, id: Int) {
        home.requireView().findViewById<View>(id)!!.performClick()
        idle(500)
    }

    /** The "+" of the tab bar: gives the main menu's Compose content. */
    private fun openMenu(home: HomeFragment): ComposeView {
        tapBar(home, com.evdanor.itb.widget.R.id.ib_button_add)
        val sheet = home.childFragmentManager.findFragmentByTag("MainMenuSheetFragment")!!
        idle(500)
        return sheet.requireView() as ComposeView
    }

    private fun nodes(menu: androidx.compose.ui.platform.AbstractComposeView) =
        (menu.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)

    /** Clicks the menu's clickable node that shows [text], or the button just before a label [text]. */
    private fun clickMenu(menu: ComposeView, text: String) {
        fun shows(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        val node = nodes(menu).firstOrNull { shows(it) && it.config.contains(SemanticsActions.OnClick) }
            ?: nodes(menu).first { shows(it) }.let { label ->
                label.parent!!.children.let { row -> row[row.indexOfFirst { it.id == label.id } - 1] }
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
    }

    // J16: a tap on a tab shows that tab; the "+" opens the main menu, whose food item opens the search screen for the
    // tracker's day, and whose customize, for a user who has not paid, opens the upgrade screen.
    @Test
    fun tabBarSwitchesTabsAndItsPlusOpensTheMainMenu() {
        val tab = startLoggedIn("menu@example.com")
        val home = tab.parentFragment as HomeFragment
        tapBar(home, com.evdanor.itb.widget.R.id.ib_bottom_progress)
        assertTrue(tab.isHidden)
        assertTrue(home.childFragmentManager.findFragmentByTag(com.evdanor.itb.widget.MainFragmentTypes.PROGRESS.tag)!!.isVisible)
        tapBar(home, com.evdanor.itb.widget.R.id.ib_bottom_tracker)
        assertFalse(tab.isHidden)

        clickMenu(openMenu(home), app.getString(R.string.food_title))
        val search = shown(home.requireActivity()) as com.evdanor.itb.business.ui.search.SearchFragment
        assertEquals("Main Menu", search.requireArguments().getString("source"))
        home.requireActivity().supportFragmentManager.popBackStackImmediate()
        idle(500)

        clickMenu(openMenu(home), app.getString(R.string.customize).uppercase())
        assertTrue(shown(home.requireActivity()) is com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment)
    }

    // J16: the menu's scan shortcut, the camera allowed, opens the barcode scanner.
    @Test
    fun scanShortcutOfTheMainMenuOpensTheBarcodeScanner() {
        val tab = startLoggedIn("menuscan@example.com")
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // The phone is silent, so the scanner plays no beep.
        (app.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager).ringerMode =
            android.media.AudioManager.RINGER_MODE_SILENT
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(R.string.barcode_scanner_title))
        val capture = follow(shadowOf(tab.requireActivity()).nextStartedActivity)
        assertTrue(shown(capture) is come.ellisapps.zxing.ui.CaptureFragment)
    }

    // J16: the menu's voice shortcut is Pro: for a user who has not paid it opens the upgrade screen.
    @Test
    fun voiceShortcutOfTheMainMenuOpensTheUpgradeScreenUnpaid() {
        val tab = startLoggedIn("menuvoice@example.com")
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(com.selrovan.mainmenu.R.string.voice_tracking_title))
        assertTrue(shown(tab.requireActivity()) is com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment)
    }

    // J16: the menu's default create-recipe shortcut opens the recipe form.
    @Test
    fun createRecipeShortcutOfTheMainMenuOpensTheRecipeForm() {
        val tab = startLoggedIn("recipe-shortcut@example.com")
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(R.string.create_recipe_title))
        waitFor("the recipe form") {
            shown(tab.requireActivity()) is com.quabetro.search.createrecipe.CreateRecipeFragment
        }
    }

    // J16: for a Pro user the menu's customize opens the shortcut picker; a shortcut removed and added again moves to
    // the end, and done saves that order and closes the picker.
    @Test
    fun customizeForProPicksAndSavesTheShortcutsOrder() {
        val tab = startLoggedIn("picker@example.com")
        val users = GlobalContext.get().get<UserRepository>()
        // Pro set by this test's own call, again while a refresh of the user from the server answers it unpaid.
        fun setPro() = users.setUser(users.getCachedUser()!!.apply {
            subscription = com.evdanor.itb.common.db.entities.Subscription(id).apply { pro = true }
        })
        val home = tab.parentFragment as HomeFragment
        val menu = openMenu(home)
        val menuModel = (home.childFragmentManager.findFragmentByTag("MainMenuSheetFragment")
            as com.selrovan.mainmenu.MainMenuSheetFragment).viewModel.value
        waitFor("the Pro menu") { menuModel.uiState.value.isPro || setPro().let { false } }
        clickMenu(menu, app.getString(R.string.customize).uppercase())
        val picker = home.childFragmentManager.findFragmentByTag("ShortcutSelectorSheetFragment")!!
        val view = picker.requireView() as ComposeView
        fun tap(description: String) = nodes(view).first { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        val model = ((picker as com.selrovan.mainmenu.ShortcutSelectorSheetFragment).viewModel as Lazy<*>).value
            as com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
        tap("Close button")
        waitFor("the first shortcut removed") { model.uiState.value.activeShortcuts.size == 4 }
        tap("Add shortcut button")
        idle(500)
        clickMenu(view, app.getString(R.string.done).uppercase())
        val order = listOf(ShortcutItem.Calculator, ShortcutItem.BarcodeScanner, ShortcutItem.CreateRecipe,
            ShortcutItem.VoiceTracking, ShortcutItem.Notes)
        assertEquals(order, GlobalContext.get().get<mainmenu.ui.ProStatusRepository>().shortcuts)
        assertTrue(picker.isRemoving || !picker.isAdded)
    }

    // J17: the menu's calculator scores the nutrients typed in the fields of the user's plan; its create-food button
    // opens the food form filled with them and their points, whose SAVE stores them as a custom food once it is named.
    @Test
    fun calculatorScoresTypedNutrientsAndSavesThemAsACustomFood() {
        val tab = startLoggedIn("calculator@example.com") {
            lossPlan = com.evdanor.itb.common.db.enums.MealPlan2.CONQUER_CRAVINGS; isUseDecimals = true
        }
        val host = tab.requireActivity()
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(R.string.calculator_title))
        fun screen() = views(host.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        fun fields() = screen().filter { it.config.contains(SemanticsActions.SetText) }
        fun type(index: Int, text: String) {
            fields()[index].config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
            idle(500)
        }
        fun shows(text: String) = screen().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        fun tap(text: String) = screen().first { n -> n.config.contains(SemanticsActions.OnClick) &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke().also { idle(1000) }
        // Conquer Cravings scores calories, fat and fiber: 100, 6 and 10 give 0.5 + 2.0 - 0.8.
        waitFor("the plan's three fields") { shown(host) is com.selrovan.calculator.CalculatorFragment && fields().size == 3 }
        type(0, "100"); type(1, "6"); type(2, "10")
        waitFor("the points") { shows("1.7") }

        tap("CREATE FOOD")
        waitFor("the food form") { shown(host) is com.quabetro.search.createfood.CreateFoodFragment && fields().isNotEmpty() }
        // SAVE is tapped as a finger does (a touch at its place): it saves only once the form has a name.
        fun touchSave() {
            idle(1000)
            val at = screen().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "SAVE" } == true &&
                n.config.contains(SemanticsActions.OnClick) }.boundsInWindow.center
            val start = android.os.SystemClock.uptimeMillis()
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
                android.view.MotionEvent.obtain(start, start + 50, action, at.x, at.y, 0)
                    .also { host.window.decorView.dispatchTouchEvent(it); it.recycle() }
            }
            idle(1000)
        }
        fun foods() = runBlocking { DatabaseProvider.get().foodDao().getUnsyncedFoods(user().id) }
        waitFor("the form's points") { shows("1.7 Bites") }
        // The calculator asked no carbs: the form takes them, at least the fiber (carbs under fiber and sugar block SAVE).
        type(7, "12")
        touchSave()
        assertTrue(foods().isEmpty())
        type(0, "Calculated snack")
        touchSave()
        fun saved() = foods().filter { it.name == "Calculated snack" }
        waitFor("the custom food") { saved().isNotEmpty() }
        with(saved().single()) {
            assertEquals(listOf(100.0, 6.0, 10.0, 12.0), listOf(calories, totalFat, fiber, carbs))
            assertEquals(com.evdanor.itb.common.db.enums.FoodSource.CUSTOM, sourceType)
        }
    }

    // A friend's invitation link that comes while the home screen is up: the user and the inviter follow each other.
    @Test
    fun invitationLinkAcceptsTheInvitation() {
        val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
        val inviter = server.store().createAccount(gson.toJsonTree(User.createUserV2(1).apply {
            email = "inviter@example.com"; password = "pw-2"; birthDate = DateTime(1990, 5, 17, 0, 0)
        }).asJsonObject).get("id").asString
        startLoggedIn("invited@example.com")
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(com.evdanor.itb.common.eventbus.DeepLinkEvents.DeepLinkEvent(
            com.evdanor.itb.common.entities.DeepLinkTO.createNewDeepLinkTO(9, inviter)))
        val prefs = ChecklistPrefsHolder.defaultInstance
        val session = server.store().authenticate(prefs.userAuthId, prefs.userAuthSecret)
        waitFor("the invitation accepted") {
            server.store().followList(session, session.userId, "2", "", 1, 10).size() == 1 &&
                server.store().followList(session, inviter, "2", "", 1, 10).size() == 1
        }
    }

    // J12 from the menu: its notes shortcut opens a new note for the tracker's day; saved, it is stored and listed.
    @Test
    fun newNoteFromTheMainMenuIsStoredAndListed() {
        val tab = startLoggedIn("menunote@example.com")
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(R.string.notes_title))
        val note = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.tracker.AddNoteFragment
        note.binding.edtNoteAdd.setText("Slept well")
        note.binding.includedBottom.actionButton.performClick()
        waitFor("the tracker again") { shown(tab.requireActivity()) is HomeFragment }
        waitFor("the new note row") { list(tab).contains("Slept well") }
        val stored = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user().id) }.single()
        assertEquals(DiaryEntryType.NOTE, stored.trackerType)
        assertEquals("Slept well", stored.description)
    }

    // J10: the menu's weight item opens the weight screen for the tracker's day; a weight picked on its wheel is stored
    // in Room for that day, unsynced, and the screen goes back to the tracker.
    @Test
    fun weightPickedFromTheMainMenuIsStored() {
        // A user keeping their weight: no milestone, so the screen goes back to the tracker.
        val tab = startLoggedIn("weigher@example.com") { goalWeightLbs = startWeightLbs }
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(R.string.weight_title))
        val screen = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.tracker.TrackWeightFragment
        screen.requireView().findViewById<com.evdanor.itb.widget.ExpandableLayout>(R.id.el_weight_weight)!!.show()
        idle(500)
        val wheel = screen.requireView().findViewById<com.evdanor.itb.widget.wheel.WheelRecyclerView>(
            com.evdanor.itb.widget.R.id.wrv_weight_main)!!
        wheel.smoothSelect(185 - wheel.minValue)
        waitFor("the tracker again") { shown(tab.requireActivity()) is HomeFragment }
        val stored = com.evdanor.itb.common.db.DbHolder.db.progressDao()
            .getProgress(DateTime.now().withTimeAtStartOfDay().plusDays(1), user().id)!!
        assertEquals(185.0, stored.weightLbs, 0.01)
        assertFalse(stored.isSynced)
    }

    // J10's pickers: a past day handed to the weight screen's date wheels stays selected (today is only their limit),
    // and a weight whose tenth rounds up to a whole one shows the next whole pound.
    @Test
    fun weightScreenPickersKeepAPastDayAndCarryARoundedTenth() {
        val activity = Robolectric.buildActivity(Activity::class.java).also { started += it }.setup().get()
        val day = DateTime.now().minusYears(1).withDayOfYear(1).withTimeAtStartOfDay()
        val date = com.evdanor.itb.widget.DateOptionLayout(activity).apply { setDefaultDate(day) }
        assertEquals(day.toLocalDate(), date.selected.toLocalDate())
        val weight = com.evdanor.itb.widget.WeightOptionLayout(activity)
        weight.setDefaultWeight("199.97", com.evdanor.itb.common.db.enums.WeightUnit.POUNDS.ordinal)
        fun shown(id: Int) = weight.findViewById<com.evdanor.itb.widget.wheel.WheelRecyclerView>(id)!!.let { it.getValueByPosition(it.selected) }
        assertEquals("200", shown(com.evdanor.itb.widget.R.id.wrv_weight_main))
        assertEquals("0", shown(com.evdanor.itb.widget.R.id.wrv_weight_decimal))
    }

    // J10's share: a weight that reaches a milestone on the way down to a lower goal opens the share composer for it.
    @Test
    fun weightReachingAMilestoneOpensItsShare() {
        val tab = startLoggedIn("milestone@example.com") { goalWeightLbs = 150.0 }
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(R.string.weight_title))
        val screen = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.tracker.TrackWeightFragment
        screen.requireView().findViewById<com.evdanor.itb.widget.ExpandableLayout>(R.id.el_weight_weight)!!.show()
        idle(500)
        val wheel = screen.requireView().findViewById<com.evdanor.itb.widget.wheel.WheelRecyclerView>(
            com.evdanor.itb.widget.R.id.wrv_weight_main)!!
        wheel.smoothSelect(170 - wheel.minValue)
        waitFor("the share composer") { shown(tab.requireActivity()) is com.evdanor.itb.business.ui.community.ShareFragment }
        // 20 of the 40 pounds to lose: half way, the highest milestone reached.
        assertEquals(com.evdanor.itb.common.entities.MilestoneType.WEIGHT_FIFTY_PERCENT,
            shown(tab.requireActivity())!!.requireArguments().getSerializable("milestoneType"))
    }

    // J10's Track button on a later day asks first; its Track goes on to store the weight and back to the tracker.
    @Test
    fun trackOnALaterDayAsksFirst() {
        val tab = startLoggedIn("later@example.com") { goalWeightLbs = startWeightLbs }
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(R.string.weight_title))
        val screen = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.tracker.TrackWeightFragment
        screen.viewModel.selectedDate = DateTime.now().plusDays(3)
        com.evdanor.itb.business.databinding.FragmentTrackWeightBinding.bind(screen.requireView()).includedBottom.actionButton.performClick()
        idle(500)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.track_future_date)))
        assertTrue(shown(tab.requireActivity()) is com.evdanor.itb.business.ui.tracker.TrackWeightFragment)
        views(dialog.window!!.decorView).first { it is android.widget.Button && it.text == app.getString(R.string.weight_track) }.performClick()
        waitFor("the tracker again") { shown(tab.requireActivity()) is HomeFragment }
    }

    // J11: the menu's checks item opens the day's check-in; ratings set and saved are stored in Room for that day.
    @Test
    fun checkInFromTheMainMenuIsStored() {
        val tab = startLoggedIn("checker@example.com")
        clickMenu(openMenu(tab.parentFragment as HomeFragment), app.getString(R.string.checks_title))
        val screen = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.tracker.AddChecksFragment
        // the screen drops ratings given before the day's check-in has loaded
        val loaded = screen.javaClass.getDeclaredField("checks").apply { isAccessible = true }
        waitFor("the day's check-in") { loaded.get(screen) != null }
        val view = screen.requireView()
        screen.onRatingChange(view.findViewById(R.id.rb_checks_fruits)!!, 3)
        screen.onRatingChange(view.findViewById(R.id.rb_checks_pill)!!, 1)
        view.findViewById<View>(R.id.save)!!.performClick()
        waitFor("the stored check-in") {
            DatabaseProvider.get().checkDao().findLatestCheckInRange(DateTime.now().withTimeAtStartOfDay(),
                DateTime.now().plusDays(1), user().id).onErrorReturn { com.evdanor.itb.common.db.entities.Checks() }
                .blockingGet().fruits == 3
        }
        val stored = DatabaseProvider.get().checkDao()
            .findLatestCheckInRange(DateTime.now().withTimeAtStartOfDay(), DateTime.now().plusDays(1), user().id).blockingGet()
        assertEquals(1, stored.multivitamins)
        assertFalse(stored.isSynced)
    }

    // J13: on a Bites plan with manual extra allowance, the section's "+" offers the redeem choices; weekly Bites
    // picked on the wheel and redeemed are stored in Room for the day, unsynced, and listed in the section.
    @Test
    fun extraBitesRedeemedFromTheTrackerAreStoredAndListed() {
        val tab = startLoggedIn("redeemer@example.com") {
            lossPlan = com.evdanor.itb.common.db.enums.MealPlan2.CONQUER_CRAVINGS; dailyAllowance = 30.0
            weeklyAllowance = 28.0; extraAllowanceOrder = com.evdanor.itb.common.db.enums.ExtraAllowanceType.MANUAL
        }
        val extra = app.getString(R.string.text_extra_allowance)
        waitFor("the extra allowance section") { list(tab).contains(extra) }
        tapAdd(tab, extra)
        waitFor("the redeem choices") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val choices = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        views(choices).first { it is TextView && it.text == "Redeem Weekly Allowance" }
            .let { row -> generateSequence(row) { it.parent as? View }.first { it.isClickable } }.performClick()
        idle(500)
        val redeem = tab.childFragmentManager.findFragmentByTag("redeem") as com.evdanor.itb.business.ui.tracker.TrackExtraFragment
        waitFor("the new redemption") { redeem.trackItem != null }
        assertEquals(28, redeem.maxValue)
        redeem.wheelView.smoothSelect(5 - redeem.wheelView.minValue)
        idle(1000)
        redeem.redeemView.performClick()
        waitFor("the redeem screen to close") { tab.childFragmentManager.findFragmentByTag("redeem") == null }
        val stored = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user().id) }.single()
        assertEquals(DiaryEntryType.REDEEMWEEKLY, stored.trackerType)
        assertEquals(5.0, stored.points, 0.01)
        waitFor("the redeemed row") { list(tab).contains("Weekly Bites") }
    }

    // J18: the toolbar's AI button sends a user who has not paid to the upgrade screen; a Pro user gets the AI chat,
    // whose web view loads the chat page of the app's host (the api.base.url setting).
    @Test
    fun aiButtonOpensTheUpgradeScreenOrForProTheChat() {
        val tab = startLoggedIn("asker@example.com")
        val ai = tab.requireView().findViewById<View>(R.id.fl_ai)!!
        ai.performClick()
        idle()
        assertTrue(shown(tab.requireActivity()) is com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment)
        tab.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()

        val users = GlobalContext.get().get<UserRepository>()
        users.setUser(users.getCachedUser()!!.apply {
            subscription = com.evdanor.itb.common.db.entities.Subscription(id).apply { pro = true }
        })
        waitFor("the Pro user") { tab.user?.isPro == true }
        ai.performClick()
        idle(500)
        val chat = shown(tab.requireActivity()) as com.selrovan.tracker.ai.SuePortSheetFragment
        val web = chat.requireView().findViewById<android.webkit.WebView>(com.selrovan.tracker.R.id.webview)!!
        assertEquals("${server.baseUrl().removeSuffix("api/v2/")}api/external/botsonic.php", shadowOf(web).lastLoadedUrl)
    }

    // J15: once a sync ends, the tracker's streak header shows the days in a row that the stand-in counts from the
    // synced items; a tap on it opens the streak progress screen with that streak, whose share opens the composer.
    @Test
    fun streakHeaderShowsTheServersStreakAndOpensItsProgress() {
        testing.resetWorkManager()
        val tab = startLoggedIn("streaker@example.com")
        val prefs = ChecklistPrefsHolder.defaultInstance
        val store = server.store()
        val items = com.google.gson.JsonArray()
        // Today, yesterday and the day before, then a gap: a streak of three days.
        for (daysAgo in listOf(0, 1, 2, 4)) items.add(com.google.gson.JsonObject().apply {
            addProperty("trackerDate", DateTime.now().minusDays(daysAgo).toString("yyyy-MM-dd HH:mm:ss"))
        })
        store.sync(store.authenticate(prefs.userAuthId, prefs.userAuthSecret),
            com.google.gson.JsonObject().apply { add("packet", com.google.gson.JsonObject().apply { add("trackerItem", items) }) })
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        com.evdanor.itb.business.repository.SyncScheduler.scheduleSync(app)

        val header = tab.requireView().findViewById<StreakComposeView>(R.id.streaks_view)!!
        fun shows(node: SemanticsNode, text: String) =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        waitFor("the streak of three days") { runCatching { nodes(header).any { shows(it, "3") } }.getOrDefault(false) }
        nodes(header).first { it.config.contains(SemanticsActions.OnClick) && it.parent?.config?.contains(SemanticsActions.OnClick) != true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The progress screen animates without end, which an idle of the looper never gets past: run its tasks one by
        // one until it shows the streak.
        fun progress() = tab.childFragmentManager.findFragmentByTag("StreakProgressDialog") as StreakProgressDialog?
        fun screen() = (progress()?.view as androidx.compose.ui.platform.AbstractComposeView?)
            ?.let { runCatching { nodes(it) }.getOrNull() }.orEmpty()
        val end = System.currentTimeMillis() + 60_000
        while (!screen().any { shows(it, "3") }) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the streak progress screen" }
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        assertTrue(screen().any { shows(it, "REPORT ISSUE") })
        // Its share opens the post composer with the streak and its text.
        screen().first { it.config.contains(SemanticsActions.OnClick) && shows(it, "SHARE") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        while (shown(tab.requireActivity()) !is com.evdanor.itb.business.ui.community.ShareFragment) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the composer" }
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        val share = shown(tab.requireActivity()) as com.evdanor.itb.business.ui.community.ShareFragment
        assertEquals(3, share.viewModel.getShareBean().streakLength)
        assertEquals("I have tracked 3 days in a row!", share.viewModel.content)
    }

    /** The Compose nodes of the tracker list's rows now laid out (the water card, the GLP-1 banner). */
    private fun rowNodes(tab: HomeTrackerScrollFragment) =
        views(tab.requireView().findViewById<RecyclerView>(R.id.rv_tracker_table)!!).filterIsInstance<ComposeView>()
            .flatMap { row -> runCatching { nodes(row) }.getOrNull().orEmpty() }

    // J14: the water card's plus adds a glass to the day's checks in Room, and the card counts it.
    @Test
    fun waterCardsPlusAddsAGlassThatIsStored() {
        val tab = startLoggedIn("water@example.com")
        fun plus() = rowNodes(tab).firstOrNull {
            it.config.contains(SemanticsActions.OnClick) &&
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("increment water track") == true
        }
        waitFor("the water card") { plus() != null || tab.mRvContainer.let { it.scrollBy(0, 400); false } }
        plus()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val dao = DatabaseProvider.get().checkDao()
        val today = DateTime.now().withTimeAtStartOfDay()
        fun stored() = runCatching { dao.findLatestCheckInRange(today, today.plusDays(1), user().id).blockingGet() }.getOrNull()
        waitFor("the glass stored") { stored()?.water == 1 }
        assertFalse(stored()!!.isSynced)
        waitFor("the card to count it") {
            rowNodes(tab).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "1/6" } == true }
        }
    }

    // J14: the water card's pencil opens the goal sheet; the goal and unit picked there are stored and the card shows them.
    @Test
    fun waterCardsPencilStoresThePickedGoalAndUnit() {
        val tab = startLoggedIn("watergoal@example.com")
        fun pencil() = rowNodes(tab).firstOrNull {
            it.config.contains(SemanticsActions.OnClick) &&
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("edit goal icon") == true
        }
        waitFor("the water card") {
            tab.homeViewModel.checks.value != null && (pencil() != null || tab.mRvContainer.let { it.scrollBy(0, 400); false })
        }
        val homeMode = tab.requireActivity().window.attributes.softInputMode
        pencil()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
        val sheet = tab.parentFragmentManager.findFragmentByTag("UpdateWaterBottomSheet")!!
        // The sheet sets its own window's keyboard mode; home's window keeps its own.
        assertEquals(homeMode, tab.requireActivity().window.attributes.softInputMode)
        fun sheetNodes() = runCatching { nodes(sheet.requireView() as androidx.compose.ui.platform.AbstractComposeView) }
            .getOrNull().orEmpty()
        fun tap(text: String) = sheetNodes().first { n -> n.config.contains(SemanticsActions.OnClick) &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke().also { idle(500) }
        waitFor("the goal field") { sheetNodes().any { it.config.contains(SemanticsActions.SetText) } }
        sheetNodes().first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("8"))
        idle(500)
        tap(app.getString(com.evdanor.itb.common.R.string.jug_description))
        tap(app.getString(R.string.done))
        val dao = DatabaseProvider.get().checkDao()
        val today = DateTime.now().withTimeAtStartOfDay()
        fun stored() = runCatching { dao.findLatestCheckInRange(today, today.plusDays(1), user().id).blockingGet() }.getOrNull()
        waitFor("the goal stored") { stored()?.waterTrackGoal == 8 }
        assertEquals(com.evdanor.itb.common.db.entities.WaterTrackUnit.JUG, stored()!!.waterTrackUnit)
        waitFor("the card to show it") {
            rowNodes(tab).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "0/8" } == true }
        }
    }

    // J18: the stand-in's GLP-1 banner shows on the tracker; its button opens the care page for this user.
    @Test
    fun glp1BannerShowsTheServersBannerAndOpensItsPage() {
        // The banner's animation loops without end: on the home screen frames come only as the clock moves, so that
        // idling ends.
        val tab = startLoggedIn("banner@example.com", { org.robolectric.shadows.ShadowChoreographer.setPaused(true) }) {
            server.store().setBanners(id, com.google.gson.JsonArray().apply {
                add(com.google.gson.JsonObject().apply {
                    addProperty("show_banner", true); addProperty("title", "GLP-1 care")
                    addProperty("cta_link", "https://care.example/glp1"); addProperty("cta_title", "Learn more")
                })
            })
        }
        fun shows(text: String) =
            rowNodes(tab).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        waitFor("the banner") { shows("GLP-1 care") != null }
        shows("Learn more")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the care page") { shown(tab.requireActivity()) is com.evdanor.itb.widget.GLPWebViewFragment }
        val url = shown(tab.requireActivity())!!.requireArguments().getString("url")!!
        assertTrue(url, url.startsWith("https://care.example/glp1?user_id=" + user().id))
    }

    // J43 from the tracker: the getting-started card shows the checklist's progress, and a tap opens the checklist.
    @Test
    fun checklistCardOpensTheChecklist() {
        val tab = startLoggedIn("card@example.com") { completeTask(com.evdanor.itb.common.db.enums.OnboardingTask.LEARN_BASICS) }
        fun card() = tab.view?.findViewById<TextView>(R.id.tv_checklist_progress)
        waitFor("the checklist card") { card()?.text?.isNotEmpty() == true }
        assertEquals("20%", card()!!.text.toString())
        generateSequence<View>(card()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        fun checklist() = shown(tab.requireActivity()) as? com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
        waitFor("the checklist") { checklist()?.binding?.tvChecklistProgress?.text?.isNotEmpty() == true }
        assertEquals("1 of 5 tasks Complete", checklist()!!.binding.tvChecklistProgress.text.toString())
    }

    // J43 from the tracker: the getting-started card swiped to the left leaves the list and stays dismissed.
    @Test
    fun checklistCardSwipedAwayLeavesTheTracker() {
        val tab = startLoggedIn("swipe@example.com")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_tracker_table)!!
        fun card() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { list.getChildViewHolder(it).itemViewType == 80 }
        waitFor("the checklist card") { card() != null }
        val y = card()!!.let { it.top + it.height / 2f }
        val x = list.width - 10f
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, atX: Float, t: Long) =
            android.view.MotionEvent.obtain(start, start + t, action, atX, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        touch(android.view.MotionEvent.ACTION_DOWN, x, 0)
        (1..10).forEach { touch(android.view.MotionEvent.ACTION_MOVE, x - it * list.width * 0.08f, it * 100L) }
        touch(android.view.MotionEvent.ACTION_UP, x - list.width * 0.8f, 1100)
        waitFor("the card to leave the list") { card() == null }
        tab.trackerAdapter!!.updateUser(user())
        idle(500)
        assertTrue(card() == null)
    }

    /** J50: a food saved on the device while the tracker shows, not yet on the server, starts a sync. */
    @Test
    fun anUnsyncedFoodStartsASync() {
        startLoggedIn("unsynced@example.com")
        idle(1000)
        fun syncs() = androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("SyncWorker.OneTime").get().size
        val before = syncs()
        DatabaseProvider.get().foodDao().insertFoodArray(Food.createFood(user()).apply { name = "Soup"; isSynced = false })
        waitFor("a sync scheduled") { syncs() > before }
    }
    // J13: weekly Bites redeemed under manual extra allowance (6 today, 4 on another day of the week) lower the header's
    // weekly remaining and raise today's allowance, so today's remaining grows by today's 6.
    @Test
    fun redeemedWeeklyBitesLowerTheWeeklyRemainingAndRaiseTodaysAllowance() {
        val today = DateTime.now()
        val other = if (today.dayOfWeek == org.joda.time.DateTimeConstants.SUNDAY) today.plusDays(1) else today.minusDays(1)
        val tab = startLoggedIn("redeemed@example.com", {
            listOf(today to 6.0, other to 4.0).forEach { (day, bites) ->
                GlobalContext.get().get<TrackerRepository>().saveTrackerItem(
                    TrackerItem.createTrackerItemForExtra(day, user(), DiaryEntryType.REDEEMWEEKLY).apply { points = bites }
                ).blockingAwait()
            }
        }) {
            lossPlan = com.evdanor.itb.common.db.enums.MealPlan2.CONQUER_CRAVINGS; dailyAllowance = 30.0
            isManualAllowance = true; weeklyAllowance = 28.0
            extraAllowanceOrder = com.evdanor.itb.common.db.enums.ExtraAllowanceType.MANUAL
        }
        fun header(id: Int) = tab.view?.findViewById<TextView>(id)?.text?.toString()
        waitFor("the header's balance") { header(R.id.tv_weekly_count) == "18" && header(R.id.tv_daily_count) == "36" }
    }

    // J15: a tap on the streak header's badge opens the streak help.
    @Test
    fun streakBadgeOpensTheStreakHelp() {
        val tab = startLoggedIn("badge@example.com")
        val header = tab.requireView().findViewById<StreakComposeView>(R.id.streaks_view)!!
        fun badge(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Badge icon") == true
        waitFor("the streak badge") { runCatching { nodes(header).any { badge(it) } }.getOrDefault(false) }
        // The badge's own tap, not the header row's (which holds the title too and opens the progress screen).
        nodes(header).first { badge(it) && !it.config.contains(SemanticsProperties.Text) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The help's badges animate without end: run the looper's tasks one by one until it shows.
        val end = System.currentTimeMillis() + 60_000
        while (tab.childFragmentManager.findFragmentByTag("StreakHelpDialog") !is StreakHelpDialog) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the streak help" }
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
    }
}
