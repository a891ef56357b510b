/*
 * Rebuilds a SpoonacularFromMealPlan mode from a Parcel: a SpoonacularRecipe, then a meal type,
 * then a string, read in that order. The meal type is stored as its enum constant name.
 * MealType.valueOf throws IllegalArgumentException if that name matches no constant, and a null
 * string fails the !! check first.
 */
package com.quabetro.spoonacular.detail.models

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.MealType

class SpoonacularFromMealPlanCreator :
    Parcelable.Creator<SpoonacularDetailMode.SpoonacularFromMealPlan> {
    override fun createFromParcel(parcel: Parcel): SpoonacularDetailMode.SpoonacularFromMealPlan {
        return SpoonacularDetailMode.SpoonacularFromMealPlan(
            parcel.readParcelable<SpoonacularRecipe>(
                SpoonacularDetailMode.SpoonacularFromMealPlan::class.java.classLoader
            )!!,
            MealType.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<SpoonacularDetailMode.SpoonacularFromMealPlan?> {
        return arrayOfNulls(size)
    }
}
