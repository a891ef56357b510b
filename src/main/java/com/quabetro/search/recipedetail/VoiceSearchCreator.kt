/*
 * Rebuilds a VoiceSearch flow from a parcel by reading a recipe, then a tracker item, then a
 * FoodDetailMode name, in that order.
 */
package com.quabetro.search.recipedetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.quabetro.search.fooddetail.FoodDetailMode

class VoiceSearchCreator : Parcelable.Creator<RecipeDetailFlow.VoiceSearch> {
    override fun createFromParcel(parcel: Parcel): RecipeDetailFlow.VoiceSearch {
        val recipe = parcel.readParcelable<Recipe>(
            RecipeDetailFlow.VoiceSearch::class.java.classLoader
        )
        val item = parcel.readParcelable<TrackerItem>(
            RecipeDetailFlow.VoiceSearch::class.java.classLoader
        )
        // A null recipe or mode string throws here, while the tracker item may be null.
        return RecipeDetailFlow.VoiceSearch(recipe!!, item, FoodDetailMode.valueOf(parcel.readString()!!))
    }

    override fun newArray(size: Int) = arrayOfNulls<RecipeDetailFlow.VoiceSearch?>(size)
}
