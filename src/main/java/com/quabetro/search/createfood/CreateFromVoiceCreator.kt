/*
 * Rebuilds the voice create mode from a parcel: a tracker item first, then a detail mode name.
 */
package com.quabetro.search.createfood

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.TrackerItem
import com.quabetro.search.fooddetail.FoodDetailMode

class CreateFromVoiceCreator : Parcelable.Creator<CreateFoodMode.CreateFromVoice> {
    override fun createFromParcel(parcel: Parcel): CreateFoodMode.CreateFromVoice {
        // Only the mode name is required, and a missing tracker item is passed on as null.
        return CreateFoodMode.CreateFromVoice(
            parcel.readParcelable<TrackerItem>(CreateFoodMode.CreateFromVoice::class.java.classLoader),
            FoodDetailMode.valueOf(parcel.readString()!!),
        )
    }

    override fun newArray(size: Int): Array<CreateFoodMode.CreateFromVoice?> =
        arrayOfNulls(size)
}
