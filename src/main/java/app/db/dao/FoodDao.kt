package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.db.enums.FoodSource
import io.reactivex.Observable
import io.reactivex.Single

/** Foods (table `Food`): custom, favourite and tracked ones. */
@Dao
interface FoodDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFoodList(foodList: List<Food>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFoodArray(vararg items: Food)

    /** Favourite foods whose name matches the LIKE pattern [query], leaving out [foodSource]. */
    @Query("SELECT * FROM Food WHERE Food.name LIKE ? AND Food.isFavorite = ? AND Food.userId = ? AND Food.isDeleted = 0 AND Food.sourceType != ? ORDER BY Food.name ASC")
    fun observeFavoriteFoodsByName(query: String?, userId: String, foodSource: FoodSource?): Observable<List<Food>>

    @Query("SELECT * from Food where id = ? LIMIT 1")
    fun getFoodById(id: String?): Food?

    /** Foods not yet sent to the server. */
    @Query("SELECT * from Food WHERE Food.userId = ? AND Food.isSynced = 0")
    suspend fun getUnsyncedFoods(userId: String?): List<Food>

    @Query("SELECT * FROM Food WHERE Food.name LIKE ? AND Food.userId = ? AND Food.foodType = 1 AND Food.sourceType IN (0, 6) AND Food.isDeleted = 0 ORDER BY Food.name ASC")
    fun observeFoodsByName(query: String?, userId: String): Observable<List<Food>>

    @Query("SELECT Food.* FROM Food, (SELECT * FROM TrackerItem GROUP BY trackedId HAVING max(trackerDate)) T WHERE Food.userId = ? AND Food.sourceType != ? AND Food.sourceType != 6 AND Food.isDeleted = 0 AND Food.id = T.trackedId ORDER BY T.trackerDate DESC LIMIT 40")
    fun observeRecentFoods(userId: String?, foodSource: FoodSource?): Observable<List<Food>>

    @Query("SELECT DISTINCT Food.* from Food,TrackerItem WHERE Food.name LIKE ? AND Food.userId = ? AND Food.sourceType != ? AND Food.sourceType != 6 AND Food.isDeleted = 0 AND Food.id = TrackerItem.trackedId ORDER BY TrackerItem.trackerDate DESC LIMIT 50")
    fun observeRecentFoodsByName(query: String?, userId: String?, foodSource: FoodSource?): Observable<List<Food>>

    /** The latest meal entry of each tracked food of the user and plan (MealPlan2 value), newest first, 50 at most. */
    @Query("SELECT *, max(TrackerItem.trackerDate) FROM TrackerItem WHERE TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.trackerType IN (0, 1, 2, 3) AND TrackerItem.isDeleted = 0 AND TrackerItem.trackedId IS NOT NULL GROUP BY TrackerItem.trackedId ORDER BY TrackerItem.trackerDate DESC LIMIT 50")
    suspend fun getRecentTrackerItems(userId: String?, plan: Int): List<TrackerItem>

    /** As getRecentTrackerItems, for entries whose name matches the LIKE pattern [query]. */
    @Query("SELECT *, max(TrackerItem.trackerDate) FROM TrackerItem WHERE TrackerItem.name LIKE ? AND TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.trackerType IN (0, 1, 2, 3) AND TrackerItem.isDeleted = 0 AND TrackerItem.trackedId IS NOT NULL GROUP BY TrackerItem.trackedId ORDER BY TrackerItem.trackerDate DESC LIMIT 50")
    suspend fun searchTrackerItems(query: String?, userId: String?, plan: Int): List<TrackerItem>

    /** The stored rows of the recipe [id] (one per owner), read once: the state RecipeDao.insertRecipes(list, stored) keeps. */
    @Query("SELECT * FROM Food WHERE Food.nutritionId = ? AND Food.isDeleted = 0")
    fun getFoodsByUpc(upc: String): Single<List<Food>>

    @Query("SELECT * from Recipe WHERE Recipe.id = ?")
    fun loadRecipeProperties(id: String?): Observable<List<Recipe>>

    /** Gives each brand food the favourite flag of the stored food with its id; returns the same list. */
    fun fillLocalFoods(foods: List<BrandFood>): List<BrandFood>
}
