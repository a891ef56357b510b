/*
 * Restores a CreateFromMealPlan mode by reading a MealType enum name and then a MealPlanData
 * parcelable, in that order.
 */
package com.quabetro.search.createrecipe

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType

object CreateFromMealPlanCreator : Parcelable.Creator<CreateRecipeMode.CreateFromMealPlan> {
    override fun createFromParcel(parcel: Parcel): CreateRecipeMode.CreateFromMealPlan {
        // A null string or plan fails at !!, and an unknown enum name makes valueOf throw
        // IllegalArgumentException.
        return CreateRecipeMode.CreateFromMealPlan(
            MealType.valueOf(parcel.readString()!!),
            parcel.readParcelable<MealPlanData>(CreateRecipeMode.CreateFromMealPlan::class.java.classLoader)!!
            )
    }

    override fun newArray(size: Int): Array<CreateRecipeMode.CreateFromMealPlan?> {
        return arrayOfNulls(size)
    }

}
