/*
 * Rebuilds a RecipeDetailFlow.View from a Parcel by reading a nested Recipe parcelable, an int
 * flag with an optional meal type name, and a serialized LocalDateTime, in that exact order.
 */
package com.quabetro.search.recipedetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.MealType
import java.time.LocalDateTime

class RecipeDetailFlowViewCreator : Parcelable.Creator<RecipeDetailFlow.View> {
    override fun createFromParcel(parcel: Parcel): RecipeDetailFlow.View {
        return RecipeDetailFlow.View(
            recipe = parcel.readParcelable<Recipe>(RecipeDetailFlow.View::class.java.classLoader)!!,
            mealType = if (parcel.readInt() == 0) null else MealType.valueOf(parcel.readString()!!),
            date = parcel.readSerializable() as LocalDateTime
        )
    }

    override fun newArray(size: Int): Array<RecipeDetailFlow.View?> = arrayOfNulls(size)
}
