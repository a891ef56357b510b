package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.Recipe

/** Custom, saved and favourite recipes (table `Recipe`, keyed by id and ownerId). */
@Dao
interface RecipeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecipes(recipes: List<Recipe>)

    /**
     * In one transaction: a recipe with a [stored] row (same id and owner) takes that row's favourite, collection and
     * rating and is REPLACEd; the others are inserted only when absent (IGNORE).
     */
    fun insertRecipes(recipes: List<Recipe>, stored: List<Recipe>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecipeArray(vararg items: Recipe)

    /** Stores the rows (REPLACE), despite the name that its callers use. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun deleteRecipes(list: List<Recipe>)

    @Query("SELECT * from Recipe where Recipe.id = ? AND Recipe.ownerId = ? LIMIT 1")
    fun getRecipe(id: String?, ownerId: String?): Recipe?

    /** The owner's recipes not yet sent to the server. */
    @Query("SELECT * from Recipe WHERE Recipe.ownerId = ? AND Recipe.isSynced = 0")
    suspend fun getUnsyncedRecipes(ownerId: String?): List<Recipe>

    /** The owner's recipes whose name matches [name] (a LIKE pattern), only favourites when [favoritesOnly]. */
    @Query("SELECT * from Recipe WHERE Recipe.ownerId = ? AND Recipe.isDeleted = 0 AND Recipe.name LIKE ? AND (? = 0 OR Recipe.isFavorite = 1)")
    suspend fun searchRecipes(ownerId: String, name: String, favoritesOnly: Boolean): List<Recipe>
}
