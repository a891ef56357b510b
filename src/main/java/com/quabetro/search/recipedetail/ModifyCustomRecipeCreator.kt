/*
 * Rebuilds a ModifyCustomRecipe from a parcel: a required recipe, then a boolean stored as an int,
 * where any nonzero value reads as true.
 */
package com.quabetro.search.recipedetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Recipe

class ModifyCustomRecipeCreator : Parcelable.Creator<RecipeDetailFlow.ModifyCustomRecipe> {
    override fun createFromParcel(parcel: Parcel) = RecipeDetailFlow.ModifyCustomRecipe(
        parcel.readParcelable<Recipe>(RecipeDetailFlow.ModifyCustomRecipe::class.java.classLoader)!!,
        parcel.readInt() != 0
    )

    override fun newArray(size: Int) = arrayOfNulls<RecipeDetailFlow.ModifyCustomRecipe>(size)
}
