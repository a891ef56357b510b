/*
 * Rebuilds a bottom-sheet Config from a parcel by reading two ints, where any non-zero value means
 * true. The read order must match the order in which they were written.
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcel
import android.os.Parcelable

class SearchItemsConfigCreator : Parcelable.Creator<SearchItemsOptionsBottomSheet.Config> {
    override fun createFromParcel(parcel: Parcel): SearchItemsOptionsBottomSheet.Config {
        return SearchItemsOptionsBottomSheet.Config(parcel.readInt() != 0, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<SearchItemsOptionsBottomSheet.Config?> {
        return arrayOfNulls(size)
    }
}
