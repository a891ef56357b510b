/*
 * Mapping step tied to one meal plan id, with three modes picked by index. Index 0 deletes a
 * MealPlanItem inside a Room transaction and then stamps the plan's date with the current time.
 * Index 1 replaces an incoming MealPlan with the local observation of targetId. Every other index
 * treats the value as a Throwable: it falls back to the local plan if its row exists and re-emits
 * the error otherwise.
 */
package com.evdanor.itb.business.repository

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.db.dao.MealPlanDao_Impl
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanItem
import io.reactivex.Observable
import org.joda.time.DateTime

class ResponseMapper (
    @JvmField
    val repository: MealPlanRepository,
    @JvmField
    val targetId: String,
    @JvmField
    val index: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                val item = value as MealPlanItem
                val mealPlanDao = repository.mealPlanDao as MealPlanDao_Impl
                val db: RoomDatabase = mealPlanDao.database
                db.assertNotSuspendingTransaction()
                // The delete commits in its own transaction before the date update runs outside
                // it, so a failing update leaves the item already deleted.
                db.beginTransaction()
                try {
                    mealPlanDao.foodDeleteAdapter.handle(item)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                val now = DateTime.now()
                repository.mealPlanDao.updateMealPlanDate(now, targetId)
                Unit
            }
            1 -> {
                // Only the type is checked: a value that is not a MealPlan throws
                // ClassCastException.
                value as MealPlan
                val observable16 = repository.mealPlanDao.observeMealPlan(
                    targetId, repository.preferenceUtil.accessToken
                )
                observable16
            }
            else -> {
                val error = value as Throwable
                val mealPlanDao = repository.mealPlanDao
                val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM MealPlan WHERE id = ?)", 1)
                if (targetId == null) {
                    query.bindNull(1)
                } else {
                    query.bindString(1, targetId)
                }
                val db: RoomDatabase = (mealPlanDao as MealPlanDao_Impl).database
                db.assertNotSuspendingTransaction()
                val cursor: Cursor = query(db, query, false, null)
                val exists = try {
                    // EXISTS yields a single row holding 0 or 1; an empty cursor also counts as
                    // absent.
                    cursor.moveToFirst() && cursor.getInt(0) != 0
                } finally {
                    // The cursor is closed before the query goes back to Room's pool, whether or
                    // not the read threw.
                    cursor.close()
                    query.release()
                }
                if (exists) {
                    repository.mealPlanDao.observeMealPlan(
                        targetId,
                        repository.preferenceUtil.accessToken
                    )
                } else {
                    Observable.error<Any?>(error)
                }
            }
        }
    }
}
