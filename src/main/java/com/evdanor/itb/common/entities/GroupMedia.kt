/*
 * Holds a smaller, non-null snapshot of a Group for passing as a Parcelable. fromGroup builds it
 * from a Group, and Creator rebuilds it from a parcel in the order writeToParcel writes it.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class GroupMedia(
    var id: String = "",
    var name: String = "",
    var description: String = "",
    var logo: String?,
    var memberAmount: Int = 0,
    var isPublic: Boolean = false,
    var created: DateTime = DateTime.now(),
    var updated: DateTime = DateTime.now(),
    var ownerId: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupMedia> = Creator()

        /**
         * A null id, name, description or ownerId becomes "", a missing create or update time
         * becomes the current time, and logo stays nullable.
         */
        fun fromGroup(group: Group): GroupMedia {
            return GroupMedia(
                id = group.id ?: "",
                name = group.name ?: "",
                description = group.description ?: "",
                logo = group.logo,
                memberAmount = group.memberAmount,
                isPublic = group.isPublic,
                created = group.createTime ?: DateTime.now(),
                updated = group.updateTime ?: DateTime.now(),
                ownerId = group.ownerId ?: ""
            )
        }
    }

    class Creator : Parcelable.Creator<GroupMedia> {

        /**
         * Arguments follow the constructor order, which matches the order writeToParcel writes
         * them. logo is the only string read without !!, since it is the only nullable one.
         */
        override fun createFromParcel(parcel: Parcel): GroupMedia {
            return GroupMedia(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GroupMedia?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(logo)
        parcel.writeInt(memberAmount)
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeSerializable(created)
        parcel.writeSerializable(updated)
        parcel.writeString(ownerId)
    }
}
