/*
 * Holds a required pair of left and right labels. Moshi builds it through a generated adapter, and
 * as a Parcelable it writes left then right and reads them back in that order.
 */
package com.teldaro.internal.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Labels(
  val left: String,
  val right: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(left)
      writeString(right)
    }
  }

  companion object CREATOR : Parcelable.Creator<Labels> {
    override fun createFromParcel(parcel: Parcel): Labels {
      return Labels(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Labels?> {
      return arrayOfNulls(size)
    }
  }
}
