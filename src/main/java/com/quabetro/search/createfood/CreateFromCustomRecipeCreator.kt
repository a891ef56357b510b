/*
 * Rebuilds the CreateFromCustomRecipe mode from a Parcel; that mode holds no data, so there is
 * nothing to decode.
 */
package com.quabetro.search.createfood

import android.os.Parcel
import android.os.Parcelable

class CreateFromCustomRecipeCreator : Parcelable.Creator<CreateFoodMode.CreateFromCustomRecipe> {

    override fun createFromParcel(parcel: Parcel): CreateFoodMode.CreateFromCustomRecipe {
        // The int read here is discarded, and every call returns the same CreateFromCustomRecipe
        // object.
        parcel.readInt()
        return CreateFoodMode.CreateFromCustomRecipe
    }

    override fun newArray(size: Int): Array<CreateFoodMode.CreateFromCustomRecipe?> {
        return arrayOfNulls(size)
    }
}
