package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable

class MealPlanDateStartCreator : Parcelable.Creator<MealPlanDateBottomSheet.Mode.Start> {
    /**
     * Reads only numberOfDays, so the writer must write exactly one int.
     */
    override fun createFromParcel(parcel: Parcel): MealPlanDateBottomSheet.Mode.Start {
        return MealPlanDateBottomSheet.Mode.Start(numberOfDays = parcel.readInt())
    }

    override fun newArray(size: Int): Array<MealPlanDateBottomSheet.Mode.Start?> = arrayOfNulls(size)
}
