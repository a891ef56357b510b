package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealType

class MealDetailsConfigCreator : Parcelable.Creator<MealDetailsBottomSheet.Config> {
    /**
     * Reads day, meal name, mealPlanId, then two booleans stored as ints. meal must be
     * non-null and a valid MealType name, or this throws.
     */
    override fun createFromParcel(parcel: Parcel): MealDetailsBottomSheet.Config {
        return MealDetailsBottomSheet.Config(
            day = parcel.readInt(),
            meal = MealType.valueOf(parcel.readString()!!),
            mealPlanId = parcel.readString()!!,
            shouldHideUseButton = parcel.readInt() != 0,
            isEditable = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<MealDetailsBottomSheet.Config?> = arrayOfNulls(size)
}
