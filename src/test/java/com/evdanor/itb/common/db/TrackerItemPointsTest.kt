package com.evdanor.itb.common.db

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.RecipeIngredientType
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The points a food is logged with, as TrackerItem.createTrackerItemForFood works them out. */
@RunWith(RobolectricTestRunner::class)
class TrackerItemPointsTest {

    private fun log(food: Food, plan: MealPlan2): TrackerItem {
        val user = User().apply { id = "u1"; lossPlan = plan }
        return TrackerItem.createTrackerItemForFood(DateTime(2026, 1, 5, 12, 0), user, food)
    }

    @Test
    fun storedPointsFollowTheChosenVolume() {
        // 4 points per cup; 4 tbsp is a quarter cup.
        val food = Food().apply {
            id = "f1"; name = "Oats"; servingSize = "cup"; servingQuantity = 1.0; smartPoints = 4.0
            tempServingSize = "tbsp"; tempServingQuantity = 4.0
        }
        val item = log(food, MealPlan2.SUGAR_SMART)
        assertEquals(1.0, item.points, 1e-4)
        assertEquals("tbsp", item.servingSize)
    }

    @Test
    fun pointsWithoutStoredValueComeFromNutritionThroughGramWeight() {
        // One 50 g serving: 100 kcal, 6 g fat, 10 g fiber. 100 g doubles it:
        // 12 / 12 + 200 / 50 - min(20, 4) / 5 = 4.2.
        val food = Food().apply {
            id = "f2"; servingSize = "servings"; servingQuantity = 1.0; servingWeightGrams = 50.0
            calories = 100.0; totalFat = 6.0; fiber = 10.0
            tempServingSize = "grams"; tempServingQuantity = 100.0
        }
        assertEquals(4.2, log(food, MealPlan2.CONQUER_CRAVINGS).points, 1e-6)
    }

    @Test
    fun zeroFoodsAreFreeOnlyOnBitesPlans() {
        val food = Food().apply {
            id = "f3"; servingSize = "servings"; servingQuantity = 1.0; calories = 80.0; isZero = true
        }
        assertEquals(0.0, log(food, MealPlan2.SUGAR_SMART).points, 0.0)
        assertEquals(80.0, log(food.copy(), MealPlan2.CALORIE_COMMAND).points, 1e-6)
    }

    @Test
    fun aLoggedRecipeServingIsOneShareOfTheWhole() {
        // One ingredient: 800 kcal and 8 points for the whole 4-serving recipe.
        val cheese = IngredientFood().apply {
            id = "f4"; servingSize = "servings"; servingQuantity = 1.0; calories = 800.0; smartPoints = 8.0
            amountServingSize = "servings"; amount = 1.0
        }
        val recipe = Recipe().apply {
            id = "r1"; name = "Pie"; servings = 4; ingredients = listOf(RecipeIngredientType.Food(cheese))
        }
        val user = User().apply { id = "u1"; lossPlan = MealPlan2.SUGAR_SMART }
        val item = TrackerItem.createTrackerItemForRecipe(DateTime(2026, 1, 5, 12, 0), user, recipe)
        assertEquals(2.0, item.points, 1e-6)
        assertEquals(200.0, item.calories, 1e-6)
    }
}
