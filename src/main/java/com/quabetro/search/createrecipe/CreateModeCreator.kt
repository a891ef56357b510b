/*
 * Restores the Create mode from a parcel holding only a MealType enum name.
 */
package com.quabetro.search.createrecipe

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealType

object CreateModeCreator : Parcelable.Creator<CreateRecipeMode.Create> {
    override fun createFromParcel(parcel: Parcel): CreateRecipeMode.Create {
        // valueOf throws IllegalArgumentException for a name with no matching MealType, and a null
        // string fails at !!.
        return CreateRecipeMode.Create(MealType.valueOf(parcel.readString()!!))
    }

    override fun newArray(size: Int): Array<CreateRecipeMode.Create?> {
        return arrayOfNulls(size)
    }
}
