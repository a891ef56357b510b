package com.quabetro.search.createfood

import android.os.Parcel
import android.os.Parcelable

/**
 * A null UPC string is kept as null, unlike the creators that require a string.
 */
class UpcCreator : Parcelable.Creator<CreateFoodMode.UPC> {
    override fun createFromParcel(parcel: Parcel): CreateFoodMode.UPC {
        return CreateFoodMode.UPC(parcel.readString())
    }

    override fun newArray(size: Int): Array<CreateFoodMode.UPC?> = arrayOfNulls(size)
}
