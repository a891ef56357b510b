/*
 * Restores the UPC create mode from a parcel holding just one string, which must be non-null or
 * the read throws.
 */
package com.quabetro.search.createfood

import android.os.Parcel
import android.os.Parcelable

class UpcCreator : Parcelable.Creator<CreateFoodMode.UPC> {
    override fun createFromParcel(parcel: Parcel): CreateFoodMode.UPC {
        return CreateFoodMode.UPC(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<CreateFoodMode.UPC?> = arrayOfNulls(size)
}
