package com.evdanor.itb.business.ui.tracker

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NumberUtil
import com.evdanor.itb.common.utils.PointsCalculator
import io.reactivex.functions.Consumer

/**
 * The old calculators' field streams ([CalculatorFragment], [CalculatorOldFragment]): the typed
 * number becomes the food's nutrient of [field] (0 calories, 1 total fat, 2 saturated fat, 3 carbs,
 * 4 fiber, 5 sugar, 6 protein, the fields' order) and the food's points under the user's plan show again.
 */
class MacroInputConsumer(private val fragment: Any, private val user: User, private val field: Int) :
    Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        val food = foodOf(fragment, user)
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
        /** The calculator's food, a new food of the user until one is typed or restored. */
        fun foodOf(fragment: Any, user: User): Food = when (fragment) {
            is CalculatorFragment -> fragment.food ?: Food.createFood(user).also { fragment.food = it }
            else -> (fragment as CalculatorOldFragment).food ?: Food.createFood(user).also { fragment.food = it }
        }

        /** The food's points under the user's plan, as the screen's header shows them. */
        fun showPoints(fragment: Any, user: User, food: Food) {
            val pointsView = if (fragment is CalculatorFragment) fragment.foodPointsView else (fragment as CalculatorOldFragment).foodPointsText
            pointsView.text = PointsCalculator.formatPoints(true, PointsCalculator.getFoodPoints(food, user.lossPlan))
        }
    }
}
