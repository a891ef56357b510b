package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

/** Meal plans (table `MealPlan`) and their items (table `MealPlanItem`); the body is MealPlanDao_Impl. */
@Dao
interface MealPlanDao {
    /** The plan with its items joined (custom foods, custom recipes, recipes, foods); fails when it is not stored. */
    @Query("SELECT * FROM MealPlan WHERE MealPlan.id = ?")
    fun getMealPlanSingle(id: String?, ownerId: String): Single<MealPlan>

    /** As getMealPlanSingle, again on every change to the MealPlan table. */
    @Query("SELECT * FROM MealPlan WHERE MealPlan.id = ?")
    fun observeMealPlan(id: String?, ownerId: String): Observable<MealPlan>

    /** Deletes the items of the plan [id] (its statement: DELETE FROM MealPlanItem WHERE mealPlanId = ?). */
    @Query("DELETE FROM MealPlanItem WHERE mealPlanId = ?")
    fun deleteById(id: String?)

    /** Deletes the plan row [id] itself; its items go through deleteById. */
    @Query("DELETE FROM MealPlan WHERE id = ?")
    fun deleteAll(id: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMealPlan(plan: MealPlan)

    /** Stores the plan unless a row with its id is stored already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(plan: MealPlan)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMealPlanItems(items: List<MealPlanItem?>)

    /** Deletes one item of a plan (a recipe taken off it). */
    @Query("DELETE FROM MealPlanItem WHERE mealPlanId = ? AND itemType = ? AND itemId = ? AND meal = ? AND day = ?")
    fun deleteItem(mealPlanId: String, itemType: Int, itemId: String, meal: MealType, day: Int)

    /** The plan row [id] alone (no items), or null when it is not stored. */
    @Query("SELECT * FROM MealPlan WHERE id = ?")
    fun getMealPlan(id: String?): MealPlan?

    /** The stored item with this key (its primary key), or nothing. */
    @Query("SELECT * FROM MealPlanItem WHERE mealPlanId = ? AND itemType = ? AND itemId = ? AND meal = ? AND day = ?")
    fun findItem(mealPlanId: String, itemType: Int, itemId: String, meal: MealType, day: Int): Maybe<MealPlanItem>

    @Query("UPDATE MealPlan SET updated = ? WHERE id = ?")
    fun updateMealPlanDate(time: DateTime, id: String?)
}
