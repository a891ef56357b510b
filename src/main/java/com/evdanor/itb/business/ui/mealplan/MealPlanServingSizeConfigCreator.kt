/*
 * Rebuilds a serving-size bottom sheet Config from a parcel, reading fields in a fixed order that
 * must match the writer's order exactly.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food

class MealPlanServingSizeConfigCreator : Parcelable.Creator<MealPlanServingSizeBottomSheet.Config> {
    /**
     * name, photoSource and servingsUnit must have been written non-null or the !! throws, while
     * food may be null; both parcelables load with Config's class loader, and any non-zero flag
     * int reads as true.
     */
    override fun createFromParcel(parcel: Parcel): MealPlanServingSizeBottomSheet.Config {
        return MealPlanServingSizeBottomSheet.Config(
            name = parcel.readString()!!,
            photoSource = parcel.readParcelable<PhotoSource>(MealPlanServingSizeBottomSheet.Config::class.java.classLoader)!!,
            bites = parcel.readDouble(),
            servingsQuantity = parcel.readDouble(),
            servingsUnit = parcel.readString()!!,
            useDecimals = parcel.readInt() != 0,
            isEdit = parcel.readInt() != 0,
            food = parcel.readParcelable<Food>(MealPlanServingSizeBottomSheet.Config::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<MealPlanServingSizeBottomSheet.Config?> = arrayOfNulls(size)
}
