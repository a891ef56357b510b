/*
 * Rebuilds a Create mode from a Parcel by reading its meal type, stored as the MealType constant
 * name.
 */
package com.quabetro.search.createfood

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealType

class CreateModeCreator : Parcelable.Creator<CreateFoodMode.Create> {

    override fun createFromParcel(parcel: Parcel): CreateFoodMode.Create {
        // A null string fails at !! and a name with no matching MealType constant makes valueOf
        // throw.
        return CreateFoodMode.Create(MealType.valueOf(parcel.readString()!!))
    }

    override fun newArray(size: Int): Array<CreateFoodMode.Create?> {
        return arrayOfNulls(size)
    }
}
