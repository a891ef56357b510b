package spoonacular

import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import io.reactivex.Single

/**
 * The recipe-hub repository as its view models and Koin definitions see it (also imported as
 * zb.SpoonacularRepository and recipes.SpoonacularRepository); RecipeRepository implements it.
 */
interface SpoonacularRepository {
    suspend fun fetchRecipesByType(type: RecipeCategory, number: Int): List<SpoonacularRecipe>
    suspend fun fetchFavoriteRecipes(): List<SpoonacularRecipe>
    suspend fun getRecipe(id: String): SpoonacularRecipe
    suspend fun fetchRecipe(id: String, includeFood: Boolean): SpoonacularRecipe
    suspend fun getRecipeById(id: String?, includeFood: Boolean): SpoonacularRecipe
    suspend fun searchRecipes(query: String, filters: Map<String, String>, page: Int): List<SpoonacularRecipe>
    suspend fun searchRecipesAsync(searchQuery: String, selectedFilters: Map<String, String>, page: Int): List<SpoonacularRecipe>
    suspend fun rateRecipe(recipe: SpoonacularRecipe, rating: Int)
    suspend fun fetchAverageRating(id: String, rating: Int): Double
    suspend fun favoriteRecipe(recipe: SpoonacularRecipe, userId: String)
    suspend fun favoriteSpoonacularRecipe(recipe: SpoonacularRecipe, userId: String)
    suspend fun saveSpoonacular(userId: String, recipe: SpoonacularRecipe)
    suspend fun createRecipeDiary(trackerItem: TrackerItem)
    suspend fun addNutritionLabel(recipe: SpoonacularRecipe)
    fun getRecipeSearchHistory(userId: String): Single<List<SearchHistory>>
    fun getProductSearchHistory(userId: String): Single<List<SearchHistory>>
}
