package domain

import com.evdanor.itb.business.repository.ActivityTab
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.BrandSummary
import com.evdanor.itb.common.entities.Restaurant
import io.reactivex.Observable

/** Foods: the user's stored foods, tracked items, brands, restaurants and recents (FoodRepository). */
interface FoodDataSource {
    suspend fun getTrackerItems(userId: String?, mealPlan: MealPlan2, query: String): List<TrackerItem>
    fun searchFoods(query: String, userId: String, foodTabType: ActivityTab): Observable<List<Food>>
    fun searchFoodResults(searchKey: String, userId: String): Observable<List<Food>>
    suspend fun saveFoods(foods: List<Food>)
    suspend fun insertFoods(foods: List<Food>)
    suspend fun saveTrackerItemsAndFoods(trackerItems: List<TrackerItem>, foods: List<Food>)
    fun getBrandFoodSummaries(userId: String, category: String, parentId: String): Observable<List<BrandFood>>
    fun getRestaurants(userId: String, category: String): Observable<List<Restaurant>>
    fun getBrandFoods(userId: String, category: String, parentId: String): Observable<List<BrandFood>>
    fun searchBrandSummary(userId: String, searchKey: String): Observable<BrandSummary>
    suspend fun addRecentFoods(foods: List<Food>, planType: MealPlan2)
    suspend fun updateRecentFoods(foods: List<Food>, planType: MealPlan2)
    suspend fun createFood(food: Food): Food
    suspend fun updateFood(food: Food): Food
    suspend fun getRestaurantFoods(restaurantId: String): Restaurant
}
