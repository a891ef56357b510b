/*
 * Rebuilds a RecipeMealPlanView from a parcel: a required recipe, then an int flag where 0 means
 * no meal type and any other value means the meal type's enum name string follows.
 */
package com.quabetro.search.recipedetail

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.MealType

class RecipeMealPlanViewCreator : Parcelable.Creator<RecipeDetailFlow.RecipeMealPlanView> {
    override fun createFromParcel(parcel: Parcel) = RecipeDetailFlow.RecipeMealPlanView(
        parcel.readParcelable<Recipe>(RecipeDetailFlow.RecipeMealPlanView::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else MealType.valueOf(parcel.readString()!!),
    )

    override fun newArray(size: Int) = arrayOfNulls<RecipeDetailFlow.RecipeMealPlanView>(size)
}
