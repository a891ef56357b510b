/*
 * Describes, as one parcelable value, which path opened the food detail screen and the data that
 * path brings; each variant holds only its own fields, so a screen can be handed one object and
 * branch on its type.
 */
package com.quabetro.search.fooddetail

import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.ServingInfo
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when expression over it must handle all eight variants.
 */
sealed interface FoodDetailFlow : Parcelable {
    /**
     * Defaults are computed when the object is built; a parcelled copy keeps those values rather
     * than taking new ones.
     */
    @Parcelize
    data class Standard(
        val food: Food,
        val date: LocalDateTime = LocalDateTime.now(),
        val trackerType: DiaryEntryType = DiaryEntryType.instanceFromHour(),
    ) : FoodDetailFlow

    /**
     * Fully qualified because the simple name TrackerItem here means the nested variant below.
     */
    @Parcelize
    data class VoiceSearch(
        val food: Food,
        val trackerItem: com.evdanor.itb.common.db.entities.TrackerItem?,
        val voiceFlow: FoodDetailMode,
    ) : FoodDetailFlow

    @Parcelize
    data class TrackerItem(
        val trackerItem: com.evdanor.itb.common.db.entities.TrackerItem,
        val food: Food?,
    ) : FoodDetailFlow

    /**
     * Carries FoodWithServings, unlike the other variants, which carry Food.
     */
    @Parcelize
    data class EditFromMealPlan(
        val food: FoodWithServings,
        val trackerType: DiaryEntryType,
        val servingInfo: ServingInfo,
        val mealPlanData: MealPlanData,
    ) : FoodDetailFlow

    @Parcelize
    data class AddToMealPlan(
        val food: Food,
        val trackerType: DiaryEntryType,
        val servingInfo: ServingInfo,
        val mealPlanData: MealPlanData,
    ) : FoodDetailFlow

    @Parcelize
    data class MealPlanView(
        val food: Food,
        val trackerType: DiaryEntryType,
        val servingInfo: ServingInfo,
    ) : FoodDetailFlow

    @Parcelize
    data class AddToRecipe(
        val food: Food,
        val isEditing: Boolean,
    ) : FoodDetailFlow

    @Parcelize
    data class RecipeView(
        val food: Food,
        val trackerType: DiaryEntryType,
    ) : FoodDetailFlow
}
