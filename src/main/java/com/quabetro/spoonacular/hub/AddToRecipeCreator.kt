/*
 * Restores the shared AddToRecipe object from a parcel.
 */
package com.quabetro.spoonacular.hub

import android.os.Parcel
import android.os.Parcelable

internal class AddToRecipeCreator : Parcelable.Creator<ObroRexMode.AddToRecipe> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
        // Reads past one int and discards its value.
        readInt()
        ObroRexMode.AddToRecipe
    }

    override fun newArray(size: Int) = arrayOfNulls<ObroRexMode.AddToRecipe?>(size)
}
