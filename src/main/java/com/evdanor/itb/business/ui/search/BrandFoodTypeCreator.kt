/*
 * Rebuilds the Snack singleton from a parcel after reading one int from it.
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcel
import android.os.Parcelable

public class BrandFoodTypeCreator : Parcelable.Creator<BrandFoodType.Snack> {
    public constructor()

    override fun createFromParcel(parcel: Parcel): BrandFoodType.Snack {
        // The int is only read to move the parcel forward, and its value is ignored.
        parcel.readInt()
        return BrandFoodType.Snack
    }

    override fun newArray(size: Int): Array<BrandFoodType.Snack?> = arrayOfNulls(size)
}
