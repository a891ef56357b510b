package onboarding

import com.evdanor.itb.common.db.entities.Food

/** A tap on a first-food chip, with the chip's selected state after the tap. */
fun interface FoodTagListener {
    fun onClick(food: Food, isSelected: Boolean)
}
