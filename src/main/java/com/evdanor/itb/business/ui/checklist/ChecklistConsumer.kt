package com.evdanor.itb.business.ui.checklist

import androidx.lifecycle.Observer
import com.evdanor.itb.business.ui.tracker.CreateFoodOldFragment
import com.evdanor.itb.business.ui.tracker.MacroInputConsumer
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NumberUtil

/**
 * The old forms' user observers. Kind 15, the calculators: the first user gives them a new food of
 * that user (unless one was restored) and its points show. Kind 17, the old food form: each user
 * rebuilds the form's food, a copy of the food it was opened with (given a serving when it has
 * none) or a new food of that user, and fills every field from it.
 */
class ChecklistConsumer(private val fragment: Any, val kind: Int) : Observer<User> {
    override fun onChanged(value: User) {
        when (kind) {
            15 -> MacroInputConsumer.showPoints(fragment, value, MacroInputConsumer.foodOf(fragment, value))
            else -> fillFoodForm(fragment as CreateFoodOldFragment, value)
        }
    }

    private fun fillFoodForm(fragment: CreateFoodOldFragment, value: User) {
        val food = fragment.initialFood?.let { Food.createFoodFromOther(it).apply { generateDefaultServing() } }
            ?: Food.createFood(value)
        fragment.food = food
        fragment.nameLayout.setText(food.name)
        fragment.descriptionLayout.setText(food.description)
        fragment.bitesLayout.setText(NumberUtil.format(food.bites))
        fragment.caloriesLayout.setText(NumberUtil.format(food.calories))
        fragment.totalFatLayout.setText(NumberUtil.format(food.totalFat))
        fragment.satFatLayout.setText(NumberUtil.format(food.satFat))
        fragment.carbsLayout.setText(NumberUtil.format(food.carbs))
        fragment.fibersLayout.setText(NumberUtil.format(food.fiber))
        fragment.sugarLayout.setText(NumberUtil.format(food.sugar))
        fragment.proteinLayout.setText(NumberUtil.format(food.protein))
        fragment.sodiumLayout.setText(NumberUtil.format(food.sodium))
        fragment.cholesterolLayout.setText(NumberUtil.format(food.cholesterol))
        fragment.zeroSwitch.isChecked = food.isZero
        fragment.servingValueView.text = food.servingDescription()
        fragment.billingSwitch.isChecked = food.servingPerContainer >= 1
        fragment.favoriteButton.isSelected = food.isFavorite
    }
}
