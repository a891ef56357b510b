/*
 * Analytics event for tracking a food or recipe, with source, method, tracker item and secondary
 * metric.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.SecondaryMetric

data class FoodTracked(
        val recipe: Recipe? = null,
        val spoonacularRecipe: SpoonacularRecipe?,
        val food: Food? = null,
        val numberSelected: Int? = null,
        val source: String?,
        val method: String?,
        val trackerItem: TrackerItem?,
        val foodCategory: String?,
        val trackUnit: String? = food?.servingSize,
        val secondaryMetric: SecondaryMetric,
) : AnalyticsEvent()
