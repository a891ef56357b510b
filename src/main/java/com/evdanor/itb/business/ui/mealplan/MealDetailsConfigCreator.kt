package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealType

class MealDetailsConfigCreator : Parcelable.Creator<MealDetailsBottomSheet.Config> {
    /**
     * Reads dayOfWeek, mealType name, title, then two booleans stored as ints. mealType must be
     * non-null and a valid MealType name, or this throws.
     */
    override fun createFromParcel(parcel: Parcel): MealDetailsBottomSheet.Config {
        return MealDetailsBottomSheet.Config(
            dayOfWeek = parcel.readInt(),
            mealType = MealType.valueOf(parcel.readString()!!),
            title = parcel.readString(),
            isMealNotCustomized = parcel.readInt() != 0,
            hasMultipleFoodsWithoutSelection = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<MealDetailsBottomSheet.Config?> = arrayOfNulls(size)
}
