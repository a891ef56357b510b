/*
 * Rebuilds a MealPlanEdit from a parcel by reading its fields in write order: recipe with
 * servings, optional meal type, meal plan data, then a double.
 */
package com.quabetro.search.recipedetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.RecipeWithServings

class MealPlanEditCreator : Parcelable.Creator<RecipeDetailFlow.MealPlanEdit> {
    override fun createFromParcel(parcel: Parcel) = RecipeDetailFlow.MealPlanEdit(
        parcel.readParcelable<RecipeWithServings>(RecipeDetailFlow.MealPlanEdit::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else MealType.valueOf(parcel.readString()!!),
        parcel.readParcelable<MealPlanData>(RecipeDetailFlow.MealPlanEdit::class.java.classLoader)!!,
        parcel.readDouble(),
    )

    override fun newArray(size: Int) = arrayOfNulls<RecipeDetailFlow.MealPlanEdit>(size)
}
