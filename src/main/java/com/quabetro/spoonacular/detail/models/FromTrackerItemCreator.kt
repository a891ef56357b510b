/*
 * Rebuilds a FromTrackerItem mode from a Parcel by reading a TrackerItem and then a string, in
 * that order. Both values must be non-null or the !! checks throw, and newArray returns an array
 * of nulls.
 */
package com.quabetro.spoonacular.detail.models

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.TrackerItem

class FromTrackerItemCreator : Parcelable.Creator<SpoonacularDetailMode.FromTrackerItem> {
    override fun createFromParcel(parcel: Parcel): SpoonacularDetailMode.FromTrackerItem {
        return SpoonacularDetailMode.FromTrackerItem(
            parcel.readParcelable<TrackerItem>(
                SpoonacularDetailMode.FromTrackerItem::class.java.classLoader
            )!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<SpoonacularDetailMode.FromTrackerItem?> {
        return arrayOfNulls(size)
    }
}
