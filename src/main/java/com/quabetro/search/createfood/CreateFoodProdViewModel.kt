/*
 * Builds, saves and scores a user-created food from the create-food form. saveFood checks macros
 * if asked, then picks or creates a Food based on `mode`. It fills the Food from one view-state
 * snapshot plus the numeric `nutrition` field, saves it through FoodRepository, and sends any
 * failure to errorChannel. pointsForServingSize decides the points for the form: zero, a typed
 * override, or a score from `nutrition` under the user's loss plan. updateServingInfo and
 * updateTrackPoints turn that number into the trackPoints text. The saved numbers come from
 * `nutrition`, not from the form strings, so `nutrition` has to be up to date before saveFood
 * runs.
 */
package com.quabetro.search.createfood

import user.UserProvider
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.IngredientSource
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.NutritionalInfo
import app.foodlog.EditableNutrition
import app.util5.formatLossPlanValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lossplan.pointsUnitRes
import logging.Logger
import com.evdanor.itb.common.utils.NutritionHelper.roundToScale as roundTo
import com.evdanor.itb.business.repository.FoodRepository
import java.util.UUID

class CreateFoodProdViewModel(
    val userProvider: UserProvider,
    val foodRepository: FoodRepository,
    val resourceFetcher: AndroidToaster,
) : CreateFoodViewModel() {
    /**
     * Holds the numeric values that are saved and scored. It is separate from the
     * EditableNutrition strings in the view state, which only the macro check reads.
     */
    var nutrition = NutritionalInfo()
    /**
     * Decides which Food saveFood writes: a new one with a random id, or the food carried by an
     * editing mode.
     */
    var mode: CreateFoodMode = CreateFoodMode.Create()

    override suspend fun saveFood(
        validateMacros: Boolean,// Validation requires macros to be present
        onMissingMacros: () -> Unit,
        onSaved: (Food) -> Unit,
    ) {
        // The macro check runs only when validateMacros is true and the user's secondary metric
        // includes macros. A null user skips it. If protein, fat or carbs is an empty string,
        // saving stops before any Food is built: onMissingMacros is called and onSaved is not.
        if (validateMacros && (userProvider.currentUser()?.secondaryMetric == SecondaryMetric.MACROS ||
                    userProvider.currentUser()?.secondaryMetric == SecondaryMetric.CALORIES_AND_MACROS)
        ) {
            with(stateFlow.value.nutrition) {
                if (protein.isEmpty() || totalFat.isEmpty() || carbs.isEmpty()) {
                    onMissingMacros()
                    return
                }
            }
        }

        // Capturing `mode` into a local allows smart casts. Editing reuses mode.food and keeps its
        // id. EditingFromCalculator gives the passed-in food a new id in place. An unknown mode
        // throws outside the try below, so the exception reaches the caller and is not sent to
        // errorChannel.
        var food = when (val mode = mode) {
            is CreateFoodMode.Create -> Food().apply {
                id = UUID.randomUUID().toString()
            }
            is CreateFoodMode.Editing -> mode.food
            is CreateFoodMode.CreateFromCustomRecipe -> Food().apply {
                id = UUID.randomUUID().toString()
            }
            is CreateFoodMode.CreateFromMealPlan -> Food().apply {
                id = UUID.randomUUID().toString()
            }
            is CreateFoodMode.CreateFromVoice -> Food().apply {
                id = UUID.randomUUID().toString()
            }
            is CreateFoodMode.EditingFromCalculator -> mode.food.apply {
                id = UUID.randomUUID().toString()
            }
            is CreateFoodMode.UPC -> Food().apply {
                id = UUID.randomUUID().toString()
                // UPC values are read when saving. They are null if no product has been posted to
                // upcProductFlow.
                brand = upcProductState.value?.brand
                nutritionId = upcProductState.value?.code
            }
            else -> throw IllegalStateException("Missing Mode not implemented")
        }

        val viewState = stateFlow.value

        food = food.apply {
            name = viewState.name
            description = viewState.description
            foodType = FoodType.CUSTOM
            sourceType = FoodSource.CUSTOM
            source = IngredientSource.CUSTOM
            servingQuantity = viewState.trackServingInfo.servingQuantity
            servingSize = viewState.trackServingInfo.servingSize
            // Nutrients missing from `nutrition` are stored as 0.0.
            calories = nutrition.calories?.toDouble() ?: 0.0
            carbs = nutrition.carbs?.toDouble() ?: 0.0
            protein = nutrition.protein?.toDouble() ?: 0.0
            totalFat = nutrition.totalFat?.toDouble() ?: 0.0
            satFat = nutrition.satFat?.toDouble() ?: 0.0
            sugar = nutrition.sugar?.toDouble() ?: 0.0
            cholesterol = nutrition.cholesterol?.toDouble() ?: 0.0
            fiber = nutrition.fiber?.toDouble() ?: 0.0
            sodium = nutrition.sodium?.toDouble() ?: 0.0
            userId = userProvider.currentUser()?.id
            isZero = viewState.isZeroBites
            isSynced = false


            // Only the points field for viewState.userLossPlan receives the override. An empty or
            // non-numeric override stores null, and the keto and calorie plans write no points.
            // populateFromFood reads the override by getLossPlan() instead.
            when (viewState.userLossPlan) {
                MealPlan2.CONQUER_CRAVINGS -> classicPoints = viewState.overrideBitesValue.toDoubleOrNull()
                MealPlan2.CARB_CONSCIOUS -> plusPoints = viewState.overrideBitesValue.toDoubleOrNull()
                MealPlan2.SUGAR_SMART -> smartPoints = viewState.overrideBitesValue.toDoubleOrNull()
                MealPlan2.BETTER_BALANCE -> flexPoints = viewState.overrideBitesValue.toDoubleOrNull()
                MealPlan2.QUABETRO_FRESH -> freshPoints = viewState.overrideBitesValue.toDoubleOrNull()
                MealPlan2.KEEPING_KETO,
                MealPlan2.CALORIE_COMMAND -> Unit
            }
        }

        // If saveFoods throws, the error is logged and sent to errorChannel, and onSaved does not
        // run. errorChannel is a rendezvous channel, so send suspends until a collector of errors
        // receives the message.
        try {
            foodRepository.saveFoods(listOf(food))

            // This checks the `mode` property again after the save, not the local captured above.
            if (mode is CreateFoodMode.UPC) {
                // A failed UPC upload is reported, but the locally saved food is still passed on
                try {
                    // On success, the food returned by the repository replaces the local one and
                    // is what onSaved receives.
                    food = foodRepository.updateFood(food)
                } catch (e: Exception) {
                    Logger.error(ErrorHandler.handleException(e))
                    errorChannel.send(e.localizedMessage ?: e.toString())
                }
            }

            onSaved(food)
        } catch (e: Exception) {
            Logger.error(e)
            errorChannel.send(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * Stores the new serving info and rebuilds trackPoints as the formatted points, a space, and
     * the plan's unit string.
     */
    override fun updateServingInfo(info: ServingInfo) {
        val viewState = stateFlow.value
        val value = pointsForServingSize(info)
        updateViewState(
            viewState.copy(
                trackServingInfo = info,
                trackPoints = formatLossPlanValue(
                    points = value,
                    lossPlan = getLossPlan(),
                    isUseDecimal = userProvider.currentUser()?.isUseDecimals == true
                ) + " " + resourceFetcher.getString(getLossPlan().pointsUnitRes())
            )
        )
    }

    /**
     * The checks run in order. For example, with isZeroBites false, the section shown and an
     * override of "3.5", the result is 3.5. An override of "abc" falls through to the nutrition
     * score. isZeroBites on a plan that is not a bites plan is ignored, and the override check
     * runs next.
     */
    override fun pointsForServingSize(servingInfo: ServingInfo): Double {
        val viewState = stateFlow.value
        val overrideValue = viewState.overrideBitesValue.toDoubleOrNull()
        return if (viewState.isZeroBites && getLossPlan().isBitesPlan) {
            0.0
        } else if (viewState.showOverrideBitesSection && viewState.overrideBitesValue.isNotEmpty() && overrideValue != null) {
            overrideValue
        } else {
            nutrition.scoreFor(getLossPlan(), false)
        }
    }

    /**
     * Each collector runs in viewModelScope, so all of them stop when the view model is cleared.
     */
    init {
        val updateMissingMacroData = MutableStateFlow(MissingMacroData())
        viewModelScope.launch {
            CreateFoodProdObserver(
                viewModel = this@CreateFoodProdViewModel,
            ).observe()
        }

        viewModelScope.launch {
            ObserveStateCoroutine(
                viewModel = this@CreateFoodProdViewModel,
            ).run()
        }

        viewModelScope.launch {
            CreateFoodProdCollector(
                viewModel = this@CreateFoodProdViewModel,
            ).collect()
        }

        viewModelScope.launch {
            ObserveZeroBitesFlowLambda(
                viewModel = this@CreateFoodProdViewModel,
            )(this)
        }

        viewModelScope.launch {
            collect()
        }
    }

    // Fills the form from an existing food, values rounded to two decimals
    fun populateFromFood(food: Food) {
        // Null name and description become "", and a null serving size becomes "servings". This
        // writes viewState directly and does not call updateViewState. The override text is empty
        // for the keto and calorie plans or when the food has no value for the current plan.
        val state = viewState.value
        viewState.value = state.copy(
            name = food.name ?: "",
            description = food.description ?: "",
            trackServingInfo = ServingInfo(food.servingQuantity, food.servingSize ?: "servings"),
            nutrition = EditableNutrition(
                roundTo(food.calories, 2).toString(),
                roundTo(food.totalFat, 2).toString(),
                roundTo(food.satFat, 2).toString(),
                roundTo(food.carbs, 2).toString(),
                roundTo(food.fiber, 2).toString(),
                roundTo(food.sugar, 2).toString(),
                roundTo(food.protein, 2).toString(),
                roundTo(food.sodium, 2).toString(),
                roundTo(food.cholesterol, 2).toString(),
            ),
            isZeroBites = food.isZero,
            overrideBitesValue = when (getLossPlan()) {
                MealPlan2.CONQUER_CRAVINGS -> food.classicPoints?.let { roundTo(it, 2).toString() } ?: ""
                MealPlan2.CARB_CONSCIOUS -> food.plusPoints?.let { roundTo(it, 2).toString() } ?: ""
                MealPlan2.SUGAR_SMART -> food.smartPoints?.let { roundTo(it, 2).toString() } ?: ""
                MealPlan2.BETTER_BALANCE -> food.flexPoints?.let { roundTo(it, 2).toString() } ?: ""
                MealPlan2.QUABETRO_FRESH -> food.freshPoints?.let { roundTo(it, 2).toString() } ?: ""
                else -> ""
            },
        )
    }

    /**
     * Recomputes trackPoints for the serving info already in the state. The formatting matches
     * updateServingInfo.
     */
    fun updateTrackPoints() {
        val state = viewState.value
        val value = pointsForServingSize(state.trackServingInfo)
        viewState.value = state.copy(
            trackPoints = formatLossPlanValue(
                points = value,
                lossPlan = getLossPlan(),
                isUseDecimal = userProvider.currentUser()?.isUseDecimals == true
            ) + " " + resourceFetcher.getString(getLossPlan().pointsUnitRes())
        )
    }

    private fun getLossPlan(): MealPlan2 {
        // With no current user, the plan falls back to CONQUER_CRAVINGS.
        return userProvider.currentUser()?.lossPlan ?: MealPlan2.CONQUER_CRAVINGS
    }

}
