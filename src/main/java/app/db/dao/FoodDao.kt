package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.FoodSource
import io.reactivex.Observable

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
}
