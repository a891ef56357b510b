package com.evdanor.itb.business.repository

import android.app.Application
import api2.ApiClient
import storage.local.DatabaseProvider
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.LruCacheHolder
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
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

        // The database matches the first word in any case; every word must then stand in the name, in any case too.
        assertEquals(listOf("Apple Pie", "Pie Apple Crumble"), names("Apple Pie"))
        assertEquals(listOf("Apple Pie", "Pie Apple Crumble"), names("apple PIE"))
        // One word: symbols are dropped before the match.
        assertEquals(listOf("apple juice"), names("ju-ice"))
        assertEquals(4, names("").size)
    }

    @Test
    fun trackerItemsGiveTheLatestMealEntryOfEachFood() {
        val db = DatabaseProvider.get()
        val user = User.createUserV2(1)
        db.userDao().insertUsers(user)
        fun item(id: String, food: String, name: String, day: Int, type: DiaryEntryType = DiaryEntryType.LUNCH, plan: MealPlan2 = MealPlan2.CALORIE_COMMAND, deleted: Boolean = false) =
            TrackerItem().apply {
                this.id = id
                trackedId = food
                this.name = name
                userId = user.id
                trackerDate = DateTime(2026, 1, day, 12, 0)
                trackerType = type
                this.plan = plan
                isDeleted = deleted
            }
        db.trackerItemDao().insertItems(listOf(
            item("t1", "oat", "Oatmeal", 1), item("t2", "oat", "Oatmeal", 3), item("t3", "egg", "Egg", 2),
            item("t4", "egg", "Egg", 4, deleted = true), item("t5", "run", "Running", 5, type = DiaryEntryType.ACTIVITY),
            item("t6", "tea", "Tea", 6, plan = MealPlan2.SUGAR_SMART),
        ))
        val repository = FoodRepository(db.foodDao(), db.trackerItemDao(), db.recipeDao(), ApiClient(), LruCacheHolder(), db.searchHistoryDao())

        fun ids(query: String) = runBlocking { repository.getTrackerItems(user.id, MealPlan2.CALORIE_COMMAND, query) }.map { it.id }

        // One entry per food, newest first; deleted entries, other plans and non-meal entries stay out.
        assertEquals(listOf("t2", "t3"), ids(""))
        // Symbols are dropped from the query, and the name matches in any case.
        assertEquals(listOf("t2"), ids("oat-meal"))
    }
}
