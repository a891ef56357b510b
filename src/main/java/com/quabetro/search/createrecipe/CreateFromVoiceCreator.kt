/*
 * Restores a CreateFromVoice mode by reading a TrackerItem parcelable first and then a
 * FoodDetailMode enum name, in that order.
 */
package com.quabetro.search.createrecipe

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.TrackerItem
import com.quabetro.search.fooddetail.FoodDetailMode

object CreateFromVoiceCreator : Parcelable.Creator<CreateRecipeMode.CreateFromVoice> {
    override fun createFromParcel(parcel: Parcel): CreateRecipeMode.CreateFromVoice {
        // The class loader of CreateFromVoice is used to load the TrackerItem class, and a null
        // item or name fails at !!.
        return CreateRecipeMode.CreateFromVoice(
            parcel.readParcelable<TrackerItem>(CreateRecipeMode.CreateFromVoice::class.java.classLoader)!!,
            FoodDetailMode.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<CreateRecipeMode.CreateFromVoice?> {
        return arrayOfNulls(size)
    }


}
