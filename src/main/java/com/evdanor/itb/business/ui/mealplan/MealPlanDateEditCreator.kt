package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

class MealPlanDateEditCreator : Parcelable.Creator<MealPlanDateBottomSheet.Mode.Edit> {
    /**
     * Reads numberOfDays, then the date as a Serializable. The cast fails if null was written.
     */
    override fun createFromParcel(parcel: Parcel): MealPlanDateBottomSheet.Mode.Edit {
        return MealPlanDateBottomSheet.Mode.Edit(
            numberOfDays = parcel.readInt(),
            currentDate = parcel.readSerializable() as LocalDate
        )
    }

    override fun newArray(size: Int): Array<MealPlanDateBottomSheet.Mode.Edit?> = arrayOfNulls(size)
}
