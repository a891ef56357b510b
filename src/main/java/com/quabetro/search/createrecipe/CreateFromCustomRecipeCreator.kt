/*
 * Rebuilds the argument-free CreateFromCustomRecipe mode from a parcel that carries a single int.
 */
package com.quabetro.search.createrecipe

import android.os.Parcel
import android.os.Parcelable

object CreateFromCustomRecipeCreator : Parcelable.Creator<CreateRecipeMode.CreateFromCustomRecipe> {
    override fun createFromParcel(parcel: Parcel): CreateRecipeMode.CreateFromCustomRecipe {
        // Skipping this read would leave the int unconsumed for any later reads from the same
        // parcel.
        parcel.readInt() // read dummy
        return CreateRecipeMode.CreateFromCustomRecipe
    }

    override fun newArray(size: Int): Array<CreateRecipeMode.CreateFromCustomRecipe?> {
        return arrayOfNulls(size)
    }

}
