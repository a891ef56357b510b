package com.quabetro.spoonacular.favorites

import android.os.Looper
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spoonacular.RecipeCategory
import spoonacular.SpoonacularRepository
import stubs.server.StubServer

/** The recipe hub's job (J28) through the repository and favourites view model the app's Koin modules build. */
@RunWith(RobolectricTestRunner::class)
class RecipeHubJobsTest {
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

    // J28: the hub's sections (MealViewModel's recipeHubData) come from the stand-in, a search keeps only the filter's recipes, and a
    // favourited hub recipe is listed among the favourites until it is taken off.
    @Test
    fun hubSectionsFilteredSearchAndFavourites() {
        RuntimeEnvironment.getApplication()
        Loaders.loader.initialize()
        val account = User.createUserV2(1).apply { email = "hub@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val user = GlobalContext.get().get<UserRepository>().login("hub@example.com", "pw-1", null).blockingGet()
        val sections = GlobalContext.get().get<com.evdanor.itb.business.viewmodel.MealViewModel>().recipeHubData
        val loaded = System.currentTimeMillis() + 10_000
        while (sections.value?.status != com.evdanor.itb.common.entities.Status.SUCCESS && System.currentTimeMillis() < loaded) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Featured" to "recipe-object", "Breakfast" to "recipe-array", "Dinner" to "recipe-array", "Smoothies" to "recipe-array"),
            sections.value?.data?.map { it.name to it.type })
        val hub = GlobalContext.get().get<SpoonacularRepository>()
        runBlocking {
            val breakfast = hub.fetchRecipesByType(RecipeCategory.BREAKFAST, 10)
            assertEquals(listOf("Overnight Oats", "Veggie Omelette", "Banana Pancakes"), breakfast.map { it.name })
            val vegan = hub.searchRecipesAsync("", mapOf("filter[diets]" to "vegan"), 1)
            assertEquals(listOf("Lentil Curry", "Green Smoothie"), vegan.map { it.name })
            hub.favoriteSpoonacularRecipe(vegan[0], user.id)
        }

        // The search screen's list: the typed query and a filter through MealViewModel.
        val meal = GlobalContext.get().get<com.evdanor.itb.business.viewmodel.MealViewModel>()
        val found = meal.filteredRecipes.apply { observeForever {} }
        meal.setFilterList(arrayListOf(com.evdanor.itb.common.entities.RecipeFilter("allergies", true, mutableListOf("dairy"))))
        meal.setSearchQuery("smoothie", "")
        val searched = System.currentTimeMillis() + 10_000
        while (found.value?.status != com.evdanor.itb.common.entities.Status.SUCCESS && System.currentTimeMillis() < searched) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
}
