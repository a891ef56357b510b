/*
 * Models a restaurant that Gson parses from JSON and that travels between components as a
 * Parcelable. Restaurants order by name and group under the one-character sortKey. The two filter
 * counters are transient, so Gson skips them; they are also not parcelled, so a rebuilt instance
 * starts them at 0.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.jvm.Transient

class Restaurant(
    val id: String,
    var name: String,
    val logo: String,
    val page: String,
    val active: String,
    val total: Int,
    @SerializedName("is_deleted")
    val isDeleted: Int
) : Parcelable, Comparable<Restaurant>, Sortable {
    @Transient
    var maxFilter = 0

    @Transient
    var minFilter = 0

    override fun compareTo(other: Restaurant): Int {
        // This is plain String ordering, which is case-sensitive, so uppercase names sort before
        // lowercase ones.
        return (name ?: "").compareTo(other.name ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    @get:Ignore
    override val sortKey: String
        get() {
            if (TextUtils.isEmpty(name)) {
                return ""
            }
            // The first character is uppercased in the default locale: "zest" gives "Z", while
            // "1st" and an accented "É" fail the ASCII-letter regex and give "#".
            val m = (name ?: "").substring(0, 1).uppercase(Locale.getDefault())
            return if (!m.matches(Regex("^[a-zA-Z]*"))) {
                "#"
            } else m
        }

    /**
     * The field order here must match the reads in CREATOR.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(page)
        dest.writeString(active)
        dest.writeInt(total)
        dest.writeInt(isDeleted)
    }

    companion object {
        /** The range filter's chip in the snack list's brand row (SnackListFragment): a random id matches no brand. */
        @JvmStatic
        fun createResturantForFilter(): Restaurant = Restaurant(java.util.UUID.randomUUID().toString(), "", "", "", "", 0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<Restaurant> = object : Parcelable.Creator<Restaurant> {
            override fun createFromParcel(parcel: Parcel): Restaurant {
                // Each readString is forced non-null, so a parcel holding a null string throws
                // here.
                return Restaurant(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Restaurant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
