package com.quabetro.search.createrecipe

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType
import com.quabetro.search.fooddetail.FoodDetailMode

/**
 * How the create-recipe screen was opened: a new recipe (for a meal type, from a meal plan, from a
 * voice entry or as another recipe's ingredient) or an edit of a stored one. Each kind is written
 * to a parcel in the order its creator reads it.
 */
sealed class CreateRecipeMode : Parcelable {
    override fun describeContents(): Int = 0

    class Create(val mealType: MealType = MealType.BREAKFAST) : CreateRecipeMode() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(mealType.name)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Create> = CreateModeCreator
        }
    }

    class Edit(val recipe: Recipe) : CreateRecipeMode() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(recipe, flags)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Edit> = EditModeCreator()
        }
    }

    class CreateFromMealPlan(val mealType: MealType, val mealPlanData: MealPlanData) : CreateRecipeMode() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mealType.name)
            dest.writeParcelable(mealPlanData, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateFromMealPlan> = CreateFromMealPlanCreator
        }
    }

    class CreateFromVoice(val trackerItem: TrackerItem, val voiceFlow: FoodDetailMode) : CreateRecipeMode() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(trackerItem, flags)
            dest.writeString(voiceFlow.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateFromVoice> = CreateFromVoiceCreator
        }
    }

    object CreateFromCustomRecipe : CreateRecipeMode() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<CreateFromCustomRecipe> = CreateFromCustomRecipeCreator
    }
}
