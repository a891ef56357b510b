package com.quabetro.search.recipedetail

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.evdanor.itb.business.ui.search.SearchFragment
import com.quabetro.search.fooddetail.FoodDetailFragment
import org.robolectric.Robolectric
import androidx.fragment.app.DialogFragment
import api2.Loaders
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.RecipeWithServings
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.MenuEvent
import org.greenrobot.eventbus.EventBus
import app.adapters.DateTimeAdapter
import com.evdanor.itb.common.db.entities.User
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import com.quabetro.search.createrecipe.CreateRecipeFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.hub.ObroRexFragment
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.local.DatabaseProvider
import stubs.server.StubServer

/** The custom-recipe jobs through the view models the app's Koin modules build, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecipeJobsTest {
    // One stand-in a test: a server shared by the class would hand one test's foods to the next test's search.
    private val server = StubServer()

    @Before
    fun startServer() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
    }

    // The screens a test opens close with it, so their work does not run on into the next test class. The main looper
    // then runs what their closing queued: Compose's dispatcher outlives the test and, while a dispatch it posted
    // waits, posts no other, so a dispatch dropped with this test's looper would stall the next test's screens.
    private val activities = mutableListOf<org.robolectric.android.controller.ActivityController<out android.app.Activity>>()

    @After
    fun stopServer() {
        activities.asReversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("api.base.url")
        server.stop()
    }

    /** A logged-in user started from the launcher, as the program starts; gives the home screen's activity. */
    private fun startLoggedIn(email: String): androidx.fragment.app.FragmentActivity {
        Loaders.loader.initialize()
        val account = User.createUserV2(1).apply { this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val app = RuntimeEnvironment.getApplication()
        fun follow(first: Intent?): androidx.fragment.app.FragmentActivity {
            var intent = first
            var screen: android.app.Activity? = null
            while (intent != null) {
                val type = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
                screen = Robolectric.buildActivity(type, intent).also { activities += it }.setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000))
                intent = shadowOf(app).nextStartedActivity
            }
            return screen as androidx.fragment.app.FragmentActivity
        }
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        shown(landing)!!.requireView().findViewById<android.view.View>(com.evdanor.itb.business.R.id.landing_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = com.evdanor.itb.business.databinding.FragmentLoginBinding.bind(shown(landing)!!.requireView())
        login.etEmail.setText(email)
        login.edtPassword.setText("pw-1")
        login.btnLogin.performClick()
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }
        return follow(shadowOf(landing).nextStartedActivity).also { testing.skipQuickTip(it) }
    }

    // J26: the create screen, opened from home's main menu, makes a recipe of a food picked on its search
    // screen from the stand-in with its difficulty and an instruction, refuses it while it has no name, and the detail screen's menu opens it again to edit it in place.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    fun createRecipeScreenCreatesARecipeOfASearchedFoodAndEditsIt() {
        val activity = startLoggedIn("cook@example.com")
        val api = Loaders.loader.api
        api.createFood(Food().apply { name = "Rolled oats"; calories = 150.0; amount = 1.0 }).blockingFirst()
        val create = openFromMenu(activity, MenuEvent.CREATE_RECIPE) as CreateRecipeFragment
        val view = create.requireView().findViewById<ComposeView>(com.quabetro.search.R.id.compose_view)!!
        // The ingredients card's footer opens the pickers' sheet, whose Search opens the search screen in recipe mode;
        // the food picked there comes back to this screen under its request key.
        clickText(view, "+ Add to Recipe")
        idleUntil { runCatching { node(view, "Search") }.isSuccess }
        clickText(view, "Search")
        idleUntil { shown(activity) is SearchFragment }
        val searchView = shown(activity)!!.requireView().findViewById<ComposeView>(com.evdanor.itb.business.R.id.compose_view)!!
        // The search view's first load, of the empty query, may answer after the typed query's on a slow machine
        // and replace its results: the query is typed again then.
        for (attempt in 1..3) {
            enterText(searchView, "oats")
            idleUntil { runCatching { node(searchView, "Rolled oats") }.isSuccess }
            if (runCatching { node(searchView, "Rolled oats") }.isSuccess) break
            enterText(searchView, "")
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        }
        clickText(searchView, "Rolled oats")
        idleUntil { shown(activity) is FoodDetailFragment }
        val foodView = shown(activity)!!.requireView().findViewById<ComposeView>(com.quabetro.search.R.id.compose_view)!!
        idleUntil { runCatching { node(foodView, "ADD") }.isSuccess }
        clickText(foodView, "ADD")
        idleUntil { shown(activity) is SearchFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shown(activity) === create }
        // Back on the create screen, whose view was made anew; the ingredient's row opens the food's detail.
        fun form() = create.requireView().findViewById<ComposeView>(com.quabetro.search.R.id.compose_view)!!
        shadowOf(Looper.getMainLooper()).idle()
        clickText(form(), "Rolled oats")
        idleUntil { shown(activity) is FoodDetailFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shown(activity) === create }
        val form = form()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(form, "Serves (required)")
        clickText(form, "Done")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a recipe with no name cannot be saved", node(form, "CREATE RECIPE").config.contains(SemanticsProperties.Disabled))
        enterText(form, "Oat bowl")
        enterText(form, "Warm oats", position = 1)
        clickText(form, "Moderate")
        clickText(form, "Add instruction")
        enterText(form, "Simmer for five minutes", position = 2)
        clickText(form, "CREATE RECIPE")
        idleUntil { activity.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container) is RecipeDetailFragment }
        val detail = activity.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container) as RecipeDetailFragment
        val id = detail.viewModel.recipe!!.id
        val saved = api.getRecipe(id).blockingGet()
        assertEquals("Oat bowl", saved.name)
        assertEquals("Warm oats", saved.description)
        assertEquals(1, saved.difficulty)
        assertEquals(listOf("Simmer for five minutes"), saved.direction)
        assertEquals("Rolled oats", (saved.ingredients!!.single() as com.evdanor.itb.common.entities.RecipeIngredientType.Food).food.name)

        detail.binding.toolbar.menu.performIdentifierAction(com.quabetro.search.R.id.actionEdit, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val edit = activity.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container) as CreateRecipeFragment
        val editView = edit.requireView().findViewById<ComposeView>(com.quabetro.search.R.id.compose_view)!!
        enterText(editView, "Oat bowl deluxe")
        // Leaving with the name changed asks first (CreateRecipeCancelDialogFragment); its save stores the recipe.
        (editView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = edit.childFragmentManager.findFragmentByTag("CreateRecipeCancelDialogFragment") as DialogFragment
        ask.requireView().findViewById<android.view.View>(com.evdanor.itb.business.R.id.mb_save)!!.performClick()
        idleUntil { api.getRecipe(id).blockingGet().name == "Oat bowl deluxe" }
        assertEquals("Oat bowl deluxe", api.getRecipe(id).blockingGet().name)
    }

    // J26: the create form's "Browse Recipes" opens the recipe hub (ObroRexFragment) to add to the recipe; a hub
    // recipe's detail adds it (for a Pro user, set by the test's own call) and back on the form it is an ingredient.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    fun browseRecipesAddsAHubRecipeAsAnIngredient() {
        val activity = startLoggedIn("browse@example.com")
        val create = openFromMenu(activity, MenuEvent.CREATE_RECIPE) as CreateRecipeFragment
        val view = create.requireView().findViewById<ComposeView>(com.quabetro.search.R.id.compose_view)!!
        clickText(view, "+ Add to Recipe")
        idleUntil { runCatching { node(view, "Browse Recipes") }.isSuccess }
        clickText(view, "Browse Recipes")
        idleUntil { shown(activity) is ObroRexFragment }
        fun compose() = shown(activity)!!.requireView().findViewById<ComposeView>(com.quabetro.spoonacular.R.id.compose_view)!!
        idleUntil { runCatching { node(compose(), "Overnight Oats") }.isSuccess }
        clickText(compose(), "Overnight Oats")
        // A Pro user's (the test's own call, made again should the app's refresh of the user replace it).
        val users = GlobalContext.get().get<UserRepository>()
        idleUntil {
            users.setUser(users.getCachedUser()!!.apply { subscription = com.evdanor.itb.common.db.entities.Subscription(id).apply { pro = true } })
            shown(activity) is SpoonacularDetailFragment && runCatching { node(compose(), "+ ADD TO RECIPE") }.isSuccess
        }
        clickText(compose(), "+ ADD TO RECIPE")
        idleUntil { shown(activity) is ObroRexFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shown(activity) === create && create.prodViewModel.ingredients.isNotEmpty() }
        assertEquals("Overnight Oats", (create.prodViewModel.ingredients.single() as com.evdanor.itb.common.entities.RecipeIngredientType.Spoonacular).recipe.name)
    }

    // J28: the hub's favourites list a favourite recipe, and a tap on it opens its detail.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    fun hubFavouritesOpenAFavouriteRecipesDetail() {
        val activity = startLoggedIn("favs@example.com")
        val hub = GlobalContext.get().get<spoonacular.SpoonacularRepository>()
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        runBlocking { hub.favoriteSpoonacularRecipe(hub.fetchRecipesByType(spoonacular.RecipeCategory.BREAKFAST, 10)[0], userId) }
        val create = openFromMenu(activity, MenuEvent.CREATE_RECIPE) as CreateRecipeFragment
        val view = create.requireView().findViewById<ComposeView>(com.quabetro.search.R.id.compose_view)!!
        clickText(view, "+ Add to Recipe")
        idleUntil { runCatching { node(view, "Browse Recipes") }.isSuccess }
        clickText(view, "Browse Recipes")
        idleUntil { shown(activity) is ObroRexFragment }
        shown(activity)!!.requireView().findViewById<android.view.View>(com.quabetro.spoonacular.R.id.bt_favorites)!!.performClick()
        idleUntil { shown(activity) is com.quabetro.spoonacular.favorites.FavoritesFragment && shown(activity)?.view != null }
        fun compose() = shown(activity)!!.requireView().findViewById<ComposeView>(com.quabetro.spoonacular.R.id.compose_view)!!
        idleUntil { runCatching { node(compose(), "Overnight Oats") }.isSuccess }
        clickText(compose(), "Overnight Oats")
        idleUntil { shown(activity) is SpoonacularDetailFragment }
        assertTrue(shown(activity) is SpoonacularDetailFragment)
    }

    private fun shown(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)

    /** The screen that home opens for the main menu's choice [event] (MenuItemClickHandler posts it). */
    private fun openFromMenu(home: androidx.fragment.app.FragmentActivity, event: MenuEvent): androidx.fragment.app.Fragment {
        val before = shown(home)
        GlobalContext.get().get<EventBus>().post(HomeEvents.MenuOffEndEvent(event))
        idleUntil { shown(home) !== before && shown(home)?.view != null }
        shadowOf(Looper.getMainLooper()).idle()
        return shown(home)!!
    }

    /**
     * The recipe [name] of one searched food, made on the create form that home's main menu opens (its ingredient, servings
     * and name set through the form's view model, as its rows set them): its CREATE RECIPE opens the recipe's detail.
     */
    private fun createFromMenu(home: androidx.fragment.app.FragmentActivity, name: String): RecipeDetailFragment {
        val api = Loaders.loader.api
        api.createFood(Food().apply { this.name = "Rolled oats"; calories = 150.0; amount = 1.0 }).blockingFirst()
        val create = openFromMenu(home, MenuEvent.CREATE_RECIPE) as CreateRecipeFragment
        create.prodViewModel.run {
            addFoodIngredients(runBlocking { api.searchFood("oats") })
            setServings(2)
            setName(name)
        }
        // A Pro user's (the test's own call): the detail's action bar is behind Pro.
        val users = GlobalContext.get().get<UserRepository>()
        users.setUser(users.getCachedUser()!!.apply { subscription = com.evdanor.itb.common.db.entities.Subscription(id).apply { pro = true } })
        shadowOf(Looper.getMainLooper()).idle()
        clickText(create.requireView().findViewById(com.quabetro.search.R.id.compose_view)!!, "CREATE RECIPE")
        idleUntil { shown(home) is RecipeDetailFragment }
        return shown(home) as RecipeDetailFragment
    }

    /** Opens the detail screen's More sheet and picks [option]. */
    private fun pickFromMenu(screen: RecipeDetailFragment, option: String) {
        screen.binding.toolbar.menu.performIdentifierAction(com.quabetro.search.R.id.more, 0)
        shadowOf(Looper.getMainLooper()).idle()
        clickText((screen.childFragmentManager.findFragmentByTag("RecipeDetailMenuBottomSheet") as DialogFragment).requireView() as ComposeView, option)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The node of the screen's Compose content that shows [text] and takes a click. */
    @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
    private fun node(view: ComposeView, text: String) = (view.getChildAt(0) as ViewRootForTest)
        .run { measureAndLayoutForTest(); semanticsOwner }.getAllSemanticsNodes(true).first { n ->
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + n.children.flatMap {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty()
            }).any { it.text == text } && n.config.contains(SemanticsActions.OnClick)
        }

    /** Clicks the node of the screen's Compose content that shows [text]. */
    private fun clickText(view: ComposeView, text: String) {
        node(view, text).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the screen's text field of that index (its first by default). */
    private fun enterText(view: ComposeView, text: String, position: Int = 0) {
        val field = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .filter { it.config.contains(SemanticsActions.SetText) }[position]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    // J27: the detail screen, opened by the create form that home's main menu opens, shows the recipe, logs it to the meal from its track
    // bar (the home tracker lists it), rates it from its stars, favourites it from its toolbar and deletes it from its menu sheet.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun recipeDetailScreenLogsAndDeletesTheRecipe() {
        val home = startLoggedIn("chef@example.com")
        val screen = createFromMenu(home, "Soup")
        val recipe = screen.viewModel.recipe!!
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        assertEquals("Soup", screen.binding.toolbar.title)

        // The rating row, at the list's end, below the recipe's ingredients and nutrition: its fourth star rates the recipe 4.
        @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
        fun nodes() = (screen.binding.composeView.getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner }.getAllSemanticsNodes(true)
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Rolled oats" } })
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Rate star") == true } ||
            false.also { nodes().first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) } }
        nodes()
            .filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Rate star") == true }[3]
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { screen.viewModel.state.value.model?.recipe?.userRating == 4 }
        val rated = Loaders.loader.api.getRecipe(recipe.id).blockingGet()
        assertEquals(4, rated.userRating)
        assertEquals(4.0, rated.averageRating, 0.0)

        screen.binding.toolbar.menu.performIdentifierAction(com.quabetro.search.R.id.actionFavorite, 0)
        idleUntil { Loaders.loader.api.getRecipe(recipe.id).blockingGet().isFavorite }
        assertTrue(Loaders.loader.api.getRecipe(recipe.id).blockingGet().isFavorite)

        // The menu sheet's Delete asks first; the dialog's Delete deletes the recipe.
        pickFromMenu(screen, "Delete")
        fun button(v: android.view.View): android.view.View? = if (v is android.widget.Button && v.text == "Delete") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        button(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        idleUntil { DatabaseProvider.get().recipeDao().getRecipe(recipe.id, userId)?.isDeleted == true }
        assertTrue(DatabaseProvider.get().recipeDao().getRecipe(recipe.id, userId)!!.isDeleted)

        // The track bar logs the recipe and closes the screen.
        clickText(screen.binding.composeView, "TRACK")
        idleUntil { runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(userId) }.isNotEmpty() }
        val tracked = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(userId) }
        assertEquals(recipe.id, tracked.single().trackedId)

        // Back on the home screen, the tracker lists the logged recipe.
        repeat(3) { if (shown(home) !is com.evdanor.itb.business.ui.home.HomeFragment) home.onBackPressedDispatcher.onBackPressed().also { shadowOf(Looper.getMainLooper()).idle() } }
        val tracker = (shown(home) as com.evdanor.itb.business.ui.home.HomeFragment).childFragmentManager.findFragmentByTag("FRAGMENT_HOME")!!
        val list = tracker.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.evdanor.itb.business.R.id.rv_tracker_table)!!
        fun rows(v: android.view.View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else listOfNotNull((v as? android.widget.TextView)?.takeIf { it.isShown }?.text?.toString())
        // The meal the recipe is logged to follows the time of day, so its row may sit below the fold: the list is scrolled through.
        fun listed() = (0 until (list.adapter?.itemCount ?: 0)).any { list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); "Soup" in rows(list) }
        idleUntil { listed() }
        assertTrue(listed())
    }

    // The detail's remove, opened from a meal plan being edited, takes the recipe off the stored plan.
    @Test
    fun removingARecipeFromAPlanBeingEditedDeletesItsItem() {
        val plans = GlobalContext.get().get<MealPlanRepository>()
        val item = MealPlanItem("edit", "soup", 0, 1, MealType.LUNCH, "servings", 1.0)
        plans.mealPlanDao.insertMealPlanItems(listOf(item))
        val viewModel = GlobalContext.get().get<RecipeDetailProdViewModel>()
        val recipe = RecipeWithServings().apply {
            this.recipe = Recipe().apply { id = "soup" }
            mealPlanItem = item
        }
        viewModel.flow = RecipeDetailFlow.MealPlanEdit(recipe, item.meal, MealPlanData(1, item.meal.toInt(), "edit"), 1.0)
        runBlocking { viewModel.updateRecipe() }
        assertEquals(null, plans.mealPlanDao.findItem("edit", 0, "soup", item.meal, 1).blockingGet())
    }

    // J27: the detail screen's menu sheet duplicates the recipe: the copy is stored under a new id and the screen says so;
    // a copy that fails is not announced.
    @Test
    fun recipeDetailMenuDuplicatesTheRecipe() {
        val home = startLoggedIn("chef2@example.com")
        val screen = createFromMenu(home, "Stew")
        val recipe = screen.viewModel.recipe!!
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id!!

        screen.binding.toolbar.menu.performIdentifierAction(com.quabetro.search.R.id.more, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("RecipeDetailMenuBottomSheet") as RecipeDetailMenuBottomSheet
        clickText(sheet.requireView() as ComposeView, "Duplicate")
        idleUntil { screen.childFragmentManager.findFragmentByTag("IAMDialogFragment") != null }
        assertTrue("the screen says the recipe is duplicated", screen.childFragmentManager.findFragmentByTag("IAMDialogFragment") != null)
        val stews = runBlocking { DatabaseProvider.get().recipeDao().searchRecipes(userId, "Stew", false) }
        assertEquals(2, stews.size)
        val copy = stews.single { it.id != recipe.id }
        assertEquals("Stew", Loaders.loader.api.getRecipe(copy.id).blockingGet().name)

        // A copy the server does not take is not announced as duplicated: the error is shown instead.
        (screen.childFragmentManager.findFragmentByTag("IAMDialogFragment") as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        screen.binding.toolbar.menu.performIdentifierAction(com.quabetro.search.R.id.more, 0)
        shadowOf(Looper.getMainLooper()).idle()
        clickText((screen.childFragmentManager.findFragmentByTag("RecipeDetailMenuBottomSheet") as DialogFragment).requireView() as ComposeView, "Duplicate")
        idleUntil { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts }
        assertTrue(org.robolectric.shadows.ShadowToast.shownToastCount() > toasts)
        assertEquals(null, screen.childFragmentManager.findFragmentByTag("IAMDialogFragment"))
    }

    // J27: closing the "recipe duplicated" dialog opens the recipe search on its Recipes tab (the dialog's dismiss handler).
    @Test
    fun closingTheDuplicateDialogOpensTheRecipeSearch() {
        val home = startLoggedIn("chef5@example.com")
        val screen = createFromMenu(home, "Chili")
        screen.binding.toolbar.menu.performIdentifierAction(com.quabetro.search.R.id.more, 0)
        shadowOf(Looper.getMainLooper()).idle()
        clickText((screen.childFragmentManager.findFragmentByTag("RecipeDetailMenuBottomSheet") as DialogFragment).requireView() as ComposeView, "Duplicate")
        idleUntil { screen.childFragmentManager.findFragmentByTag("IAMDialogFragment") != null }
        val dialog = screen.childFragmentManager.findFragmentByTag("IAMDialogFragment") as DialogFragment
        // The close icon is the dialog's one clickable node without a text.
        @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
        val close = ((dialog.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner }
            .getAllSemanticsNodes(true).first { n -> n.config.contains(SemanticsActions.OnClick) &&
                (listOf(n) + n.children).all { it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() } }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        // The search screen is shown without idling the looper: its empty list's endless animation would keep it busy.
        home.supportFragmentManager.executePendingTransactions()
        assertTrue(shown(home) is SearchFragment)
        assertEquals(searchmodel.SearchTab.RECIPES, (shown(home) as SearchFragment).viewModel.getCurrentTab())
    }

    // J27: the detail screen's menu sheet shares the recipe on social: the share panel opens with the recipe's subject.
    @Test
    fun recipeDetailMenuSharesTheRecipe() {
        val screen = createFromMenu(startLoggedIn("chef3@example.com"), "Chili")
        screen.binding.toolbar.menu.performIdentifierAction(com.quabetro.search.R.id.more, 0)
        shadowOf(Looper.getMainLooper()).idle()
        clickText((screen.childFragmentManager.findFragmentByTag("RecipeDetailMenuBottomSheet") as DialogFragment).requireView() as ComposeView, "Share on social")
        idleUntil { screen.childFragmentManager.findFragmentByTag("share-panel") != null }
        val share = screen.childFragmentManager.findFragmentByTag("share-panel")!!.requireArguments()
            .getParcelable<com.evdanor.itb.common.entities.ShareEntity>("share")!!
        assertTrue(share.shareContent, share.shareContent.startsWith("Chili on "))
    }

    // J27: the detail screen's menu sheet shares the recipe on the community: the post composer opens on the recipe.
    @Test
    fun recipeDetailMenuSharesTheRecipeOnTheCommunity() {
        val home = startLoggedIn("chef6@example.com")
        val screen = createFromMenu(home, "Chili")
        pickFromMenu(screen, "Share on community")
        idleUntil { shown(home) is com.evdanor.itb.business.ui.community.ShareFragment }
        val composer = shown(home) as com.evdanor.itb.business.ui.community.ShareFragment
        assertEquals(screen.viewModel.recipe!!.id, composer.viewModel.getShareBean().recipe?.id)
    }
}
