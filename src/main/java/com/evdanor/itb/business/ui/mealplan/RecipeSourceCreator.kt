/*
 * Rebuilds a RecipeSource from the single string its writeToParcel stores.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable

class RecipeSourceCreator : Parcelable.Creator<PhotoSource.RecipeSource> {
    override fun createFromParcel(parcel: Parcel): PhotoSource.RecipeSource {
        // The id is read as nullable, so a null id comes back as null.
        return PhotoSource.RecipeSource(
            recipeId = parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<PhotoSource.RecipeSource?> = arrayOfNulls(size)
}
