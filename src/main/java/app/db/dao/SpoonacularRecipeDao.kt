package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.evdanor.itb.common.db.entities.SpoonacularRecipe

/** Recipes from the recipe hub kept on the device (table `SpoonacularRecipe`). */
@Dao
interface SpoonacularRecipeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SpoonacularRecipe>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArray(vararg array: SpoonacularRecipe)
}
