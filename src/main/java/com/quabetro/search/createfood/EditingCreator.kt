/*
 * Rebuilds the editing create mode from a parcel: a food first, then a meal type name, matching
 * the write order.
 */
package com.quabetro.search.createfood

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.MealType

class EditingCreator : Parcelable.Creator<CreateFoodMode.Editing> {
    override fun createFromParcel(parcel: Parcel): CreateFoodMode.Editing {
        // Both values are required, and null input or an unknown MealType name throws.
        return CreateFoodMode.Editing(
            parcel.readParcelable<Food>(CreateFoodMode.Editing::class.java.classLoader)!!,
            MealType.valueOf(parcel.readString()!!),
        )
    }

    override fun newArray(size: Int): Array<CreateFoodMode.Editing?> =
        arrayOfNulls(size)
}
