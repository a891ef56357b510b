// ResponseMapper's index 0 (a meal plan item written in a transaction, then the plan's date updated), waiting for
// the MealPlanDao body's update adapter of MealPlanItem (mealPlanItemAdapter.handle), which MealPlanDao_Impl lacks (it
// holds insert adapters only); its db is MealPlanDao_Impl's database. It moves back into ResponseMapper.kt when that
// adapter builds. Not compiled (sources-out.txt).
import org.joda.time.DateTime
// invoke(value), when (index):
            0 -> {
                val item = value as MealPlanItem
                val mealPlanDao = repository.mealPlanDao
                val db: RoomDatabase = mealPlanDao.db
                // This throws if called inside a suspending Room transaction, where a blocking
                // transaction is not allowed.
                db.assertNotSuspendingTransaction()
                // If handle throws, the transaction ends without being marked successful, so the
                // item write is rolled back.
                db.beginTransaction()
                try {
                    mealPlanDao.mealPlanItemAdapter.handle(item)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // The date update runs after the item transaction has ended, not inside it.
                val now = DateTime.now()
                repository.mealPlanDao.updateMealPlanDate(now, targetId)
                Unit
            }
