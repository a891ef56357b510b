/*
 * Holds a selectable option with a numeric id, a label and a value. Moshi builds it through a
 * generated adapter, and as a Parcelable it writes id, label and value, which createFromParcel
 * must read in that order.
 */
package com.teldaro.internal.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    val id: Int,
    val label: String,
    val value: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeInt(id)
      writeString(label)
      writeString(value)
    }
  }

  companion object CREATOR : Parcelable.Creator<Option> {
    override fun createFromParcel(parcel: Parcel): Option {
      return Option(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Option?> {
      return arrayOfNulls(size)
    }
  }
}
