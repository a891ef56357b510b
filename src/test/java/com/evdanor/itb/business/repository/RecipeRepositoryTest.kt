package com.evdanor.itb.business.repository

import api2.ApiClient
import api2.SpoonacularApi
import storage.local.DatabaseProvider
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RecipeRepositoryTest {
    private val server = StubServer()

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    // J28 recipe detail: the user's stored recipe opens without the server; a row of another user, or a
    // hub row without its ingredients, is not shown from the device but asked of the server.
    @Test
    fun loadRecipeGivesOnlyTheUsersStoredFullRecipe() {
        RuntimeEnvironment.getApplication()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        val db = DatabaseProvider.get()
        val (u1, u2) = List(2) { User.createUserV2(1) }.onEach { db.userDao().insertUsers(it) }.map { it.id }
        ChecklistPrefsHolder.defaultInstance.serverUserId = u1
        fun recipe(id: String, user: String, withIngredients: Boolean) = SpoonacularRecipe().apply {
            this.id = id
            userId = user
            name = "Soup $id"
            ingredients = if (withIngredients) listOf(IngredientFood().apply { name = "Leek" }) else null
        }
        db.spoonacularRecipeDao().insertArray(recipe("r1", u1, true), recipe("r2", u2, true), recipe("r3", u1, false))
        val repository = RecipeRepository(RuntimeEnvironment.getApplication(), ApiClient.createService(SpoonacularApi::class.java),
            db.spoonacularRecipeDao(), db.trackerItemDao(), db.recipeDao(), db.searchHistoryDao())

        val stored = repository.loadRecipe("r1").blockingGet()
        assertEquals("Soup r1", stored.name)
        assertEquals("Leek", stored.ingredients!![0].name)
        for (id in listOf("r2", "r3")) {
            // The stand-in serves no such recipe, so the load fails rather than show the device's row.
            assertTrue(repository.loadRecipe(id).onErrorReturn { SpoonacularRecipe() }.blockingGet().name == null)
        }
    }
}
