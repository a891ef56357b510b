/*
 * Holds one survey as parsed from the network and lets it pass through Android Parcels with a
 * hand-written Parcelable. writeToParcel and SurveyCreator.createFromParcel form a pair that must
 * read exactly what was written, field by field in constructor order. Questions and the end card
 * are handed to their own parcel code. hasSupportedQuestions is a separate check over the question
 * list.
 */
package com.teldaro.internal.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Survey(val unitId: Int?, val vid: String, val locale: String?, val questions: List<Question>, val delay: Int?, val surveyId: Int?, val responseGroupUid: String?, val endCard: EndCard? = null) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Survey> = SurveyCreator()
    }

    /**
     * True only when no question has type other and no routing option has comparator other. A
     * question whose routing options list is null counts as supported, and an empty question list
     * yields true.
     */
    fun hasSupportedQuestions() = questions.all { question ->
        if (question.type == QuestionType.other) {
            false
        } else {
            question.routing.options?.all { routingOption ->
                if (routingOption.comparator == RoutingComparator.other) {
                    false
                } else {
                    true
                }
            } ?: true
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 present, 0 absent).
        val unitId = unitId
        // For example, unitId 5 is written as 1 then 5, and a null unitId as a single 0.
        if (unitId != null) {
            dest.writeInt(1)
            dest.writeInt(unitId)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(vid)

        dest.writeString(locale)

        // The count is written first so the reader knows how many Question records follow.
        dest.writeInt(questions.size)
        for (q in questions) {
            q.writeToParcel(dest, 0)
        }

        val delay = delay
        if (delay != null) {
            dest.writeInt(1)
            dest.writeInt(delay)
        } else {
            dest.writeInt(0)
        }

        val surveyId = surveyId
        if (surveyId != null) {
            dest.writeInt(1)
            dest.writeInt(surveyId)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(responseGroupUid)

        val endCard = endCard
        if (endCard != null) {
            dest.writeInt(1)
            endCard.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class SurveyCreator : Parcelable.Creator<Survey> {
        override fun createFromParcel(parcel: Parcel): Survey {
            // Every read here must keep the same order and the same presence flags as
            // writeToParcel, or later fields are read from the wrong position.
            val unitId = if (parcel.readInt() != 0) parcel.readInt() else null
            val vid = parcel.readString()!!
            val locale = parcel.readString()
            var count = parcel.readInt()
            val questions = ArrayList<Question>(count)
            while (count != 0) {
                questions.add(Question.CREATOR.createFromParcel(parcel) as Question)
                count--
            }
            val delay = if (parcel.readInt() != 0) parcel.readInt() else null
            val surveyId = if (parcel.readInt() != 0) parcel.readInt() else null
            val responseGroupUid = parcel.readString()
            val endCard = if (parcel.readInt() != 0) EndCard.CREATOR.createFromParcel(parcel) as EndCard else null
            return Survey(unitId, vid, locale, questions, delay, surveyId, responseGroupUid, endCard)
        }

        override fun newArray(size: Int): Array<Survey?> = arrayOfNulls(size)
    }
}
