/*
 * Rebuilds a FoodDetailFlow.EditFromMealPlan from a Parcel and supplies arrays of it for the
 * Parcelable framework.
 */
package com.quabetro.search.fooddetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.ServingInfo

class EditFromMealPlanCreator : Parcelable.Creator<FoodDetailFlow.EditFromMealPlan> {
    override fun createFromParcel(parcel: Parcel): FoodDetailFlow.EditFromMealPlan {
        // Values are read in a fixed order: food with servings, entry type name, serving, then
        // meal plan data. This must match the write order. Any null value throws at its !! check,
        // and an unrecognized type name makes valueOf throw.
        return FoodDetailFlow.EditFromMealPlan(
            parcel.readParcelable<FoodWithServings?>(
                FoodDetailFlow.EditFromMealPlan::class.java.classLoader
            )!!,
            DiaryEntryType.valueOf(parcel.readString()!!),
            parcel.readParcelable<ServingInfo?>(
                FoodDetailFlow.EditFromMealPlan::class.java.classLoader
            )!!,
            parcel.readParcelable<MealPlanData?>(
                FoodDetailFlow.EditFromMealPlan::class.java.classLoader
            )!!,
        )
    }

    /**
     * Gives back size null slots.
     */
    override fun newArray(size: Int): Array<FoodDetailFlow.EditFromMealPlan?> {
        return arrayOfNulls(
            size
        )
    }
}
