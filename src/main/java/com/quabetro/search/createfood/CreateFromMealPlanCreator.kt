/*
 * Rebuilds the meal-plan create mode from a parcel, reading a meal type name before a meal plan to
 * match the write order.
 */
package com.quabetro.search.createfood

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType

class CreateFromMealPlanCreator : Parcelable.Creator<CreateFoodMode.CreateFromMealPlan> {
    override fun createFromParcel(parcel: Parcel): CreateFoodMode.CreateFromMealPlan {
        // Fails with an exception if either value is null or if the name matches no MealType.
        return CreateFoodMode.CreateFromMealPlan(
            MealType.valueOf(parcel.readString()!!),
            parcel.readParcelable<MealPlanData>(CreateFoodMode.CreateFromMealPlan::class.java.classLoader)!!,
        )
    }

    override fun newArray(size: Int): Array<CreateFoodMode.CreateFromMealPlan?> =
        arrayOfNulls(size)
}
