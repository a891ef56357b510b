package app.callbacks4

import app.db.dao.MealPlanDao
import bf.q_2
import com.evdanor.itb.common.db.ITrackBitesDB

class SaveMealPlanUseCase(
    private val db: ITrackBitesDB,
    val mealPlanDao: MealPlanDao,
    private val saveFoodsUseCase: FoodRepository,
    private val saveRecipesUseCase: RecipeSource,
    private val saveSpoonacularRecipesUseCase: SpoonacularSource,
) {
    /**
     * Order: foods, custom recipes, recipes, custom foods, then the plan. An Error from any step
     * skips the rest, and every failure is returned as an Error value.
     */
    fun saveMealPlan(request: SaveMealPlanRequest): q_2<Any> {
        val mealPlan = request.mealPlan
        return saveFoodsUseCase
            .saveFood(
                FoodSyncRequest(
                    request.userId,
                    mealPlan.foods.map { it.food },
                ),
            )
            // Stop the chain when the previous save failed
            .concatMap { result -> if (result is Error) q_2.error<Any>(result) else q_2.just<Any>(result) }
            .concatMap {
                // A throwing insert inside fromCallable becomes an error, so the steps after it do
                // not run.
                q_2.fromCallable<Any> {
                    val recipes = request.mealPlan.customRecipes.map { it.recipe }
                    saveRecipesUseCase.recipeDao.insertAll(recipes)
                    Success(recipes)
                }
            }
            .concatMap { result -> if (result is Error) q_2.error<Any>(result) else q_2.just<Any>(result) }
            .concatMap {
                q_2.fromCallable<Any> {
                    val recipes = request.mealPlan.recipes.map { it.recipe }
                    saveSpoonacularRecipesUseCase.spoonacularDao.insertAll(recipes)
                    Success(recipes)
                }
            }
            .concatMap { result -> if (result is Error) q_2.error<Any>(result) else q_2.just<Any>(result) }
            .concatMap {
                saveFoodsUseCase.saveFood(
                    FoodSyncRequest(
                        request.userId,
                        request.mealPlan.customFoods.map { it.food },
                    ),
                )
            }
            .concatMap { result -> if (result is Error) q_2.error<Any>(result) else q_2.just<Any>(result) }
            .map {
                // The delete and all inserts share one transaction. Here mealPlan is
                // request.mealPlan, so both plans in the callable are the same object.
                db.runInTransaction(
                    SaveMealPlanCallable(
                        this,
                        request,
                        mealPlan,
                        request.overrideLocalStartDate,
                    ),
                )
            }
            .onErrorReturn { Error(it) }
    }
}
