/*
 * Rebuilds a RecipeView from a parcel, reading the food first and then the entry type name; both
 * reads are forced non-null.
 */
package com.quabetro.search.fooddetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.DiaryEntryType

class RecipeViewCreator : Parcelable.Creator<FoodDetailFlow.RecipeView> {
    override fun createFromParcel(parcel: Parcel): FoodDetailFlow.RecipeView {
        val foodModel: Food = parcel.readParcelable(FoodDetailFlow.RecipeView::class.java.classLoader)!!

        val entryType: DiaryEntryType = DiaryEntryType.valueOf(parcel.readString()!!)

        return FoodDetailFlow.RecipeView(foodModel, entryType)
    }

    /**
     * Returns a null-filled array of the requested length, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<FoodDetailFlow.RecipeView?> {
        return arrayOfNulls(size)
    }
}
