package com.evdanor.itb.business.ui.search

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.gson.GsonBuilder
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.quabetro.search.createfood.CreateFoodFragment
import com.quabetro.search.createrecipe.CreateRecipeClickAction
import com.quabetro.search.createrecipe.CreateRecipeFragment
import com.quabetro.search.createrecipe.CreateRecipeMode
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragment
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import storage.local.DatabaseProvider
import stubs.server.StubServer
import java.time.Duration
import java.time.LocalDateTime

/** The food search jobs from the program's start, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    /** The activities a test started; closed after it. */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // A screen left open ends the test with a Compose frame pending; Robolectric then drops that
        // frame with the main looper's queue, and the UI dispatcher, which the JVM keeps, waits for it
        // ever after: later tests' screens stop recomposing. Closing the screens and running their last
        // frames leaves nothing pending.
        started.asReversed().forEach { it.pause().stop().destroy() }
        idle(1000)
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun texts(root: View) = nodes(root)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Idles the app until [done] holds (network and database work run off the main thread). */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50)
            Thread.sleep(20)
        }
    }

    private fun tap(activity: Activity, label: String) = tap(activity.window.decorView, label)

    /** The clickable node under [root] that shows a text that [matches], its own or a child's. */
    private fun clickable(root: View?, matches: (String) -> Boolean) = root?.let { nodes(it) }.orEmpty().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.children.flatMap {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty()
            }).any { matches(it.text) }
    }

    /** Taps the clickable node that shows [label], once it is laid out. */
    private fun tap(root: View, label: String) = tap("\"$label\"") { clickable(root) { it == label } }

    /** Taps the node [node] finds, once it is laid out. */
    private fun tap(what: String, node: () -> SemanticsNode?) {
        waitFor("$what to tap") { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Taps the clickable node that shows a text that [matches] on the sheet last opened (a dialog's window). */
    private fun tapOnSheet(what: String, matches: (String) -> Boolean) = tap(what) {
        clickable(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, matches)
    }

    /** Sets the detail's serving on its sheet, opened from the serving row that shows [unit]: [digits] in its decimal tab. */
    private fun serving(activity: Activity, unit: String, digits: String) {
        tap(activity, unit)
        tapOnSheet("the decimal tab") { it == "DECIMAL" }
        idle(500)
        nodes(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(digits))
        idle(200)
        tapOnSheet("the sheet's DONE") { it == "DONE" }
    }

    /**
     * Taps [label] as a Pro user (the test's own call) until [reached]: a user sync of the start may still answer
     * unpaid after that call, and the gate then opens the upgrade screen, which is closed before the next try.
     * The search screen opens again on its first tab, so [tab] (where [label] stands) is tapped before each try.
     */
    private fun tapAsPro(home: FragmentActivity, label: String, tab: String? = null, reached: () -> Boolean) {
        val users = GlobalContext.get().get<UserRepository>()
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            users.setUser(users.getCachedUser()!!.apply { subscription = com.evdanor.itb.common.db.entities.Subscription(id).apply { pro = true } })
            tab?.let { tap(home, it) }
            tap(home, label)
            val tried = System.currentTimeMillis() + 20_000
            while (!reached() && shown(home) !is UpgradeProFragment && System.currentTimeMillis() < tried) {
                idle(50)
                Thread.sleep(20)
            }
            if (reached()) return
            check(System.currentTimeMillis() < end) { "timed out tapping $label as a Pro user" }
            if (shown(home) is UpgradeProFragment) home.onBackPressedDispatcher.onBackPressed()
            idle(500)
        }
    }

    private fun type(activity: Activity, text: String) {
        val field = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * Types [query] until the results list [result]. Each new search view starts a load of the empty query, which
     * no typed query cancels: on a slow machine it may answer after the typed one and replace its results, and the
     * query is then typed again.
     */
    private fun search(activity: Activity, query: String, result: String) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            type(activity, query)
            val tried = System.currentTimeMillis() + 10_000
            while (!texts(activity).contains(result) && System.currentTimeMillis() < tried) {
                idle(50)
                Thread.sleep(20)
            }
            if (texts(activity).contains(result)) return
            check(System.currentTimeMillis() < end) { "timed out waiting for the search results" }
            type(activity, "")
            idle(500)
        }
    }

    /** Types into the screen's [index]th text field, in the order the form lays them out. */
    private fun typeAt(activity: Activity, index: Int, text: String) {
        val field = nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun enabled(activity: Activity, label: String) =
        clickable(activity.window.decorView) { it == label }!!.config.getOrNull(SemanticsProperties.Disabled) == null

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

    /** A logged-in user started from the launcher, as the program starts; gives the home screen's activity. */
    private fun startLoggedIn(email: String, plan: MealPlan2 = MealPlan2.CALORIE_COMMAND): FragmentActivity {
        val account = User.createUserV2(1).apply {
            this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0); startWeightLbs = 190.0
            lossPlan = plan
        }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // Logged in through the landing and log-in screens, as StartProgram.loggedInUserReachesHome does.
        shown(landing)!!.requireView().findViewById<View>(com.evdanor.itb.business.R.id.landing_login)!!.performClick()
        idle()
        val login = com.evdanor.itb.business.databinding.FragmentLoginBinding.bind(shown(landing)!!.requireView())
        login.etEmail.setText(email)
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        waitFor("the home screen to start") { shadowOf(landing).peekNextStartedActivity() != null }
        val screen = follow(shadowOf(landing).nextStartedActivity)
        val home = screen as FragmentActivity
        testing.skipQuickTip(home)
        assertEquals("com.evdanor.itb.business.ui.home.HomeFragment", shown(home)!!.javaClass.name)
        return home
    }

    /**
     * Opens the search screen for a meal of the day as the home tracker's "add food" does
     * (HomeTrackerActions.openTrackerTypeScreen, food types).
     */
    private fun openSearch(home: FragmentActivity, meal: DiaryEntryType, day: LocalDateTime = LocalDateTime.now()): SearchFragment {
        shown(home)!!.startFragment(SearchFragment.newSearchFragment(day, meal, "Tracker - Food"))
        idle(500)
        return shown(home) as SearchFragment
    }

    // J19: a typed query lists the stand-in's foods; one opened and tracked to lunch is stored in the diary
    // and listed on the home tracker.
    @Test
    fun searchedFoodIsOpenedAndLoggedToAMeal() {
        val home = startLoggedIn("searcher@example.com")
        Loaders.loader.api.createFood(Food().apply {
            name = "Rolled oats"; calories = 150.0; protein = 5.0; carbs = 27.0; totalFat = 3.0
            servingQuantity = 1.0; servingSize = "cup"
        }).blockingFirst()

        openSearch(home, DiaryEntryType.LUNCH)
        search(home, "oats", "Rolled oats")

        tap(home, "Rolled oats")
        waitFor("the food detail screen") { shown(home) is FoodDetailFragment }
        waitFor("the detail body") { texts(home).contains("150.0") }
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        tap(home, "+ TRACK")

        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        waitFor("the tracked item") {
            runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(userId) }.isNotEmpty()
        }
        val tracked = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(userId) }.single()
        assertEquals(DiaryEntryType.LUNCH, tracked.trackerType)
        assertEquals(150.0, tracked.calories, 0.01)
        assertTrue(!tracked.trackedId.isNullOrEmpty())
        waitFor("the search screen again") { shown(home) is SearchFragment }
        // The tracking is confirmed once.
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount())
        assertEquals("Tracked", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Back on the home screen, the tracker lists the food.
        home.onBackPressedDispatcher.onBackPressed()
        val tracker = (shown(home) as com.evdanor.itb.business.ui.home.HomeFragment).childFragmentManager.findFragmentByTag("FRAGMENT_HOME")!!
        fun rows(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else listOfNotNull((v as? android.widget.TextView)?.takeIf { it.isShown }?.text?.toString())
        waitFor("the tracker's row") { rows(tracker.requireView().findViewById<View>(com.evdanor.itb.business.R.id.rv_tracker_table)!!).contains("Rolled oats") }
    }

    // J19: the focused query field offers the defaults while the history is empty; a query sent from the keyboard is
    // stored, a part of it typed later offers it as a recent search, and its tap runs that search.
    @Test
    fun sentSearchIsStoredAndOfferedAsARecentSearch() {
        val home = startLoggedIn("recents@example.com")
        listOf("Quinoa bowl", "Quesadilla").forEach { n ->
            Loaders.loader.api.createFood(Food().apply { name = n; calories = 200.0; servingQuantity = 1.0; servingSize = "serving" }).blockingFirst()
        }
        openSearch(home, DiaryEntryType.DINNER)
        fun field() = nodes(home.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun focus() = field().config[SemanticsActions.OnClick].action!!.invoke().also { idle() }
        focus()
        waitFor("the default suggestions") { texts(home).containsAll(listOf("Chicken", "Egg", "Rice")) }
        type(home, "quinoa")
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        waitFor("the stored search") {
            runBlocking(Dispatchers.IO) { DatabaseProvider.get().searchHistoryDao().getRecentSearches(userId).blockingGet() }.any { it.name == "quinoa" }
        }
        focus()
        type(home, "qu")
        tap(home, "quinoa")
        waitFor("the picked search's results") { "Quinoa bowl" in texts(home) && "Quesadilla" !in texts(home) && "quinoa" !in texts(home) }
        assertEquals("quinoa", (shown(home) as SearchFragment).viewModel.getSearchQuery())
    }

    private fun tracked(): List<com.evdanor.itb.common.db.entities.TrackerItem> {
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        return runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(userId) }
    }

    // J20: the detail logs a food at the points of the user's own plan, which its view model follows.
    @Test
    fun foodIsLoggedAtTheUsersPlanPoints() {
        val home = startLoggedIn("planner@example.com", MealPlan2.CONQUER_CRAVINGS)
        Loaders.loader.api.createFood(Food().apply {
            name = "Rye bread"; calories = 150.0; classicPoints = 4.0; protein = 5.0; carbs = 27.0; totalFat = 3.0
            servingQuantity = 1.0; servingSize = "slice"
        }).blockingFirst()
        openSearch(home, DiaryEntryType.LUNCH)
        search(home, "rye", "Rye bread")
        tap(home, "Rye bread")
        waitFor("the detail body") { shown(home) is FoodDetailFragment && texts(home).any { it.startsWith("4 ") } }
        tap(home, "+ TRACK")
        waitFor("the tracked item") { tracked().isNotEmpty() }
        assertEquals(4.0, tracked().single().points, 0.01)
    }

    // J20: on the detail screen the meal, day and serving are chosen before logging; the logged item is
    // opened again, its serving changed and saved in place; the food is made a favourite (stored, and listed
    // under the search's Favorites).
    @Test
    fun foodDetailChangesServingDateMealUpdatesAndFavourites() {
        val home = startLoggedIn("detailer@example.com")
        Loaders.loader.api.createFood(Food().apply {
            name = "Greek yogurt"; calories = 100.0; protein = 10.0; carbs = 4.0; totalFat = 5.0
            servingQuantity = 1.0; servingSize = "cup"
        }).blockingFirst()
        openSearch(home, DiaryEntryType.LUNCH)
        search(home, "yogurt", "Greek yogurt")
        tap(home, "Greek yogurt")
        waitFor("the detail body") { texts(home).contains("100.0") }

        tap(home, "Dinner")
        // The day row opens the calendar: a day of this month other than today is picked.
        val day = java.time.LocalDate.now().let { if (it.dayOfMonth > 1) it.minusDays(1) else it.plusDays(1) }
        tap(home, "Today")
        tapOnSheet("the day") { it.contains(day.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))) }
        tapOnSheet("the calendar's Done") { it == "Done" }
        serving(home, "cup", "200")
        waitFor("two cups") { texts(home).contains("200.0") }
        tap(home, "+ TRACK")
        waitFor("the tracked item") { tracked().isNotEmpty() }
        val item = tracked().single()
        assertEquals(DiaryEntryType.DINNER, item.trackerType)
        assertEquals(2.0, item.servingQuantity, 0.0)
        assertEquals(200.0, item.calories, 0.01)
        assertEquals(day.toString(), item.trackerDate!!.toLocalDate().toString())
        waitFor("the search screen again") { shown(home) is SearchFragment }

        // The tracked item opened again, as the diary's row does.
        shown(home)!!.startFragment(FoodDetailFragmentFactory.newInstance(FoodDetailFlow.TrackerItem(item, null), "Tracker - Food"))
        waitFor("the tracked serving") { texts(home).contains("200.0") }
        serving(home, "cup", "300")
        waitFor("three cups") { texts(home).contains("300.0") }
        val detail = shown(home) as FoodDetailFragment
        detail.requireView().findViewById<androidx.appcompat.widget.Toolbar>(com.quabetro.search.R.id.toolbar)!!
            .menu.performIdentifierAction(com.quabetro.search.R.id.favorite, 0)
        waitFor("the favourite") {
            runBlocking(Dispatchers.IO) { DatabaseProvider.get().foodDao().getFoodById(item.trackedId) }?.isFavorite == true
        }
        tap(home, "SAVE")
        waitFor("the updated item") { tracked().single().servingQuantity == 3.0 }
        val updated = tracked().single()
        assertEquals(item.id, updated.id)
        assertEquals(300.0, updated.calories, 0.01)

        // The search screen's Favorites tab lists it under its letter.
        waitFor("the search screen again") { shown(home) is SearchFragment }
        tap(home, "Favorites")
        waitFor("the favourite listed") { texts(home).containsAll(listOf("G", "Greek yogurt")) }
    }

    // J21: a custom food is created from the search screen (refused while it has no name), found under
    // My Foods, edited from its detail page and deleted there; each step is stored.
    @Test
    fun customFoodIsCreatedEditedAndDeleted() {
        val home = startLoggedIn("creator@example.com")
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        fun custom() = runBlocking { DatabaseProvider.get().foodDao().getUnsyncedFoods(userId) }.filter { it.name == "Banana bread" }
        openSearch(home, DiaryEntryType.BREAKFAST)
        tap(home, "Create Food")
        waitFor("the create-food form") { shown(home) is CreateFoodFragment }
        // The serving's quantity can be cleared before another is typed.
        typeAt(home, 2, "")
        assertEquals("", nodes(home.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[2]
            .config[SemanticsProperties.EditableText].text)
        typeAt(home, 4, "250")
        idle(1000)
        assertTrue(!enabled(home, "SAVE"))
        typeAt(home, 0, "Banana bread")
        waitFor("Save to be enabled") { enabled(home, "SAVE") }
        idle(1000)
        tap(home, "SAVE")
        waitFor("the stored custom food") { custom().isNotEmpty() }
        val created = custom().single()
        assertEquals(com.evdanor.itb.common.db.enums.FoodSource.CUSTOM, created.sourceType)
        assertEquals(250.0, created.calories, 0.0)
        waitFor("the search screen again") { shown(home) is SearchFragment }

        tap(home, "My Foods")
        waitFor("my foods") { texts(home).contains("Banana bread") }
        tap(home, "Banana bread")
        waitFor("the detail body") { texts(home).contains("250.0") }
        val menu = { (shown(home) as FoodDetailFragment).requireView()
            .findViewById<androidx.appcompat.widget.Toolbar>(com.quabetro.search.R.id.toolbar)!!.menu }
        menu().performIdentifierAction(com.quabetro.search.R.id.food_edit, 0)
        idle(500)
        waitFor("the edit form") {
            shown(home) is CreateFoodFragment && nodes(home.window.decorView)
                .any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Banana bread" }
        }
        typeAt(home, 4, "300")
        idle(1000)
        tap(home, "SAVE")
        waitFor("the edited food shown") { shown(home) is FoodDetailFragment && texts(home).contains("300.0") }
        assertEquals(created.id, custom().single().id)
        assertEquals(300.0, custom().single().calories, 0.0)

        menu().performIdentifierAction(com.quabetro.search.R.id.food_delete, 0)
        waitFor("the food trashed") { custom().single().sourceType == com.evdanor.itb.common.db.enums.FoodSource.TRASH }
        waitFor("the search screen again") { shown(home) is SearchFragment }
    }

    // J26's search part: search opened in recipe mode from the create-recipe screen (its own click action);
    // a food picked there with its serving goes back through SearchResultCallback to the recipe's ingredients.
    @Test
    fun recipeModeSearchHandsThePickedFoodToTheRecipe() {
        val home = startLoggedIn("cook2@example.com")
        Loaders.loader.api.createFood(Food().apply {
            name = "Brown rice"; calories = 200.0; servingQuantity = 1.0; servingSize = "cup"
        }).blockingFirst()
        shown(home)!!.startFragment(CreateRecipeFragment.newInstance(CreateRecipeMode.Create(MealType.LUNCH), "Recipes"))
        idle(500)
        val create = shown(home) as CreateRecipeFragment
        CreateRecipeClickAction(create, 0)()
        idle(500)
        assertTrue((shown(home) as SearchFragment).isRecipeAddRemove)
        search(home, "rice", "Brown rice")
        tap(home, "Brown rice")
        waitFor("the detail body") { texts(home).contains("200.0") }
        serving(home, "cup", "200")
        waitFor("two cups") { texts(home).contains("400.0") }
        tap(home, "ADD")
        waitFor("the search screen again") { shown(home) is SearchFragment }
        home.onBackPressedDispatcher.onBackPressed()
        waitFor("the recipe's ingredient") { shown(home) === create && create.prodViewModel.ingredients.isNotEmpty() }
        val food = (create.prodViewModel.ingredients.single() as RecipeIngredientType.Food).food
        assertEquals("Brown rice", food.name)
        assertEquals(2.0, food.amount, 0.0)
    }

    // J24: my foods in edit mode: two rows selected and deleted through the confirmation (stored as trash);
    // the search screen leaves edit mode and lists the kept food only.
    @Test
    fun myFoodsAreSelectedInEditModeAndDeleted() {
        val home = startLoggedIn("lister@example.com")
        val user = GlobalContext.get().get<UserRepository>().getCachedUser()!!
        val names = listOf("Apple pie", "Bean soup", "Corn bread")
        runBlocking {
            GlobalContext.get().get<com.evdanor.itb.business.repository.FoodRepository>()
                .saveFoods(names.map { n -> Food.createFood(user).apply { name = n; calories = 100.0 } })
        }
        openSearch(home, DiaryEntryType.LUNCH)
        tap(home, "My Foods")
        waitFor("my foods") { texts(home).containsAll(names) }
        tap(home, "Edit")
        // A row's tap can land before edit mode is drawn on a slow machine: tap again until it shows selected.
        for (n in listOf("Apple pie", "Corn bread")) waitFor("$n selected") { "✓ $n" in texts(home) || run { tap(home, n); false } }
        tap(home, "Delete")
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        waitFor("the confirmation") { dialog.isShowing && texts(dialog.window!!.decorView).contains("Delete foods") }
        tap(dialog.window!!.decorView, "Delete")
        fun stored(n: String) = runBlocking(Dispatchers.IO) { DatabaseProvider.get().foodDao().getUnsyncedFoods(user.id) }.single { it.name == n }
        waitFor("the foods trashed") { stored("Apple pie").sourceType == com.evdanor.itb.common.db.enums.FoodSource.TRASH }
        assertEquals(com.evdanor.itb.common.db.enums.FoodSource.TRASH, stored("Corn bread").sourceType)
        assertEquals(com.evdanor.itb.common.db.enums.FoodSource.CUSTOM, stored("Bean soup").sourceType)
        waitFor("the kept food only") { !dialog.isShowing && texts(home).contains("Bean soup") && !texts(home).contains("Apple pie") }
        assertTrue(texts(home).contains("Edit"))
    }

    // J24: in edit mode a recent food's row is dragged below another; the results list them in the new order.
    @Test
    fun recentFoodsAreReorderedInEditMode() {
        val home = startLoggedIn("sorter@example.com")
        val user = GlobalContext.get().get<UserRepository>().getCachedUser()!!
        val apple = Food.createFood(user).apply { name = "Apple"; calories = 50.0 }
        val bread = Food.createFood(user).apply { name = "Bread"; calories = 80.0 }
        runBlocking { GlobalContext.get().get<com.evdanor.itb.business.repository.FoodRepository>().saveFoods(listOf(apple, bread)) }
        val trackers = GlobalContext.get().get<com.evdanor.itb.business.repository.TrackerRepository>()
        // Apple was logged last, so it heads the recents.
        trackers.saveTrackerItem(com.evdanor.itb.common.db.entities.TrackerItem.createTrackerItemForFood(DateTime.now().minusHours(2), user, bread)).blockingAwait()
        trackers.saveTrackerItem(com.evdanor.itb.common.db.entities.TrackerItem.createTrackerItemForFood(DateTime.now().minusHours(1), user, apple)).blockingAwait()
        openSearch(home, DiaryEntryType.LUNCH)
        fun order() = texts(home).filter { it == "Apple" || it == "Bread" }
        waitFor("the recents") { order() == listOf("Apple", "Bread") }
        tap(home, "Edit")
        val root = home.window.decorView
        fun center(label: String) = nodes(root).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
            .boundsInWindow.center
        val from = center("Apple")
        val to = center("Bread")
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) {
            val event = android.view.MotionEvent.obtain(start, start + at, action, from.x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            idle(16)
        }
        touch(android.view.MotionEvent.ACTION_DOWN, from.y, 0)
        val steps = 20
        for (i in 1..steps) touch(android.view.MotionEvent.ACTION_MOVE, from.y + (to.y - from.y + 30) * i / steps, 16L * i)
        touch(android.view.MotionEvent.ACTION_UP, to.y + 30, 16L * (steps + 1))
        waitFor("the new order") { order() == listOf("Bread", "Apple") }
    }
    // J25: a Pro user opens a restaurant from the brands tab and the snacks' "see all"; each lists its foods,
    // a typed word narrows the restaurant's, the bites range the snacks', and a picked food of each is logged to the meal.
    @Test
    fun brandAndRestaurantFoodsListAndLog() {
        val home = startLoggedIn("brands@example.com")
        // Made Pro by the test's own call just before each gated tap (tapAsPro; the start's sync answers unpaid).
        fun row(vararg pairs: Pair<String, Any>) = com.google.gson.JsonObject().apply {
            pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
        }
        val taco = server.store().addBrandRow("restaurant", row("name" to "Taco Town")).get("id").asString
        server.store().addBrandRow("restaurant", row("name" to "Bean burrito", "parentid" to taco, "calories" to 300, "categoryid" to "Burritos"))
        server.store().addBrandRow("restaurant", row("name" to "Chicken taco", "parentid" to taco, "calories" to 180, "categoryid" to "Tacos"))
        server.store().addBrandRow("snack", row("name" to "Pretzels", "calories" to 110))
        server.store().addBrandRow("snack", row("name" to "Trail mix", "calories" to 170))

        openSearch(home, DiaryEntryType.DINNER)
        tap(home, "Brands")
        waitFor("the brands") { texts(home).containsAll(listOf("Taco Town", "Pretzels")) }
        tapAsPro(home, "Taco Town", "Brands") { shown(home) is SeeAllBrandFoodFragment }
        waitFor("the restaurant's foods") { texts(home).containsAll(listOf("Bean burrito", "Chicken taco")) }
        val brand = shown(home) as SeeAllBrandFoodFragment
        brand.requireView().findViewById<android.widget.EditText>(com.evdanor.itb.business.R.id.edit_search)!!.setText("taco")
        waitFor("the narrowed list") { "Bean burrito" !in texts(home) }
        tap(home, "Chicken taco")
        tap(home, "Add 1 to log")
        waitFor("the logged food") { tracked().isNotEmpty() }
        val item = tracked().single()
        assertEquals(DiaryEntryType.DINNER, item.trackerType)
        assertEquals(180.0, item.calories, 0.01)

        home.onBackPressedDispatcher.onBackPressed()
        waitFor("the search screen again") { shown(home) is SearchFragment && "Brands" in texts(home) }
        tap(home, "Brands")
        waitFor("the snacks' see all") { "See all" in texts(home) }
        tapAsPro(home, "See all", "Brands") { shown(home) is SeeAllBrandFoodFragment }
        waitFor("the snacks") { shown(home) is SeeAllBrandFoodFragment && texts(home).containsAll(listOf("Pretzels", "Trail mix")) }
        // The bites chip opens the range sheet: a range of 0 to 0 saved hides both snacks, Clear shows them again.
        val snacks = shown(home) as SeeAllBrandFoodFragment
        fun sheet() = snacks.childFragmentManager.findFragmentByTag("bites-filter")?.view
        tap(home, "Bites")
        waitFor("the bites sheet") { sheet() != null && "Save" in texts(sheet()!!) }
        nodes(sheet()!!).filter { SemanticsActions.SetProgress in it.config }
            .forEach { it.config[SemanticsActions.SetProgress].action!!.invoke(0f) }
        // The empty list's animation loops without end: frames come only as the clock moves.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        tap(sheet()!!, "Save")
        waitFor("the filtered snacks") { sheet() == null && texts(home).none { it == "Pretzels" || it == "Trail mix" } }
        tap(home, "Bites")
        waitFor("the bites sheet again") { sheet() != null && "Clear" in texts(sheet()!!) }
        tap(sheet()!!, "Clear")
        waitFor("the snacks again") { sheet() == null && texts(home).containsAll(listOf("Pretzels", "Trail mix")) }
        tap(home, "Pretzels")
        tap(home, "Add 1 to log")
        waitFor("the logged snack") { tracked().any { it.name == "Pretzels" && it.calories == 110.0 } }
    }

    // J25: the restaurants' "see all" opens the A-Z restaurants (its navigation graph's host); a picked restaurant
    // shows its foods, and one of them is logged to the search's day and meal (yesterday's dinner).
    @Test
    fun restaurantsAToZOpenARestaurantsFoodsToLog() {
        val home = startLoggedIn("restaurants@example.com")
        fun row(vararg pairs: Pair<String, Any>) = com.google.gson.JsonObject().apply {
            pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
        }
        server.store().addBrandRow("restaurant", row("name" to "Taco Town"))
        val burgers = server.store().addBrandRow("restaurant", row("name" to "Burger Barn")).get("id").asString
        server.store().addBrandRow("restaurant", row("name" to "Cheeseburger", "parentid" to burgers, "calories" to 520, "categoryid" to "Burgers"))
        server.store().addBrandRow("restaurant", row("name" to "Side salad", "parentid" to burgers, "calories" to 90, "categoryid" to "Sides"))

        openSearch(home, DiaryEntryType.DINNER, LocalDateTime.now().minusDays(1))
        tap(home, "Brands")
        waitFor("the restaurants' see all") { texts(home).containsAll(listOf("Taco Town", "See all")) }
        tapAsPro(home, "See all", "Brands") { shown(home) is androidx.navigation.fragment.NavHostFragment }
        waitFor("the restaurants A-Z") { texts(home).let { it.containsAll(listOf("B", "Burger Barn", "T", "Taco Town")) && it.indexOf("Burger Barn") < it.indexOf("Taco Town") } }
        tap(home, "Burger Barn")
        waitFor("the restaurant's foods") { texts(home).containsAll(listOf("Cheeseburger", "Side salad")) }
        assertTrue((shown(home) as androidx.navigation.fragment.NavHostFragment).childFragmentManager.primaryNavigationFragment is SeeAllBrandFoodFragment)
        tap(home, "Side salad")
        tap(home, "Add 1 to log")
        waitFor("the logged food") { tracked().isNotEmpty() }
        assertEquals(90.0, tracked().single().calories, 0.01)
        assertEquals(DiaryEntryType.DINNER, tracked().single().trackerType)
        assertEquals(java.time.LocalDate.now().minusDays(1).toString(), tracked().single().trackerDate!!.toLocalDate().toString())
    }

    // J23: without Pro the search's voice button opens the upgrade screen; for a Pro user the recognizer's words
    // list the matched foods, and Track logs them; empty words are refused.
    @Test
    fun spokenFoodsAreLoggedForAProUser() {
        val home = startLoggedIn("voice@example.com")
        listOf("Rolled oats" to 150.0, "Banana" to 105.0).forEach { (n, cal) ->
            Loaders.loader.api.createFood(Food().apply { name = n; calories = cal; servingQuantity = 1.0; servingSize = "serving" }).blockingFirst()
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        openSearch(home, DiaryEntryType.BREAKFAST)
        tap(home, "Voice")
        waitFor("the upgrade screen") { shown(home) is UpgradeProFragment }
        home.onBackPressedDispatcher.onBackPressed()
        waitFor("the search screen again") { shown(home) is SearchFragment }

        tapAsPro(home, "Voice") { shown(home) is com.evdanor.itb.business.ui.voice.VoiceTrackingFragment }
        val voice = shown(home) as com.evdanor.itb.business.ui.voice.VoiceTrackingFragment
        waitFor("the recognizer to listen") { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        fun rows() = voice.binding.recyclerView.let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<com.evdanor.itb.widget.QDEmojiTextView>(com.evdanor.itb.business.R.id.tv_name)?.text?.toString() }
        }
        // Empty words are refused: the screen says it did not catch them and searches nothing.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(android.os.Bundle().apply {
            putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(""))
        })
        idle(500)
        assertEquals(app.getString(com.evdanor.itb.business.R.string.hint_did_not_catch_1), voice.binding.textHint1.text.toString())
        assertEquals(View.VISIBLE, voice.binding.layoutHint.visibility)
        assertEquals(emptyList<String>(), rows())
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(android.os.Bundle().apply {
            putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("two rolled oats and a banana"))
        })
        waitFor("the spoken foods") { rows().containsAll(listOf("Rolled oats", "Banana")) }
        voice.binding.layoutTrack.actionButton.performClick()
        waitFor("the logged foods") { tracked().mapNotNull { it.name }.sorted() == listOf("Banana", "Rolled oats") }
    }

    /**
     * The scanner opened as the tracker's scan does (FragmentsActivity.startCapture), its surface made, and the
     * camera (Robolectric's) handed one preview frame that shows [code] as an EAN-13 barcode.
     */
    private fun scan(home: FragmentActivity, code: String): FragmentActivity {
        com.evdanor.itb.common.base.FragmentsActivity.startCapture(home, DateTime.now(), "Tracker")
        val capture = follow(shadowOf(home).nextStartedActivity)
        val surface = capture.findViewById<android.view.SurfaceView>(come.ellisapps.zxing.R.id.preview_view)
        val holder = shadowOf(surface).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        idle()
        // The barcode drawn upright as the screen shows it, then laid into the sensor's landscape frame.
        val preview = camera.CameraManager.instance.configManager.previewResolution
        val (w, h) = preview.x to preview.y
        val bars = com.google.zxing.MultiFormatWriter().encode(code, com.google.zxing.BarcodeFormat.EAN_13, h - 40, 200)
        val upright = ByteArray(w * h) { -1 }
        for (y in 0 until bars.height) for (x in 0 until bars.width) if (bars[x, y]) upright[(w / 2 - 100 + y) * h + 20 + x] = 0
        val frame = ByteArray(w * h) { i -> upright[(i % w) * h + h - 1 - i / w] }
        shadowOf(camera.CameraManager.instance.camera).invokePreviewCallback(frame)
        return capture
    }

    // J22: a scanned barcode with one food opens its detail, with several the choice among them, with none the
    // offer to create a food for it, which is stored under the code with the brand typed in its form.
    @Test
    fun scannedBarcodeOpensTheFoodTheChoiceOrANewFood() {
        val home = startLoggedIn("scanner@example.com")
        // The phone is silent, so the scanner plays no beep.
        (app.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager).ringerMode =
            android.media.AudioManager.RINGER_MODE_SILENT
        fun food(n: String, upc: String) = Loaders.loader.api.createFood(Food().apply {
            name = n; calories = 90.0; servingQuantity = 1.0; servingSize = "bar"; nutritionId = upc
        }).blockingFirst()
        food("Oat bar", "5901234123457")
        food("Nut bar", "4006381333931")
        food("Nut bar XL", "4006381333931")

        val one = scan(home, "5901234123457")
        waitFor("the food's detail") { shown(one) is FoodDetailFragment && texts(one).contains("90.0") }

        val several = scan(home, "4006381333931")
        waitFor("the choice") { shown(several) is com.quabetro.scanner.SelectUPCFoodFragment && texts(several).containsAll(listOf("Nut bar", "Nut bar XL")) }
        tap(several, "NEXT")
        waitFor("the chosen food's detail") { shown(several) is FoodDetailFragment }

        val none = scan(home, "9780201379624")
        waitFor("the not-found offer") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        fun buttons(v: View): List<android.widget.TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else listOfNotNull(v as? android.widget.TextView)
        buttons(dialog.window!!.decorView).first { it.text.toString().equals("Create food", true) }.performClick()
        waitFor("the new food's form") { shown(none) is CreateFoodFragment }
        typeAt(none, 0, "Rye crackers")
        typeAt(none, 1, "Nordic Mill")
        typeAt(none, 5, "120")
        waitFor("Save to be enabled") { enabled(none, "SAVE") }
        idle(1000)
        tap(none, "SAVE")
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        waitFor("the new food stored under the code") {
            runBlocking { DatabaseProvider.get().foodDao().getUnsyncedFoods(userId) }.any { it.name == "Rye crackers" && it.nutritionId == "9780201379624" && it.brand == "Nordic Mill" }
        }
    }
}
