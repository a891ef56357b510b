/*
 * Rebuilds a FromMealPlanEdit mode from a Parcel by reading its three fields in a fixed order: a
 * SpoonacularWithServings, then a MealPlanData, then a string. The writing side must use that same
 * order. A null in any field makes the !! checks throw, and newArray only allocates an array of
 * nulls.
 */
package com.quabetro.spoonacular.detail.models

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.SpoonacularWithServings

class FromMealPlanEditCreator : Parcelable.Creator<SpoonacularDetailMode.FromMealPlanEdit> {
    override fun createFromParcel(parcel: Parcel): SpoonacularDetailMode.FromMealPlanEdit {
        return SpoonacularDetailMode.FromMealPlanEdit(
            parcel.readParcelable<SpoonacularWithServings>(
                SpoonacularDetailMode.FromMealPlanEdit::class.java.classLoader
            )!!,
            parcel.readParcelable<MealPlanData>(
                SpoonacularDetailMode.FromMealPlanEdit::class.java.classLoader
            )!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<SpoonacularDetailMode.FromMealPlanEdit?> {
        return arrayOfNulls(size)
    }
}
