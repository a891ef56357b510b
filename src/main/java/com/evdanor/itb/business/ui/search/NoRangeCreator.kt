/*
 * Rebuilds the NoRange singleton from a parcel and makes null-filled arrays for it.
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcel
import android.os.Parcelable

class NoRangeCreator : Parcelable.Creator<BitesRange.NoRange> {

    override fun createFromParcel(parcel: Parcel): BitesRange.NoRange {
        // This read moves the parcel position past one int; its value never changes the result.
        parcel.readInt()
        return BitesRange.NoRange
    }

    override fun newArray(size: Int): Array<BitesRange.NoRange?> {
        return arrayOfNulls(size)
    }

}
