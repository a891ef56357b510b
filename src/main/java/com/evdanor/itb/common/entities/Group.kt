/*
 * Holds one group's details, membership flags and member lists as a mutable entity that Android
 * can pass between components as a Parcelable and that list screens can sort. The parcel
 * constructor reads fields in the exact order writeToParcel writes them, and CREATOR sends
 * unparcelling through that constructor. isDeleted and isModerator are never written to the
 * parcel, so a copy always has them false.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.Locale
import java.util.Objects
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class Group() : Parcelable, Sortable {
    @JvmField
    var id: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var ownerId: String? = null
    @JvmField
    var logo: String? = null
    @JvmField
    var isPublic = false
    @JvmField
    var isJoined = false
    @JvmField
    var memberAmount = 0

    /**
     * Gson fills this from the JSON key "created", and updateTime below from "updated".
     */
    @SerializedName("created")
    var createTime: DateTime? = null

    @SerializedName("updated")
    @JvmField
    var updateTime: DateTime? = null
    @JvmField
    var latestUsers: List<CommunityUser>? = null

    /**
     * Gson skips transient fields, but writeToParcel still writes this flag, so it survives
     * parcelling.
     */
    @Transient
    @JvmField
    var isCheck = false
    @JvmField
    var category: Category? = null
    @JvmField
    var topUsers: List<CommunityUser>? = null
    @JvmField
    var isDeleted = false
    var isModerator = false

    /**
     * Each read must match the position of the matching write in writeToParcel, because a Parcel
     * has no field names and one change in order breaks every read after it.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        ownerId = parcel.readString()
        logo = parcel.readString()
        isPublic = parcel.readByte() != 0.toByte()
        isJoined = parcel.readByte() != 0.toByte()
        memberAmount = parcel.readInt()
        createTime = parcel.readSerializable() as DateTime?
        updateTime = parcel.readSerializable() as DateTime?
        latestUsers = ArrayList()
        parcel.readList(latestUsers as ArrayList<CommunityUser>, CommunityUser::class.java.classLoader)
        isCheck = parcel.readByte() != 0.toByte()
        category = parcel.readParcelable(Category::class.java.classLoader)
        topUsers = ArrayList()
        parcel.readList(topUsers as ArrayList<CommunityUser>, CommunityUser::class.java.classLoader)
    }

    /**
     * Matches on id, name, description, logo and isPublic. Equal groups therefore share an id,
     * which keeps this consistent with the id-only hashCode.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Group) return false
        val that = o
        return id == that.id && name == that.name && description == that.description && logo == that.logo && isPublic == that.isPublic
    }

    override fun toString(): String {
        return "Group{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}'
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(ownerId)
        dest.writeString(logo)
        dest.writeByte((if (isPublic) 1 else 0).toByte())
        dest.writeByte((if (isJoined) 1 else 0).toByte())
        dest.writeInt(memberAmount)
        dest.writeSerializable(createTime)
        dest.writeSerializable(updateTime)
        dest.writeList(latestUsers)
        dest.writeByte((if (isCheck) 1 else 0).toByte())
        dest.writeParcelable(category, flags)
        dest.writeList(topUsers)
    }

    // Upper-cased first letter of the name; names not starting with a letter sort under "#"
    override val sortKey: String
        get() {
            // For example, "apple" gives "A", "1st" gives "#", and a null or empty name gives "".
            // The regex must match the whole one-character string, so any character outside A–Z
            // falls under "#".
            return if (!TextUtils.isEmpty(name)) {
                name!!.substring(0, 1).uppercase(Locale.getDefault())
                    .let { t -> if (!t.matches("^[a-zA-Z]*".toRegex())) "#" else t }
            } else {
                ""
            }
        }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
            override fun createFromParcel(source: Parcel) = Group(source)
            override fun newArray(size: Int) = arrayOfNulls<Group>(size)
        }
    }
}
