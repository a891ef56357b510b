package com.evdanor.itb.business.ui.search

import android.os.Parcel
import android.os.Parcelable

class RestaurantParcelCreator : Parcelable.Creator<BrandFoodType.Restaurant> {
    override fun createFromParcel(parcel: Parcel): BrandFoodType.Restaurant {
        // Both strings are read in the order they were written.
        return BrandFoodType.Restaurant(parcel.readString()!!, parcel.readString()!!)
    }

    /**
     * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int) = arrayOfNulls<BrandFoodType.Restaurant>(size)
}
