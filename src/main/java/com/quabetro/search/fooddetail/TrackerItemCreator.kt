/*
 * Rebuilds a TrackerItem food detail flow from a parcel that holds a tracker item followed by a
 * food, reading both with the flow class's class loader.
 */
package com.quabetro.search.fooddetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem

class TrackerItemCreator : Parcelable.Creator<FoodDetailFlow.TrackerItem> {
    override fun createFromParcel(parcel: Parcel): FoodDetailFlow.TrackerItem {
        // The tracker item is read before the food. Both must be non-null.
        val trackerItemModel: TrackerItem = parcel.readParcelable(FoodDetailFlow.TrackerItem::class.java.classLoader)!!

        val foodModel: Food = parcel.readParcelable(FoodDetailFlow.TrackerItem::class.java.classLoader)!!

        return FoodDetailFlow.TrackerItem(trackerItemModel, foodModel)
    }

    /**
     * Returns a null-filled array of the requested size, for creating Parcelable arrays.
     */
    override fun newArray(size: Int): Array<FoodDetailFlow.TrackerItem?> {
        return arrayOfNulls(size)
    }
}
