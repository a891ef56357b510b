package com.evdanor.itb.business.repository

import api2.ApiClient
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.LruCacheHolder
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.local.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    @After
    fun releaseClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun recentSearchesAreTheFiveNewestAndARepeatMovesUp() {
        val db = DatabaseProvider.get()
        val user = User.createUserV2(1)
        db.userDao().insertUsers(user)
        val repository = FoodRepository(db.foodDao(), db.trackerItemDao(), db.recipeDao(), ApiClient(), LruCacheHolder(), db.searchHistoryDao())
        var clock = 1_700_000_000_000L
        for (query in listOf("apple", "bread", "cheese", "dates", "eggs", "figs", "bread")) {
            DateTimeUtils.setCurrentMillisFixed(clock)
            clock += 1000
            runBlocking { SearchHistoryUpdateCoroutine(repository, user.id, query).run() }
        }

        val recent = runBlocking { RecentSearchHistoryLoader(repository, user.id).load() }

        // A repeated search refreshes its entry instead of adding one; only the five newest are given.
        assertEquals(listOf("bread", "figs", "eggs", "dates", "cheese"), recent.map { it.name })
        assertEquals(emptyList<String>(), runBlocking { RecentSearchHistoryLoader(repository, "someone-else").load() }.map { it.name })
    }
}
