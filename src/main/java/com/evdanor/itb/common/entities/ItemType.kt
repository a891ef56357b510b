/*
 * Defines int constants, kept only in source, for the kinds of item a meal plan can hold, so lint
 * can check them through IntDef.
 */
package com.evdanor.itb.common.entities

import androidx.annotation.IntDef
import com.evdanor.itb.common.db.enums.FoodSource
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ItemType.RECIPE,
    ItemType.FOOD,
    ItemType.SPOONACULAR_RECIPE,
    ItemType.CUSTOM_FOOD
)
annotation class ItemType {
    companion object {
        const val RECIPE = 0
        const val FOOD = 1
        const val SPOONACULAR_RECIPE = 2
        const val CUSTOM_FOOD = 3

        /**
         * Only CUSTOM maps to CUSTOM_FOOD; every other source falls through to FOOD, so this never
         * returns a recipe kind.
         */
        fun fromSourceType(type: FoodSource) = when (type) {
            FoodSource.CUSTOM -> CUSTOM_FOOD
            else -> FOOD
        }
    }
}
