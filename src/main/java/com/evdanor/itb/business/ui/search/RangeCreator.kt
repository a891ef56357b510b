/*
 * Rebuilds a BitesRange.Range from two floats read in order, and makes null-filled arrays for it.
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcel
import android.os.Parcelable

class RangeCreator : Parcelable.Creator<BitesRange.Range> {
    override fun createFromParcel(parcel: Parcel): BitesRange.Range {
        // Arguments are evaluated left to right, so the first float read becomes the first
        // constructor argument.
        return BitesRange.Range(parcel.readFloat(), parcel.readFloat())
    }

    override fun newArray(size: Int): Array<BitesRange.Range?> {
        return arrayOfNulls(size)
    }
}
