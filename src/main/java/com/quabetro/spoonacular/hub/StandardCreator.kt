/*
 * Restores the shared Standard object from a parcel.
 */
package com.quabetro.spoonacular.hub

import android.os.Parcel
import android.os.Parcelable

internal class StandardCreator : Parcelable.Creator<ObroRexMode.Standard> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
        // Reads past one int and discards its value.
        readInt()
        ObroRexMode.Standard
    }

    override fun newArray(size: Int) = arrayOfNulls<ObroRexMode.Standard?>(size)
}
