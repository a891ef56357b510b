/*
 * Rebuilds a CreateRecipeMode.Edit from a parcel by reading back the one Recipe it wraps. If that
 * read returns null, the !! throws a NullPointerException.
 */
package com.quabetro.search.createrecipe

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Recipe

class EditModeCreator : Parcelable.Creator<CreateRecipeMode.Edit> {
    override fun createFromParcel(parcel: Parcel): CreateRecipeMode.Edit {
        return CreateRecipeMode.Edit(parcel.readParcelable<Recipe>(CreateRecipeMode.Edit::class.java.classLoader)!!)
    }

    override fun newArray(size: Int): Array<CreateRecipeMode.Edit?> {
        return arrayOfNulls(size)
    }
}
