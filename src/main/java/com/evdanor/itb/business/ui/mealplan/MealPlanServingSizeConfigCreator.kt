package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food

class MealPlanServingSizeConfigCreator : Parcelable.Creator<MealPlanServingSizeBottomSheet.Config> {
    /**
     * Order must match the writer exactly. Nonzero ints are read as true, and both parcelables
     * load with Config's class loader.
     */
    override fun createFromParcel(parcel: Parcel): MealPlanServingSizeBottomSheet.Config {
        return MealPlanServingSizeBottomSheet.Config(
            searchTerm = parcel.readString(),
            source = parcel.readParcelable(MealPlanServingSizeBottomSheet.Config::class.java.classLoader),
            quantity = parcel.readDouble(),
            selectedServingSize = parcel.readDouble(),
            selectedServingSizeText = parcel.readString(),
            isViewOnly = parcel.readInt() != 0,
            isChecked = parcel.readInt() != 0,
            feedFood = parcel.readParcelable<Food>(MealPlanServingSizeBottomSheet.Config::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<MealPlanServingSizeBottomSheet.Config?> = arrayOfNulls(size)
}
