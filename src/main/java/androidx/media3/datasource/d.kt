package androidx.media3.datasource

import app.callbacks4.FoodRepository
import app.callbacks4.FoodSyncRequest
import app.callbacks4.LoadProgressCallable
import app.callbacks4.OnSuccess
import app.callbacks4.ProgressRepository
import app.db.dao.MealPlanDao_Impl
import app.progress.ProgressRequest
import com.evdanor.itb.business.repository.MealPlanRepository
import java.util.concurrent.Callable
import org.joda.time.DateTime

/**
 * Runs one of several tasks picked by b, with c and d as its two inputs, cast to the types that
 * branch needs. A wrong type throws. Branches 5 and up cast to non-null types, so a null input
 * also throws.
 */
class d(val b: Int, val c: Any?, val d: Any?) : Callable<Any?> {
    override fun call(): Any? {
        return when (b) {
            7 -> {
                val foodSyncRequest = c as FoodSyncRequest
                val foodRepository = d as FoodRepository
                val foods = foodSyncRequest.foods
                // Every food is stamped with the request's user and marked synced before the
                // insert, so the stored rows carry both.
                foods.forEach { food ->
                    food.isSynced = true
                    food.userId = foodSyncRequest.userId
                }
                foodRepository.foodsDao.insertFoodList(foods)
                OnSuccess(Unit)
            }
            5 -> {
                val mealPlanRepository = c as MealPlanRepository
                val mealPlanId = d as String
                val mealPlanDao = mealPlanRepository.mealPlanDao as MealPlanDao_Impl
                val database = mealPlanDao.database
                // Room throws here if this thread is inside a suspending transaction.
                database.assertNotSuspendingTransaction()
                val clearItemsStatement = mealPlanDao.clearItemsStatement
                // The shared statement is released in finally, so it goes back to the DAO even
                // when the delete throws.
                val statement = clearItemsStatement.acquire()
                statement.bindString(1, mealPlanId)
                try {
                    // The delete is kept only if setTransactionSuccessful is reached. An exception
                    // ends the transaction without committing.
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    clearItemsStatement.release(statement)
                }
                // Runs only after the clear has committed, as a separate write.
                mealPlanRepository.mealPlanDao.updateMealPlanDate(DateTime.now(), mealPlanId)
                Unit
            }
            in 0..10 -> error("No d body for kind $b (dRest.kt)")
            else -> {
                LoadProgressCallable(c as ProgressRepository, d as ProgressRequest).call()
            }
        }
    }
}
