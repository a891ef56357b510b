/*
 * Carries one group row's data and converts it to and from an Android Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order, because fields are read back by position.
 * CREATOR is what the framework calls to rebuild instances. position is stored as its enum
 * constant name and restored with valueOf.
 */
package com.selrovan.account.publicprofile.mygroups

import android.os.Parcel
import android.os.Parcelable

data class GroupCellData(
    val id: String,
    val title: String,
    val memberCount: Int,
    val unreadNotifications: Int,
    val groupImage: String?,
    val status: GroupStatus,
    var position: GroupPosition
) : Parcelable {
    /**
     * Throws if id, title or status come back null, or if the stored name matches no GroupPosition
     * constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(GroupStatus::class.java.classLoader)!!,
        GroupPosition.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(memberCount)
        parcel.writeInt(unreadNotifications)
        parcel.writeString(groupImage)
        parcel.writeParcelable(status, flags)
        parcel.writeString(position.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupCellData> {
            override fun createFromParcel(parcel: Parcel): GroupCellData {
                return GroupCellData(parcel)
            }

            override fun newArray(size: Int): Array<GroupCellData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
