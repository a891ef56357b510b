package foodmodel

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2

/** The food a detail screen shows, with the user's plan and decimals setting its points are shown in. */
data class FoodHolder(val food: Food, val lossPlan: MealPlan2, val useDecimals: Boolean)
