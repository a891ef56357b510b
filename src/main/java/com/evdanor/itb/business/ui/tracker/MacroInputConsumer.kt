package com.evdanor.itb.business.ui.tracker

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NumberUtil
import com.evdanor.itb.common.utils.PointsCalculator
import io.reactivex.functions.Consumer

/**
 * The old calculator's field streams: the typed number becomes the food's nutrient of [field]
 * (0 calories, 1 total fat, 2 saturated fat, 3 carbs, 4 fiber, 5 sugar, 6 protein, the fields'
 * order) and the food's points under the user's plan show again.
 */
class MacroInputConsumer(private val fragment: CalculatorFragment, private val user: User, private val field: Int) :
    Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        val food = fragment.food ?: Food.createFood(user).also { fragment.food = it }
        val value = NumberUtil.parseDouble(text.toString())
        when (field) {
            0 -> food.calories = value
            1 -> food.totalFat = value
            2 -> food.satFat = value
            3 -> food.carbs = value
            4 -> food.fiber = value
            5 -> food.sugar = value
            else -> food.protein = value
        }
        showPoints(fragment, user, food)
    }

    companion object {
        /** The food's points under the user's plan, as the screen's header shows them. */
        fun showPoints(fragment: CalculatorFragment, user: User, food: Food) {
            fragment.foodPointsView.text =
                PointsCalculator.formatPoints(true, PointsCalculator.getFoodPoints(food, user.lossPlan))
        }
    }
}
