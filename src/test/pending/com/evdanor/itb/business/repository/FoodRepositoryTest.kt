// Waits here until FoodRepository builds: it still calls FoodDao getRecentTrackerItems, searchTrackerItems,
// loadRecipeProperties, fillLocalFoods and RecipeDao insertRecipes(list, stored), which the DAOs lack.
// Move it to src/test/java with FoodRepository.
package com.evdanor.itb.business.repository

import android.app.Application
import api2.ApiClient
import storage.local.DatabaseProvider
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.utils.LruCacheHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodRepositoryTest {

    @Test
    fun searchingMyFoodsKeepsNamesHoldingEveryWord() {
        val db = DatabaseProvider.get()
        val user = User.createUserV2(1)
        db.userDao().insertUsers(user)
        val userId = user.id
        db.foodDao().insertFoodList(listOf("Apple Pie", "apple juice", "Green Apple", "Pie Apple Crumble").mapIndexed { i, name ->
            Food().apply {
                id = "f$i"
                this.name = name
                this.userId = userId
                foodType = FoodType.CUSTOM
                sourceType = FoodSource.CUSTOM
            }
        })
        val repository = FoodRepository(db.foodDao(), db.trackerItemDao(), db.recipeDao(), ApiClient(), LruCacheHolder(), db.searchHistoryDao())

        fun names(query: String) = repository.searchFoods(query, userId, ActivityTab.MINE).blockingFirst().map { it.name }

        // The database matches the first word in any case; every word must then stand in the name as typed.
        assertEquals(listOf("Apple Pie", "Pie Apple Crumble"), names("Apple Pie"))
        // One word: symbols are dropped before the match.
        assertEquals(listOf("apple juice"), names("ju-ice"))
        assertEquals(4, names("").size)
    }
}
