/*
 * Rebuilds a Standard food detail flow from a parcel by reading the food, a serialized entry date
 * and an entry type name, in that order.
 */
package com.quabetro.search.fooddetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.DiaryEntryType
import java.time.LocalDateTime

class StandardCreator : Parcelable.Creator<FoodDetailFlow.Standard> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): FoodDetailFlow.Standard {
        val foodModel: Food = parcel.readParcelable(FoodDetailFlow.Standard::class.java.classLoader)!!

        // The cast fails if the value read is null or is not a LocalDateTime.
        val entryDate: LocalDateTime = parcel.readSerializable() as LocalDateTime

        val entryType: DiaryEntryType = DiaryEntryType.valueOf(parcel.readString()!!)

        return FoodDetailFlow.Standard(foodModel, entryDate, entryType)
    }

    override fun newArray(size: Int): Array<FoodDetailFlow.Standard?> {
        return arrayOfNulls(size)
    }
}
