/*
 * Rebuilds an AddToMealPlan mode from a parcel by reading its one MealPlanData with the mode
 * class's loader; a null entry throws.
 */
package com.quabetro.spoonacular.hub

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.entities.MealPlanData

internal class AddToMealPlanCreator : Parcelable.Creator<ObroRexMode.AddToMealPlan> {
    override fun createFromParcel(parcel: Parcel) = ObroRexMode.AddToMealPlan(
        parcel.readParcelable<MealPlanData>(ObroRexMode.AddToMealPlan::class.java.classLoader)!!,
    )

    override fun newArray(size: Int) = arrayOfNulls<ObroRexMode.AddToMealPlan?>(size)
}
