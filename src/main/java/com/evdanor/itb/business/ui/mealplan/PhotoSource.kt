/*
 * Tells where a meal plan photo comes from, either food or a recipe, as parcelable types that
 * travel inside bundles such as the serving-size Config.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable

sealed class PhotoSource : Parcelable {
    object FoodSource : PhotoSource() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one int so FoodSourceCreator has something to read back.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FoodSource> = FoodSourceCreator()
    }

    class RecipeSource(val recipeId: String?) : PhotoSource() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // recipeId may be null and is the only field written, matching RecipeSourceCreator.
            parcel.writeString(recipeId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecipeSource> = RecipeSourceCreator()
        }
    }
}
