/*
 * Suspending lookup of one Food row by id. It fills a pooled Room query, wraps it in an Rx Single
 * through RoomFoodTrackerCallable, and awaits that Single. Any exception raised along the way is
 * turned into a null result instead of reaching the caller.
 */
package com.evdanor.itb.business.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.evdanor.itb.common.db.entities.Food
import app.db.dao.RoomFoodTrackerCallable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class FindFoodByIdCoroutine(
    private val repository: TrackerRepository,
    private val id: String,

) : suspend (CoroutineScope) -> Food? {

    override suspend fun invoke(scope: CoroutineScope): Food? {
        return try {
            val foodDao = repository.foodDao
            // The query has one bind slot, filled below at index 1, since Room bind indices start
            // at 1.
            val query = RoomSQLiteQuery.acquire("SELECT * from Food where id = ? LIMIT 1", 1)
            if (id == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, id)
            }
            val single: Single<Food> = RxRoom.createSingle(RoomFoodTrackerCallable(foodDao as app.db.dao.FoodDao_Impl, query, 0) as java.util.concurrent.Callable<Food>)
            val dbEntity = single
                .doOnError(RxLambdaAdapter(StatelessMapper(25), 16))
                .await()
            dbEntity
        } catch (e: Exception) {
            null
        }
    }
}
