/*
 * Rebuilds a FoodDetailFlow.AddToMealPlan from a Parcel and supplies arrays of it for the
 * Parcelable framework.
 */
package com.quabetro.search.fooddetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.ServingInfo

class AddToMealPlanCreator : Parcelable.Creator<FoodDetailFlow.AddToMealPlan> {
    override fun createFromParcel(parcel: Parcel): FoodDetailFlow.AddToMealPlan {
        // Fields are read in a fixed order: food, entry type name, serving, then meal plan data.
        // This must match the order they were written in. A null field fails its !! check, and an
        // unknown type name makes valueOf throw.
        return FoodDetailFlow.AddToMealPlan(
            parcel.readParcelable<Food?>(
                FoodDetailFlow.AddToMealPlan::class.java.classLoader
            )!!,
            DiaryEntryType.valueOf(parcel.readString()!!),
            parcel.readParcelable<ServingInfo?>(
                FoodDetailFlow.AddToMealPlan::class.java.classLoader
            )!!,
            parcel.readParcelable<MealPlanData?>(
                FoodDetailFlow.AddToMealPlan::class.java.classLoader
            )!!,
        )
    }

    /**
     * Returns an array of size slots, each null.
     */
    override fun newArray(size: Int): Array<FoodDetailFlow.AddToMealPlan?> {
        return arrayOfNulls(
            size
        )
    }
}
