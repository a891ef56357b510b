package com.quabetro.search.recipedetail

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.evdanor.itb.common.base.FragmentsActivity
import org.robolectric.Robolectric
import api2.Loaders
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.MealType
import app.adapters.DateTimeAdapter
import com.evdanor.itb.common.db.entities.User
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import com.quabetro.search.createrecipe.CreateRecipeMode
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.local.DatabaseProvider
import stubs.server.StubServer
import java.time.LocalDateTime

/** The custom-recipe jobs through the view models the app's Koin modules build, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecipeJobsTest {
    companion object {
        private val server = StubServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start(0)
            System.setProperty("api.base.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("api.base.url")
            server.stop()
        }
    }

    private fun logIn(email: String) {
        RuntimeEnvironment.getApplication()
        Loaders.loader.initialize()
        val account = User.createUserV2(1).apply { this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        GlobalContext.get().get<UserRepository>().login(email, "pw-1", null).blockingGet()
    }

    /** A recipe of one searched food, saved through the create screen's view model. */
    private fun createRecipe(name: String): Pair<CreateRecipeProdViewModel, Recipe?> {
        val api = Loaders.loader.api
        api.createFood(Food().apply { this.name = "Rolled oats"; calories = 150.0; amount = 1.0 }).blockingFirst()
        val oats = runBlocking { api.searchFood("oats") }
        val model = GlobalContext.get().get<CreateRecipeProdViewModel>()
        model.addFoodIngredients(oats)
        model.setServings(2)
        model.setName("")
        assertFalse("a recipe with no name cannot be saved", model.uiState.value.isSaveButtonEnabled)
        model.setName(name)
        assertTrue(model.uiState.value.isSaveButtonEnabled)
        return model to runBlocking { model.saveRecipe() }
    }

    // J26: a recipe of a searched ingredient is created on the server, then edited under the same id.
    @Test
    fun customRecipeIsCreatedWithASearchedIngredientAndEdited() {
        logIn("cook@example.com")
        val (_, created) = createRecipe("Oat bowl")
        val saved = Loaders.loader.api.getRecipe(created!!.id).blockingGet()
        assertEquals("Oat bowl", saved.name)
        assertEquals("Rolled oats", (saved.ingredients!!.single() as com.evdanor.itb.common.entities.RecipeIngredientType.Food).food.name)

        val edit = GlobalContext.get().get<CreateRecipeProdViewModel>()
        edit.recipeMode = CreateRecipeMode.Edit(saved)
        edit.ingredients = saved.ingredients!!
        edit.setServings(saved.servings)
        edit.setName("Oat bowl deluxe")
        val edited = runBlocking { edit.saveRecipe() }!!
        assertEquals(created.id, edited.id)
        assertEquals("Oat bowl deluxe", Loaders.loader.api.getRecipe(created.id).blockingGet().name)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Clicks the node of the screen's Compose content that shows [text]. */
    private fun clickText(view: ComposeView, text: String) {
        val owner = (view.getChildAt(0) as ViewRootForTest).semanticsOwner
        val node = owner.getAllSemanticsNodes(true).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    // J27: the detail screen, opened as the program opens a screen, shows the recipe, logs it to the meal from its track
    // bar and deletes it from its toolbar menu.
    @Test
    fun recipeDetailScreenLogsAndDeletesTheRecipe() {
        logIn("chef@example.com")
        val recipe = createRecipe("Soup").second!!
        val userId = GlobalContext.get().get<UserRepository>().getCachedUser()!!.id
        val activity = Robolectric.buildActivity(FragmentsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentsActivity::class.java)
                .putExtra("name_fragment", RecipeDetailFragment::class.java.name)
                .putExtra("flow", RecipeDetailFlow.View(recipe, MealType.LUNCH, LocalDateTime.now()))
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container) as RecipeDetailFragment
        assertEquals("Soup", screen.binding.toolbar.title)

        clickText(screen.binding.composeView, "TRACK")
        idleUntil { runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(userId) }.isNotEmpty() }
        val tracked = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(userId) }
        assertEquals(recipe.id, tracked.single().trackedId)

        screen.binding.toolbar.menu.performIdentifierAction(com.quabetro.search.R.id.actionDelete, 0)
        idleUntil { DatabaseProvider.get().recipeDao().getRecipe(recipe.id, userId)?.isDeleted == true }
        assertTrue(DatabaseProvider.get().recipeDao().getRecipe(recipe.id, userId)!!.isDeleted)
    }

    // J27: the detail's view model duplicates, rates and favourites a recipe (the screen's menu sheet is not in yet).
    @Test
    fun recipeDetailDuplicatesRatesAndFavourites() {
        logIn("chef2@example.com")
        val recipe = createRecipe("Stew")!!.second!!
        val model = GlobalContext.get().get<RecipeDetailProdViewModel>()
        model.initFlow(RecipeDetailFlow.View(recipe, MealType.LUNCH, LocalDateTime.now()))

        val copy = runBlocking { model.createRecipeCopy() }!!
        assertNotEquals(recipe.id, copy.id)
        assertEquals("Stew", Loaders.loader.api.getRecipe(copy.id).blockingGet().name)

        model.rate(4)
        runBlocking { model.favoriteRecipe(recipe.copy()) }
        idleUntil { model.state.value.model?.recipe?.userRating == 4 }
        val rated = Loaders.loader.api.getRecipe(recipe.id).blockingGet()
        assertEquals(4, rated.userRating)
        assertEquals(4.0, rated.averageRating, 0.0)
        assertTrue(rated.isFavorite)
    }
}
