/*
 * Rebuilds the FoodSource singleton of PhotoSource from a parcel.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable

class FoodSourceCreator : Parcelable.Creator<PhotoSource.FoodSource> {
    override fun createFromParcel(parcel: Parcel): PhotoSource.FoodSource {
        // Consumes the 1 that FoodSource.writeToParcel writes; the value is never checked.
        parcel.readInt()
        return PhotoSource.FoodSource
    }

    override fun newArray(size: Int): Array<PhotoSource.FoodSource?> = arrayOfNulls(size)
}
