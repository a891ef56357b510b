package com.evdanor.itb.business.ui.tracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.observeIntoNewLiveData
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.ItemType
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.ext.toLiveData
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import storage.local.DatabaseProvider
import java.util.concurrent.atomic.AtomicReference

/**
 * The food pickers' shared state: the signed-in user and, when the pickers fill a meal plan, the
 * plan, meal and day that a picked recipe goes into (stored in the plan's MealPlanItem rows).
 */
class FoodStoreViewModel(
    private val mealPlanRepository: MealPlanRepository,
    private val userRepository: UserRepository,
    private val foodRepository: FoodRepository,
    private val recipeRepository: RecipeRepository,
) : BaseViewModel() {

    val cachedUser: User?
        get() = userRepository.getCachedUser()

    val mealPlanId = AtomicReference<String?>()
    val mealType = MutableLiveData<MealType>()
    val mealPlanDay = MutableLiveData<Int>()

    /** The meal detail sheet's meal: the pickers it opens fill the same plan, meal and day. */
    fun setupArguments(day: Int, meal: MealType, planId: String) {
        mealPlanDay.value = day
        mealType.value = meal
        mealPlanId.set(planId)
    }

    /** The plan of [setupArguments] from the server (the stored copy when offline), for the sheet's items. */
    val mealPlanItems: Observable<MealPlan>
        get() = Observable.defer { mealPlanRepository.fetchMealPlan(mealPlanId.get()) }.subscribeOn(Schedulers.io())

    /** The signed-in user, whose loss plan and decimals count the sheet's points. */
    val mealDetails: LiveData<User> = userRepository.observeUser().toLiveData()

    /** A food taken out of the sheet's meal of the plan. */
    fun removeFood(food: Food): LiveData<Resource<Unit>> =
        Observable.fromCallable {
            DatabaseProvider.get().openHelper.writableDatabase.delete("MealPlanItem",
                "mealPlanId = ? AND itemId = ? AND itemType IN (?, ?) AND day = ? AND meal = ?",
                arrayOf(mealPlanId.get() ?: "", food.id, ItemType.FOOD, ItemType.CUSTOM_FOOD, mealPlanDay.value ?: 0,
                    (mealType.value ?: MealType.NONE).ordinal))
            Unit
        }.subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)

    private fun itemType(isCustom: Boolean) = if (isCustom) ItemType.RECIPE else ItemType.SPOONACULAR_RECIPE

    fun isRecipeInMealPlan(recipeId: String, isCustom: Boolean): LiveData<Resource<Boolean>> =
        Observable.fromCallable {
            val dao = DatabaseProvider.get().mealPlanDao()
            dao.findItem(mealPlanId.get() ?: "", itemType(isCustom), recipeId, mealType.value ?: MealType.NONE, mealPlanDay.value ?: 0)
                .map { true }.defaultIfEmpty(false).blockingGet()
        }.subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)

    fun addRecipeToMealPlan(recipe: SpoonacularRecipe, servingSize: String, servingQuantity: Double): LiveData<Resource<Unit>> =
        Observable.fromCallable {
            runBlocking {
                mealPlanRepository.addMealPlanItems(listOf(MealPlanItem(mealPlanId.get() ?: "", recipe.id, ItemType.SPOONACULAR_RECIPE,
                    mealPlanDay.value ?: 0, mealType.value ?: MealType.NONE, servingSize, servingQuantity)))
            }
            Unit
        }.subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)

    fun removeRecipeFromMealPlan(recipeId: String, isCustom: Boolean): LiveData<Resource<Unit>> =
        Observable.fromCallable {
            DatabaseProvider.get().openHelper.writableDatabase.delete("MealPlanItem",
                "mealPlanId = ? AND itemId = ? AND itemType = ? AND day = ? AND meal = ?",
                arrayOf(mealPlanId.get() ?: "", recipeId, itemType(isCustom), mealPlanDay.value ?: 0,
                    (mealType.value ?: MealType.NONE).ordinal))
            Unit
        }.subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)

    /** The food picker tabs' multi-choice save: the checked foods and recipes added to the meal of the plan. */
    fun saveItems(foods: List<Food>, recipes: List<Recipe>): LiveData<Resource<Boolean>> =
        Observable.fromCallable {
            val planId = mealPlanId.get() ?: ""
            val day = mealPlanDay.value ?: 0
            val meal = mealType.value ?: MealType.NONE
            runBlocking {
                mealPlanRepository.addMealPlanItems(foods.map {
                    MealPlanItem(planId, it.id, it.sourceType?.let(ItemType::fromSourceType) ?: ItemType.FOOD, day, meal,
                        it.servingSize ?: "", it.servingQuantity)
                } + recipes.map { MealPlanItem(planId, it.id, ItemType.RECIPE, day, meal, "serving", 1.0) })
            }
            true
        }.subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)
}
