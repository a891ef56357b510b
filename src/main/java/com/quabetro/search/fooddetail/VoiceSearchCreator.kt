/*
 * Rebuilds a VoiceSearch flow from a parcel by reading two parcelables, then the FoodDetailMode
 * name, an order that must match how it was written.
 */
package com.quabetro.search.fooddetail

import android.os.Parcel
import android.os.Parcelable

class VoiceSearchCreator : Parcelable.Creator<FoodDetailFlow.VoiceSearch> {
    override fun createFromParcel(parcel: Parcel): FoodDetailFlow.VoiceSearch {
        // The !! throws if either value was written as null, and valueOf throws for an unknown
        // mode name.
        return FoodDetailFlow.VoiceSearch(
            parcel.readParcelable(FoodDetailFlow.VoiceSearch::class.java.classLoader)!!,
            parcel.readParcelable(FoodDetailFlow.VoiceSearch::class.java.classLoader)!!,
            FoodDetailMode.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<FoodDetailFlow.VoiceSearch?> {
        return arrayOfNulls(size)
    }
}
