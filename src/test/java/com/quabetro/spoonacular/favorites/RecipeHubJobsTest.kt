package com.quabetro.spoonacular.favorites

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.home.HomeRecipeFragment
import com.evdanor.itb.business.ui.recipe.RecipeResultsGatedFragment
import com.evdanor.itb.business.ui.recipe.RecipeSearchFragment
import com.evdanor.itb.business.ui.recipe.RecipeSingleFilterFragment
import storage.local.DatabaseProvider
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.widget.MainFragmentTypes
import com.google.gson.GsonBuilder
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.hub.ObroRexFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import spoonacular.RecipeCategory
import spoonacular.SpoonacularRepository
import stubs.server.StubServer
import java.time.Duration

/** The recipe hub's job (J28) from the program's start: the Recipes tab of the logged-in home screen, then the repository and favourites view model the app's Koin modules build. */
@RunWith(RobolectricTestRunner::class)
class RecipeHubJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    @After
    fun tearDown() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Compose's disposal runs on the main looper: idle it, so the next test's screens do not wait on it.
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

    private fun shown(host: FragmentActivity) =
        host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)

    /** Launches each started activity in turn from this intent; gives the last one, the screen reached. */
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

    /** The user logged in from the launcher, as the program starts; gives the home screen. */
    private fun startLoggedIn(email: String): HomeFragment {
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
        return shown(follow(shadowOf(landing).nextStartedActivity).also { testing.skipQuickTip(it) }) as HomeFragment
    }

    /** Opens home's Recipes tab, as its tab bar button does (HomeFragment.switchTab). */
    private fun openRecipesTab(home: HomeFragment): HomeRecipeFragment {
        home.switchTab(MainFragmentTypes.RECIPES)
        idle(500)
        return home.childFragmentManager.findFragmentByTag(MainFragmentTypes.RECIPES.tag) as HomeRecipeFragment
    }

    /** The texts the views under [root] show, in layout order. */
    private fun texts(root: View?): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    // J28 from the start: the Recipes tab shows the hub's sections and their recipes from the stand-in (a screen wide
    // enough for a row's three cards: after other classes' tests the third could sit beyond a narrow one).
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w720dp-h1400dp")
    fun recipesTabShowsTheHubSections() {
        val tab = openRecipesTab(startLoggedIn("tab@example.com"))
        // The section's row lays its recipes out as they come in: all of them are awaited.
        waitFor("the hub's sections") { texts(tab.view).containsAll(listOf("Breakfast", "Overnight Oats", "Veggie Omelette", "Banana Pancakes")) }
    }

    // J28 favourites from the tab: a hub recipe card's star favourites it, and the hub's Favorites section lists it.
    @Test
    fun starAddsTheRecipeToTheFavouritesSection() {
        val tab = openRecipesTab(startLoggedIn("favourite@example.com"))
        waitFor("the hub's sections") { texts(tab.view).contains("Veggie Omelette") }
        assertTrue(texts(tab.view).toString(), "Favorites" !in texts(tab.view))
        fun card(v: View?): View? = when {
            v is ViewGroup && v.findViewById<View>(R.id.favorite_icon) != null && texts(v).contains("Veggie Omelette") && texts(v).size <= 3 -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { card(v.getChildAt(it)) }
            else -> null
        }
        card(tab.view)!!.findViewById<View>(R.id.favorite_icon)!!.performClick()
        waitFor("the Favorites section") { texts(tab.view).let { it.indexOf("Favorites") >= 0 && "Veggie Omelette" in it.drop(it.indexOf("Favorites")).take(5) } }
        assertEquals(listOf("Veggie Omelette"), runBlocking { GlobalContext.get().get<SpoonacularRepository>().fetchFavoriteRecipes() }.map { it.name })
    }

    /** The view showing [text] under [root], then its nearest clickable parent (a list row), tapped. */
    private fun tapRow(root: View?, text: String) {
        fun find(v: View?): View? = when (v) {
            is TextView -> v.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(root)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle(500)
    }

    // J28 search from the tab: the search bar opens the recipe search, a typed query lists the matching recipes, and a
    // picked result opens its detail and joins the recent searches shown when the search is cancelled, where a tap opens it again.
    @Test
    fun recipeSearchListsResultsAndKeepsPickedRecipesAmongRecentSearches() {
        val home = startLoggedIn("search@example.com")
        val tab = openRecipesTab(home)
        val host = home.requireActivity()
        tab.requireView().findViewById<View>(R.id.et_search)!!.performClick()
        waitFor("the recipe search") { shown(host) is RecipeSearchFragment }
        val search = shown(host) as RecipeSearchFragment
        search.binding.searchRecipe.searchInput.setText("smoothie")
        waitFor("the results") { texts(search.view).contains("Green Smoothie") }
        tapRow(search.childFragmentManager.findFragmentByTag("Filtered")?.view, "Green Smoothie")
        waitFor("the picked recipe's detail") { shown(host) is SpoonacularDetailFragment }
        host.supportFragmentManager.popBackStack()
        idle(500)
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        waitFor("the picked recipe stored") {
            GlobalContext.get().get<com.evdanor.itb.business.repository.RecipeRepository>().getRecipeSearchHistory(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .blockingGet().any { it.name == "Green Smoothie" }
        }
        (shown(host) as RecipeSearchFragment).binding.searchRecipe.cancelButton.performClick()
        val recent = { search.childFragmentManager.findFragmentByTag("Recent")?.takeIf { it.isVisible }?.view }
        waitFor("the picked recipe among the recent searches") { texts(recent()).contains("Green Smoothie") }
        tapRow(recent(), "Green Smoothie")
        waitFor("the recent recipe's detail") { shown(host) is SpoonacularDetailFragment }
    }

    // J28 "see all" from the tab: a hub section's See all lists that section's recipes, and a recipe there opens its detail.
    @Test
    fun seeAllListsTheSectionAndOpensARecipe() {
        val home = startLoggedIn("seeall@example.com")
        val tab = openRecipesTab(home)
        val host = home.requireActivity()
        waitFor("the hub's sections") { texts(tab.view).containsAll(listOf("Breakfast", "Overnight Oats")) }
        tapRow(tab.view, "See all")
        waitFor("the section's list") { shown(host) is RecipeResultsGatedFragment }
        val list = { shown(host)?.view }
        waitFor("the section's recipes") { texts(list()).containsAll(listOf("Breakfast", "Overnight Oats", "Veggie Omelette", "Banana Pancakes")) }
        assertTrue(texts(list()).toString(), "Green Smoothie" !in texts(list()))
        tapRow(list(), "Veggie Omelette")
        waitFor("the recipe's detail") { shown(host) is SpoonacularDetailFragment }
    }

    // J28 filter sheet from the tab: a type's sheet opens with all its values picked; the values tapped off leave a
    // comma-joined filter that narrows the stand-in's results to the recipes of the values kept.
    @Test
    fun filterSheetNarrowsTheResultsToThePickedValues() {
        val tab = openRecipesTab(startLoggedIn("filter@example.com"))
        waitFor("the filter menu") { texts(tab.view).contains("Cuisine") }
        tapRow(tab.view, "Cuisine")
        val sheet = tab.childFragmentManager.findFragmentByTag("recipe-filter") as RecipeSingleFilterFragment
        waitFor("the cuisines") { texts(sheet.rootView).contains("French") }
        listOf("American", "Chinese", "French").forEach { tapRow(sheet.rootView, it) }
        sheet.rootView.findViewById<View>(R.id.btn_action)!!.performClick()
        val results = { tab.childFragmentManager.findFragmentByTag("Filtered")?.takeIf { it.isVisible }?.view }
        waitFor("the filtered results") { texts(results()).contains("Salmon Tacos") }
        val shown = texts(results())
        assertTrue(shown.toString(), shown.contains("Lentil Curry") && listOf("Overnight Oats", "Green Smoothie", "Chicken Stir Fry").none { it in shown })
    }

    // J28: the hub's repository reads a section and a filtered search, the search list keeps only a filter's recipes, and a
    // favourited hub recipe is listed among the favourites until it is taken off.
    @Test
    fun hubRecipesFilteredSearchAndFavourites() {
        RuntimeEnvironment.getApplication()
        val account = User.createUserV2(1).apply { email = "hub@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val user = GlobalContext.get().get<UserRepository>().login("hub@example.com", "pw-1", null).blockingGet()
        val hub = GlobalContext.get().get<SpoonacularRepository>()
        runBlocking {
            val breakfast = hub.fetchRecipesByType(RecipeCategory.BREAKFAST, 10)
            assertEquals(listOf("Overnight Oats", "Veggie Omelette", "Banana Pancakes"), breakfast.map { it.name })
            val vegan = hub.searchRecipesAsync("", mapOf("filter[diets]" to "vegan"), 1)
            assertEquals(listOf("Lentil Curry", "Green Smoothie"), vegan.map { it.name })
            hub.favoriteSpoonacularRecipe(vegan[0], user.id)
        }

        // The search list's filter through MealViewModel (the tab's filter sheet starts with every value selected).
        val meal = GlobalContext.get().get<com.evdanor.itb.business.viewmodel.MealViewModel>()
        val found = meal.filteredRecipes.apply { observeForever {} }
        meal.setFilterList(arrayListOf(com.evdanor.itb.common.entities.RecipeFilter("allergies", true, mutableListOf("dairy"))))
        meal.setSearchQuery("smoothie", "")
        waitFor("the filtered search") { found.value?.status == com.evdanor.itb.common.entities.Status.SUCCESS }
        assertEquals(listOf("Green Smoothie"), found.value?.data?.map { it.name })

        val favourites = GlobalContext.get().get<FavoritesViewModel>()
        fun listed(): List<String?> {
            val end = System.currentTimeMillis() + 10_000
            while (favourites.favoritesState.value.isLoading && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return favourites.favoritesState.value.recipes.map { it.recipe.name }
        }
        assertEquals(listOf("Lentil Curry"), listed())
        runBlocking { hub.favoriteRecipe(hub.getRecipe(hub.searchRecipes("lentil", emptyMap(), 1)[0].id), user.id) }
        favourites.clearSelection()
        assertEquals(emptyList<String>(), listed())
    }

    /** The texts and click actions of the Compose nodes under [view]. */
    @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
    private fun nodes(view: View?): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(root: View?, label: String) = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.children.flatMap {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty()
            }).any { it.text == label }
    }

    /** Taps the hub's "Overnight Oats" on the Recipes tab of [email]'s home; gives the host of the detail it opens. */
    private fun openHubRecipe(email: String): FragmentActivity {
        val home = startLoggedIn(email)
        val tab = openRecipesTab(home)
        waitFor("the hub's sections") { texts(tab.view).contains("Overnight Oats") }
        tapRow(tab.view, "Overnight Oats")
        return home.requireActivity()
    }

    /** The views of every window, the activity's and the sheets' and dialogs' that Compose opens over it. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
        (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    // J28 hub detail, its serving: the serving row opens the serving sheet, whose fraction and decimal tabs set the servings on Done.
    @Test
    fun hubRecipeServingSheetSetsTheServing() {
        val host = openHubRecipe("serving@example.com")
        waitFor("the hub recipe's detail") { button(shown(host)?.view, "servings") != null }
        button(shown(host)?.view, "servings")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the serving sheet") { windows().any { button(it, "FRACTION") != null } }
        windows().firstNotNullOf { button(it, "FRACTION") }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(500)
        val fields = windows().flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("2"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("1/2"))
        idle(200)
        windows().firstNotNullOf { button(it, "DONE") }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the serving row at 2.5") { button(shown(host)?.view, "2.5") != null }
        // Its decimal tab (the quick-entry list): "325" typed is 3.25 servings.
        button(shown(host)?.view, "2.5")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the serving sheet") { windows().any { button(it, "DECIMAL") != null } }
        windows().firstNotNullOf { button(it, "DECIMAL") }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(500)
        windows().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("325"))
        idle(200)
        windows().firstNotNullOf { button(it, "DONE") }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the serving row at 3.25") { button(shown(host)?.view, "3.25") != null }
    }

    /** The recipe hub as the create screen's "Browse Recipes" opens it; the create screen is home's main-menu "Create Recipe". */
    private fun openHubFromCreateScreen(host: androidx.fragment.app.FragmentActivity) {
        GlobalContext.get().get<org.greenrobot.eventbus.EventBus>().post(com.evdanor.itb.common.eventbus.HomeEvents
            .MenuOffEndEvent(com.evdanor.itb.common.eventbus.MenuEvent.CREATE_RECIPE))
        waitFor("the create screen's pickers") { button(shown(host)?.view, "+ Add to Recipe") != null }
        button(shown(host)?.view, "+ Add to Recipe")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("its hub picker") { button(shown(host)?.view, "Browse Recipes") != null }
        button(shown(host)?.view, "Browse Recipes")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the recipe hub") { shown(host) is ObroRexFragment }
    }

    // J28 favourites screen from the recipe hub (ObroRexFragment, which the create screen's "Browse Recipes" opens; home's
    // menu opens that screen): the user's favourite hub recipes are listed, and one tapped opens its detail.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    fun favouritesScreenListsTheFavouritesAndOpensOne() {
        val home = startLoggedIn("favourites@example.com")
        val hub = GlobalContext.get().get<SpoonacularRepository>()
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        runBlocking { hub.favoriteSpoonacularRecipe(hub.searchRecipes("omelette", emptyMap(), 1)[0], userId) }
        val host = home.requireActivity()
        // The main menu's "Create Recipe" (MenuItemClickHandler posts its event to home).
        openHubFromCreateScreen(host)
        shown(host)!!.requireView().findViewById<View>(com.quabetro.spoonacular.R.id.bt_favorites)!!.performClick()
        waitFor("the favourites screen") { shown(host) is FavoritesFragment }
        waitFor("the favourite listed") { button(shown(host)?.view, "Veggie Omelette") != null }
        assertTrue(nodes(shown(host)?.view).none { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Overnight Oats" } })
        button(shown(host)?.view, "Veggie Omelette")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("its detail") { shown(host) is SpoonacularDetailFragment }
    }

    // J28 recipe search from the hub (home's menu: Create Recipe, + Add to Recipe, Browse Recipes, then the hub's Search):
    // a query's results narrowed by a picked diet; the recipe picked opens its detail and is kept in the search history,
    // which the search shows once the query and the filter are cleared.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    fun hubSearchFiltersTheResultsAndKeepsThePickedRecipeInItsHistory() {
        val host = startLoggedIn("hubsearch@example.com").requireActivity()
        openHubFromCreateScreen(host)
        shown(host)!!.requireView().findViewById<View>(com.quabetro.spoonacular.R.id.bt_search)!!.performClick()
        waitFor("the recipe search") { shown(host) is com.quabetro.spoonacular.search.SpoonacularSearchFragment }
        val search = { shown(host)?.view }
        fun type(text: String) = nodes(search()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        fun tap(label: String) {
            waitFor(label) { button(search(), label) != null }
            button(search(), label)!!.config[SemanticsActions.OnClick].action!!.invoke()
            idle(500)
        }
        type("smoothie")
        waitFor("the query's results") { button(search(), "Green Smoothie") != null && button(search(), "Berry Protein Smoothie") != null }
        tap("Dietary")
        tap("Vegan")
        tap("Apply")
        waitFor("the vegan results") { button(search(), "Green Smoothie") != null && button(search(), "Berry Protein Smoothie") == null }
        tap("Green Smoothie")
        waitFor("the picked recipe's detail") { shown(host) is SpoonacularDetailFragment }
        host.supportFragmentManager.popBackStack()
        waitFor("the search again") { shown(host) is com.quabetro.spoonacular.search.SpoonacularSearchFragment && button(search(), "Dietary") != null }
        type("")
        tap("Dietary")
        tap("Clear")
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        waitFor("the picked recipe stored in the history") {
            GlobalContext.get().get<SpoonacularRepository>().getRecipeSearchHistory(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().map { it.name } == listOf("Green Smoothie")
        }
        waitFor("the picked recipe in the history") { button(search(), "Green Smoothie") != null && button(search(), "Lentil Curry") == null }
    }

    // J28 hub detail from the tab: a hub recipe's tap opens its detail, which offers an unpaid user the upgrade (the Pro
    // gate); a Pro user (the test's own call) logs the recipe to the diary and shares it from the More sheet.
    @Test
    fun hubRecipeOpensItsDetailAndIsLogged() {
        val host = openHubRecipe("detail@example.com")
        waitFor("the hub recipe's detail") { shown(host) is SpoonacularDetailFragment }
        val detail = { shown(host)?.view }
        waitFor("the Pro gate") { button(detail(), "Upgrade to Pro now") != null }
        val users = GlobalContext.get().get<UserRepository>()
        val user = users.getCachedUser()!!
        waitFor("the track button of a Pro user") {
            users.setUser(users.getCachedUser()!!.apply { subscription = com.evdanor.itb.common.db.entities.Subscription(id).apply { pro = true } })
            idle(200)
            button(detail(), "+ TRACK") != null
        }
        button(detail(), "+ TRACK")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the recipe logged") {
            runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user.id) }.any { it.name == "Overnight Oats" }
        }

        // The menu's More sheet shares the recipe on social (the share panel, with the recipe's subject) and on the
        // community (the post composer, with the recipe).
        val screen = shown(host) as SpoonacularDetailFragment
        fun share(row: String) {
            screen.requireView().findViewById<androidx.appcompat.widget.Toolbar>(com.quabetro.spoonacular.R.id.toolbar)!!
                .menu.performIdentifierAction(com.quabetro.spoonacular.R.id.more, 0)
            waitFor("the More sheet") { button(screen.childFragmentManager.findFragmentByTag("more-actions")?.view, row) != null }
            button(screen.childFragmentManager.findFragmentByTag("more-actions")?.view, row)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        share("Share on Social")
        waitFor("the share panel") { screen.childFragmentManager.findFragmentByTag("share-panel") != null }
        val panel = screen.childFragmentManager.findFragmentByTag("share-panel") as androidx.fragment.app.DialogFragment
        assertTrue(panel.requireArguments().getParcelable<com.evdanor.itb.common.entities.ShareEntity>("share")!!.shareContent.startsWith("Overnight Oats on "))
        panel.dismiss()
        share("Share on Community")
        waitFor("the post composer") { shown(host) is com.evdanor.itb.business.ui.community.ShareFragment }
        assertEquals("Overnight Oats", shown(host)!!.requireArguments().getParcelable<com.evdanor.itb.common.db.entities.SpoonacularRecipe>("spoonacularRecipe")!!.name)
    }
}
