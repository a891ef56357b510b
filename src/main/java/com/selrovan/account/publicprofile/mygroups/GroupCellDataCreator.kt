/*
 * Rebuilds a GroupCellData from a Parcel by reading seven values in a fixed order, and that order
 * must match the order the writer used.
 */
package com.selrovan.account.publicprofile.mygroups

import android.os.Parcel
import android.os.Parcelable

class GroupCellDataCreator : Parcelable.Creator<GroupCellData> {
    /**
     * The first two strings and the status must be non-null, or !! throws. The last string must
     * name a GroupPosition constant, or valueOf throws.
     */
    override fun createFromParcel(parcel: Parcel): GroupCellData =
        GroupCellData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable<GroupStatus>(GroupCellData::class.java.classLoader)!!,
            GroupPosition.valueOf(parcel.readString()!!)
        )

    override fun newArray(size: Int): Array<GroupCellData?> = arrayOfNulls(size)
}
