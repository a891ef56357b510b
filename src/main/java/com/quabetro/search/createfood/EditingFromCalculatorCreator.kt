/*
 * Restores the calculator editing mode from a parcel and allocates arrays for it.
 */
package com.quabetro.search.createfood

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food

/**
 * Reads a single Food, which must be non-null.
 */
class EditingFromCalculatorCreator : Parcelable.Creator<CreateFoodMode.EditingFromCalculator> {
    /**
     * The class loader of the mode class is used to instantiate the Food, and a null read fails at
     * the non-null assertion.
     */
    override fun createFromParcel(parcel: Parcel): CreateFoodMode.EditingFromCalculator {
        return CreateFoodMode.EditingFromCalculator(
            parcel.readParcelable<Food>(CreateFoodMode.EditingFromCalculator::class.java.classLoader)!!,
        )
    }

    override fun newArray(size: Int): Array<CreateFoodMode.EditingFromCalculator?> =
        arrayOfNulls(size)
}
