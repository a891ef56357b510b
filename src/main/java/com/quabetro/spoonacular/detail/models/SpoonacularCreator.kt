/*
 * Rebuilds a Spoonacular mode from a Parcel by reading a SpoonacularRecipe and then a string, the
 * order the writer must match. A null for either value makes the !! checks throw a
 * NullPointerException.
 */
package com.quabetro.spoonacular.detail.models

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.SpoonacularRecipe

class SpoonacularCreator : Parcelable.Creator<SpoonacularDetailMode.Spoonacular> {
    override fun createFromParcel(parcel: Parcel): SpoonacularDetailMode.Spoonacular {
        return SpoonacularDetailMode.Spoonacular(
            parcel.readParcelable<SpoonacularRecipe>(
                SpoonacularDetailMode.Spoonacular::class.java.classLoader
            )!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<SpoonacularDetailMode.Spoonacular?> {
        return arrayOfNulls(size)
    }
}
