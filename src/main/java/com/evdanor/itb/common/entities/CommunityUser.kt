/*
 * Represents a community member's public profile as shown in feeds and lists, built from a stored
 * User or unpacked from JSON or a Parcel. The Parcel constructor and writeToParcel mirror each
 * other field for field, encoding enums as ordinals and booleans as single bytes. displayedName
 * picks the name to show, and sortKey reduces it to a one-character bucket for an alphabetical
 * index. Two instances are equal only when their classes match exactly and their ids match, and
 * hashCode uses the id alone.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.MealPlan2
import com.google.common.base.Strings
import com.google.gson.annotations.SerializedName
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

class CommunityUser : Parcelable, Sortable {
    @JvmField
    var id: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var username: String? = null
    @JvmField
    var about: String? = null
    @JvmField
    var profilePhotoUrl: String? = null
    @JvmField
    var gender: Gender? = null
    @JvmField
    var lossPlan: MealPlan2? = null
    @JvmField
    @SerializedName("blocked")
    var blocked: Boolean = false
    @JvmField
    var isCoach: Boolean = false
    var email: String? = null
    @JvmField
    var isOwner: Boolean = false
    @JvmField
    var isModerator: Boolean = false
    @JvmField
    var isFollowed: Boolean = false
    @JvmField
    var isJoined: Boolean = false

    constructor()

    /**
     * Must read in the same order as writeToParcel; a mismatch shifts every later field.
     */
    constructor(`in`: Parcel) {
        id = `in`.readString()
        name = `in`.readString()
        username = `in`.readString()
        about = `in`.readString()
        profilePhotoUrl = `in`.readString()
        val tempGender = `in`.readInt()
        // -1 encodes null; otherwise the value indexes Gender.values(), so the parcel depends on
        // the enum's constant order, and likewise for MealPlan2 below.
        gender = if (tempGender == -1) null else Gender.values()[tempGender]
        val tempLossPlan = `in`.readInt()
        lossPlan = if (tempLossPlan == -1) null else MealPlan2.values()[tempLossPlan]
        blocked = `in`.readByte().toInt() != 0
        isCoach = `in`.readByte().toInt() != 0
        email = `in`.readString()
        isOwner = `in`.readByte().toInt() != 0
        isModerator = `in`.readByte().toInt() != 0
        isFollowed = `in`.readByte().toInt() != 0
        isJoined = `in`.readByte().toInt() != 0
    }

    /**
     * Takes the first character of displayedName, uppercased with the default locale. It returns
     * that letter for A to Z and "#" for anything else, e.g. "anna" gives "A" and "9lives" gives
     * "#". An empty displayed name gives "".
     */
    override val sortKey: String get() {
        if (!TextUtils.isEmpty(displayedName)) {
            val pinyinName = displayedName.substring(0, 1).uppercase(Locale.getDefault())
            val pattern = Pattern.compile("^[a-zA-Z]*")
            val matcher = pattern.matcher(pinyinName)
            if (matcher.matches()) {
                return pinyinName
            } else {
                return "#"
            }
        }
        return ""
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Uses an exact class check rather than is, so a subclass instance never equals a
        // CommunityUser even with the same id.
        if (o == null || CommunityUser::class.java != o.javaClass) return false
        val that = o as CommunityUser
        return id == that.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * Prefers a non-empty username; otherwise falls back to name, with null turned into "", so
     * this never returns null.
     */
    val displayedName: String
        get() = if (!Strings.isNullOrEmpty(username)) {
            username!!
        } else {
            Strings.nullToEmpty(name)
        }

    /**
     * isFollowed and isJoined are not included in this text.
     */
    override fun toString(): String {
        return "CommunityUser{" +
                "id = '" + id + '\'' +
                ", name = '" + name + '\'' +
                ", username = '" + username + '\'' +
                ", about = '" + about + '\'' +
                ", profilePhotoUrl = '" + profilePhotoUrl + '\'' +
                ", gender = " + gender +
                ", lossPlan = " + lossPlan +
                ", blocked = " + blocked +
                ", isCoach = " + isCoach +
                ", email = " + email +
                ", isOwner = " + isOwner +
                ", isModerator = " + isModerator +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(username)
        dest.writeString(about)
        dest.writeString(profilePhotoUrl)
        // Nullable enums are written as their ordinal or -1, and each boolean below takes one
        // byte, 1 for true and 0 for false.
        dest.writeInt(gender?.ordinal ?: -1)
        dest.writeInt(lossPlan?.ordinal ?: -1)
        dest.writeByte((if (blocked) 1 else 0).toByte())
        dest.writeByte((if (isCoach) 1 else 0).toByte())
        dest.writeString(email)
        dest.writeByte((if (isOwner) 1 else 0).toByte())
        dest.writeByte((if (isModerator) 1 else 0).toByte())
        dest.writeByte((if (isFollowed) 1 else 0).toByte())
        dest.writeByte((if (isJoined) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityUser> = object : Parcelable.Creator<CommunityUser> {
            override fun createFromParcel(`in`: Parcel): CommunityUser {
                return CommunityUser(`in`)
            }

            override fun newArray(size: Int): Array<CommunityUser?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createCommunityUserByUser(user: User): CommunityUser {
            val communityUser = CommunityUser()
            communityUser.id = user.id
            communityUser.name = user.name
            communityUser.username = user.username
            communityUser.about = user.about
            communityUser.blocked = user.isBlocked
            communityUser.profilePhotoUrl = user.profilePhotoUrl
            communityUser.gender = user.gender
            communityUser.lossPlan = user.lossPlan
            communityUser.isCoach = user.isCoach
            communityUser.email = user.email
            communityUser.isFollowed = user.isFollowed
            return communityUser
        }
    }
}
