/*
 * Rebuilds a BitesFilterBottomSheet.Config from a Parcel by reading two floats and then a
 * BitesRange, so the writing side must write the same fields in the same order.
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcel
import android.os.Parcelable

class ConfigCreator : Parcelable.Creator<BitesFilterBottomSheet.Config> {
    override fun createFromParcel(source: Parcel): BitesFilterBottomSheet.Config {
        return BitesFilterBottomSheet.Config(
            source.readFloat(),
            source.readFloat(),
            source.readParcelable<BitesRange>(BitesFilterBottomSheet.Config::class.java.classLoader)!!
        )
    }

    override fun newArray(size: Int): Array<BitesFilterBottomSheet.Config?> {
        return arrayOfNulls(size)
    }
}
