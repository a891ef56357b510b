package domain

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/** The user's own recipes, stored and on the server (FoodRepository). */
interface RecipeDataSource {
    suspend fun saveRecipe(recipe: Recipe, userId: String): Recipe
    suspend fun uploadRecipe(recipe: Recipe, userId: String): Recipe
    fun getRecipe(userId: String, recipeId: String): Observable<Recipe>
    fun saveRecipes(listRecipes: List<Recipe>): Completable
    fun syncRecipes(listRecipe: List<Recipe>, isRecipeSynced: Boolean): Completable
    fun syncRecipe(userId: String, recipe: Recipe): Maybe<Recipe>
    fun saveTrackerItemsAndRecipes(trackerItems: List<TrackerItem>, listRecipes: List<Recipe>): Completable
    suspend fun loadRecipeProperties(recipe: Recipe, type: Int): Recipe
    suspend fun syncRecipe(recipe: Recipe, userId: String): Recipe
    suspend fun toggleFavoriteRecipe(recipe: Recipe)
}
