/*
 * Holds an end card's headline and optional subheader. Moshi builds it through a generated
 * adapter, and as a Parcelable it writes and reads both strings in the same order.
 */
package com.teldaro.internal.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndCard(
  val headline: String,
  val subheader: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(headline)
      writeString(subheader)
    }
  }

  companion object CREATOR : Parcelable.Creator<EndCard> {
    override fun createFromParcel(parcel: Parcel): EndCard {
      // The !! relies on headline having been written non-null, which writeToParcel guarantees.
      return EndCard(parcel.readString()!!, parcel.readString())
    }

    override fun newArray(size: Int): Array<EndCard?> {
      return arrayOfNulls(size)
    }
  }
}
