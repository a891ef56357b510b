/*
 * Saves a meal plan in stages. The plan's foods, custom recipes, Spoonacular recipes and custom
 * foods are stored one after another, and then the plan and its items are written. Each stage
 * starts only after the previous one emits. An OnError result is rethrown as ErrorException, so
 * the remaining stages are skipped. At the end, onErrorReturn passes any error through
 * Transform(3), so the returned Observable emits a value instead of failing.
 */
package app.callbacks4

import app.db.dao.MealPlanDao
import io.reactivex.Observable
import com.evdanor.itb.common.db.ITrackBitesDB
import transform.Transform

class SaveMealPlanUseCase(
    private val db: ITrackBitesDB,
    val mealPlanDao: MealPlanDao,
    private val saveFoodsUseCase: FoodRepository,
    private val saveRecipesUseCase: RecipeSource,
    private val saveSpoonacularRecipesUseCase: SpoonacularSource,
) {
    /**
     * The value emitted on success is whatever db.runInTransaction returns for
     * SaveMealPlanCallable.
     */
    fun saveMealPlan(request: SaveMealPlanRequest): Observable<Any> {
        val mealPlan = request.mealPlan
        // If insertFoods emits more than one value, concatMap runs each following stage once per
        // value, in order.
        return saveFoodsUseCase
            .insertFoods(
                FoodSyncRequest(
                    request.userId,
                    mealPlan.foods.map { it.food },
                ),
            )
            // Stop the chain when the previous save failed
            .concatMap { result -> if (result is OnError) Observable.error<Any>(ErrorException(result.error.code, result.error.message, result.error.cause)) else Observable.just<Any>(result) }
            .concatMap {
                // fromCallable defers the DAO insert until this stage is reached; an exception
                // thrown here skips straight to onErrorReturn.
                Observable.fromCallable<Any> {
                    val recipes = request.mealPlan.customRecipes.map { it.recipe }
                    saveRecipesUseCase.recipeDao.insertRecipes(recipes)
                    OnSuccess(recipes)
                }
            }
            .concatMap { result -> if (result is OnError) Observable.error<Any>(ErrorException(result.error.code, result.error.message, result.error.cause)) else Observable.just<Any>(result) }
            .concatMap {
                Observable.fromCallable<Any> {
                    // Each plan recipe is mapped to its spoonacularRecipe, and the whole list is
                    // stored through the Spoonacular DAO.
                    val recipes = request.mealPlan.recipes.map { it.spoonacularRecipe }
                    saveSpoonacularRecipesUseCase.spoonacularDao.insertList(recipes)
                    OnSuccess(recipes)
                }
            }
            .concatMap { result -> if (result is OnError) Observable.error<Any>(ErrorException(result.error.code, result.error.message, result.error.cause)) else Observable.just<Any>(result) }
            .concatMap {
                // Custom foods are saved through the same insertFoods path and user id as the
                // plan's foods.
                saveFoodsUseCase.insertFoods(
                    FoodSyncRequest(
                        request.userId,
                        request.mealPlan.customFoods.map { it.food },
                    ),
                )
            }
            .concatMap { result -> if (result is OnError) Observable.error<Any>(ErrorException(result.error.code, result.error.message, result.error.cause)) else Observable.just<Any>(result) }
            .map {
                // mealPlan is the same object as request.mealPlan, and overrideLocalStartDate
                // becomes the callable's keepStartDate.
                db.runInTransaction(
                    SaveMealPlanCallable(
                        this,
                        request,
                        mealPlan,
                        request.overrideLocalStartDate,
                    ),
                )
            }
            .onErrorReturn { Transform(3)(it) }
    }
}
