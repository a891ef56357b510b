/*
 * Rebuilds the ActiveMealPlan singleton from a parcel, so every call returns the same object.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Parcel
import android.os.Parcelable

class ActiveMealPlanSourceCreator : Parcelable.Creator<MealPlanSource.ActiveMealPlan> {
    override fun createFromParcel(parcel: Parcel): MealPlanSource.ActiveMealPlan {
        // Reads one int only to move the parcel position; its value is ignored.
        parcel.readInt()
        return MealPlanSource.ActiveMealPlan
    }

    override fun newArray(size: Int): Array<MealPlanSource.ActiveMealPlan?> = arrayOfNulls(size)
}
