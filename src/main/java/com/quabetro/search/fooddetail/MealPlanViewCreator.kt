/*
 * Rebuilds a MealPlanView from a parcel by reading a food, an entry type name and a serving, in
 * that order; the reads only work if the parcel was written in the same order.
 */
package com.quabetro.search.fooddetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.ServingInfo

class MealPlanViewCreator : Parcelable.Creator<FoodDetailFlow.MealPlanView> {
    override fun createFromParcel(parcel: Parcel): FoodDetailFlow.MealPlanView {
        val foodModel: Food = parcel.readParcelable(FoodDetailFlow.MealPlanView::class.java.classLoader)!!

        // valueOf throws IllegalArgumentException for a name that matches no DiaryEntryType
        // constant, and a null string fails at the !! first.
        val entryType: DiaryEntryType = DiaryEntryType.valueOf(parcel.readString()!!)

        val servingSize = parcel.readParcelable<ServingInfo>(FoodDetailFlow.MealPlanView::class.java.classLoader)!!

        return FoodDetailFlow.MealPlanView(foodModel, entryType, servingSize)
    }

    override fun newArray(size: Int): Array<FoodDetailFlow.MealPlanView?> {
        return arrayOfNulls(size)
    }
}
