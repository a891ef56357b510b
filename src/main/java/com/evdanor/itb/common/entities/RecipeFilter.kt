/*
 * Describes a recipe filter as a type, an optional multi-select flag and a list of values, with
 * display helpers and a Parcel round trip whose read order must match its write order.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

open class RecipeFilter(
    var type: String?,
    var isMulti: Boolean?,
    var data: MutableList<String>? = mutableListOf()
) : Parcelable {
    /**
     * Null when data is null, and throws if data is an empty list.
     */
    val filtered: String?
        get() = data?.get(0)

    /**
     * Example: "Gluten Free" becomes "gluten_free", lowercased with the default locale.
     */
    open fun getTag(i: Int): String {
        return data?.get(i)?.replace(" ", "_")?.lowercase(Locale.getDefault()) ?: ""
    }

    fun hasShowText(): Boolean {
        // True only for exactly one value under 22 characters, so 21 passes and 22 does not.
        return data?.size == 1 && (data?.get(0)?.length ?: 0) < 22
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // Presence flag, followed by the value when present
        val multi = isMulti
        if (multi == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (multi) 1 else 0)
        }
        dest.writeStringList(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeFilter> =
            object : Parcelable.Creator<RecipeFilter> {
                override fun createFromParcel(source: Parcel) = RecipeFilter(
                    type = source.readString(),
                    isMulti = if (source.readInt() == 0) null else source.readInt() != 0,
                    data = source.createStringArrayList()
                )

                override fun newArray(size: Int) = arrayOfNulls<RecipeFilter>(size)
            }

        fun newInstance(type: String?, isMulti: Boolean?) = RecipeFilter(type, isMulti)

        fun valueCopy(filter: RecipeFilter?): RecipeFilter {
            // The copy gets its own list, so later edits to one filter's values leave the other
            // unchanged, and a null filter gives an empty list.
            return RecipeFilter(filter?.type, filter?.isMulti).apply {
                filter?.data?.let { data?.addAll(it) }
            }
        }
    }
}
