/*
 * Rebuilds a RecipeDetailFlow.MealPlanAdd from a Parcel by reading a recipe, an optional meal
 * type, meal plan data and a double in that fixed order, so whatever writes the parcel must use
 * the same order.
 */
package com.quabetro.search.recipedetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType

class MealPlanAddCreator : Parcelable.Creator<RecipeDetailFlow.MealPlanAdd> {
  override fun createFromParcel(parcel: Parcel): RecipeDetailFlow.MealPlanAdd {
    return RecipeDetailFlow.MealPlanAdd(
      parcel.readParcelable<Recipe>(RecipeDetailFlow.MealPlanAdd::class.java.classLoader)!!,
      if (parcel.readInt() == 0) {
        null
      } else {
        MealType.valueOf(parcel.readString()!!)
      },
      parcel.readParcelable<MealPlanData>(RecipeDetailFlow.MealPlanAdd::class.java.classLoader)!!,
      parcel.readDouble()
    )
  }

  override fun newArray(size: Int): Array<RecipeDetailFlow.MealPlanAdd?> {
    return arrayOfNulls(size)
  }
}
