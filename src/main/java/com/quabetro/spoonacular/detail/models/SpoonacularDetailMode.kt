package com.quabetro.spoonacular.detail.models

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.SpoonacularWithServings
import kotlinx.parcelize.Parcelize

/**
 * How a hub recipe's detail screen was opened (by id, from the hub, from a tracked item, from a meal
 * plan, to add to a plan or to a recipe), with the screen it came from. The kinds with a creator in
 * this package write themselves in the order it reads (an absent source as "").
 */
sealed class SpoonacularDetailMode : Parcelable {
    abstract val source: String?

    @Parcelize
    class ById(val spoonacularId: String, override val source: String?) : SpoonacularDetailMode()

    class Spoonacular(val recipe: SpoonacularRecipe, override val source: String? = null) : SpoonacularDetailMode() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(recipe, flags)
            dest.writeString(source ?: "")
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Spoonacular> = SpoonacularCreator()
        }
    }

    class FromTrackerItem(val trackerItem: TrackerItem, override val source: String?) : SpoonacularDetailMode() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(trackerItem, flags)
            dest.writeString(source ?: "")
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromTrackerItem> = FromTrackerItemCreator()
        }
    }

    class FromMealPlanEdit(
        val servingsRecipe: SpoonacularWithServings,
        val mealPlan: MealPlanData,
        override val source: String?,
    ) : SpoonacularDetailMode() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(servingsRecipe, flags)
            dest.writeParcelable(mealPlan, flags)
            dest.writeString(source ?: "")
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromMealPlanEdit> = FromMealPlanEditCreator()
        }
    }

    class SpoonacularFromMealPlan(
        val recipe: SpoonacularRecipe,
        val mealType: MealType,
        override val source: String?,
    ) : SpoonacularDetailMode() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(recipe, flags)
            dest.writeString(mealType.name)
            dest.writeString(source ?: "")
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpoonacularFromMealPlan> = SpoonacularFromMealPlanCreator()
        }
    }

    @Parcelize
    class AddToMealPlan(val recipe: SpoonacularRecipe, val mealPlan: MealPlanData, override val source: String?) :
        SpoonacularDetailMode()

    @Parcelize
    class AddToRecipe(val recipe: SpoonacularRecipe, val isEditing: Boolean, override val source: String?) :
        SpoonacularDetailMode() {
        val editing: Boolean get() = isEditing
    }
}
