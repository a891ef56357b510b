/*
 * Rebuilds a RecipeDetailFlow.TrackerItem from a parcel by reading a required tracker item, then a
 * recipe that may be null.
 */
package com.quabetro.search.recipedetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.TrackerItem

class TrackerItemCreator : Parcelable.Creator<RecipeDetailFlow.TrackerItem> {
    override fun createFromParcel(parcel: Parcel): RecipeDetailFlow.TrackerItem {
        // The tracker item is written before the recipe.
        val readParcelable: TrackerItem? = parcel.readParcelable(RecipeDetailFlow.TrackerItem::class.java.classLoader)
        return RecipeDetailFlow.TrackerItem(
            readParcelable!!,
            parcel.readParcelable(RecipeDetailFlow.TrackerItem::class.java.classLoader),
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<RecipeDetailFlow.TrackerItem>(size)
}
