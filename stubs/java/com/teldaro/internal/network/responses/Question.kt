// Stand-in for the in-app survey SDK's (com.teldaro, not served) question of a survey.
package com.teldaro.internal.network.responses

import android.os.Parcel
import android.os.Parcelable

data class Question(val questionId: Int, val type: QuestionType, val details: Details) : Parcelable {
    val routing: Routing
        get() = Routing(details.routingOptions)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionId)
        dest.writeString(type.name)
        dest.writeParcelable(details, flags)
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel) = Question(
            parcel.readInt(),
            QuestionType.valueOf(parcel.readString()!!),
            parcel.readParcelable(Details::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }
}
