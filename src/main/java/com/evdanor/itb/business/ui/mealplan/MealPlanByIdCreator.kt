package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable

class MealPlanByIdCreator : Parcelable.Creator<MealPlanSource.MealPlanById> {
    override fun createFromParcel(parcel: Parcel): MealPlanSource.MealPlanById {
        // id must have been written non-null. The two flags are stored as ints.
        return MealPlanSource.MealPlanById(
            id = parcel.readString()!!,
            isEditing = parcel.readInt() != 0,
            isNew = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<MealPlanSource.MealPlanById?> = arrayOfNulls(size)
}
