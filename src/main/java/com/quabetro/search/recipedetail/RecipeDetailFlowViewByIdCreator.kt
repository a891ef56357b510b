/*
 * Rebuilds a RecipeDetailFlow.ViewById from a Parcel by reading the id, an int flag with an
 * optional meal type name, and a serialized LocalDateTime, in that exact order.
 */
package com.quabetro.search.recipedetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealType
import java.time.LocalDateTime

class RecipeDetailFlowViewByIdCreator : Parcelable.Creator<RecipeDetailFlow.ViewById> {
    override fun createFromParcel(parcel: Parcel): RecipeDetailFlow.ViewById {
        return RecipeDetailFlow.ViewById(
            id = parcel.readString()!!,
            mealType = if (parcel.readInt() == 0) null else MealType.valueOf(parcel.readString()!!),
            date = parcel.readSerializable() as LocalDateTime
        )
    }
    override fun newArray(size: Int): Array<RecipeDetailFlow.ViewById?> = arrayOfNulls(size)
}
