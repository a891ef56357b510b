package com.evdanor.itb.business.ui.search

import android.os.Parcel
import android.os.Parcelable

class BeerTypeCreator : Parcelable.Creator<BrandFoodType.Beer> {
    override fun createFromParcel(parcel: Parcel): BrandFoodType.Beer {
        // Beer is a singleton; the marker int is read and discarded.
        parcel.readInt()
        // Returning the shared object keeps identity checks against BrandFoodType.Beer true after
        // unparceling.
        return BrandFoodType.Beer
    }

    override fun newArray(size: Int): Array<BrandFoodType.Beer?> {
        return arrayOfNulls(size)
    }
}
