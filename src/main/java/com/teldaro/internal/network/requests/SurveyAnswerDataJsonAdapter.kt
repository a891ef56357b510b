/*
 * Reads and writes SurveyAnswerData as a JSON object through Moshi, with each field's adapter
 * fetched once at construction. fromJson collects keys in any order, skips unknown ones, then
 * enforces the required fields; toJson writes all four keys in a fixed order.
 */
package com.teldaro.internal.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyAnswerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyAnswerData>() {

    /**
     * selectName returns an index into this list, so its order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seenAt", "answeredAt",
            "questionId", "value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "seenAt")

    /**
     * javaObjectType asks for the boxed Long adapter instead of the primitive one used for seenAt,
     * so answeredAt can hold null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "answeredAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "questionId")

    /**
     * Any resolves to Moshi's generic object adapter, so value reads back as plain JSON types;
     * e.g. 3 becomes the Double 3.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "value")

    override fun fromJson(reader: JsonReader): SurveyAnswerData {
        // A local that is still null after the loop means its key never appeared; a repeated key
        // overwrites the earlier value.
        var seenAt: Long? = null
        var answeredAt: Long? = null
        var questionId: Int? = null
        var value: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> seenAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seenAt",
                        "seenAt", reader)
                1 -> answeredAt = nullableLongAdapter.fromJson(reader)
                2 -> questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "questionId", "questionId", reader)
                3 -> value = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing seenAt or questionId throws missingProperty, unlike an explicit null, which
        // already threw unexpectedNull above; a missing answeredAt or value stays null.
        return SurveyAnswerData(seenAt ?: throw Util.missingProperty("seenAt", "seenAt", reader),
                answeredAt, questionId ?: throw Util.missingProperty("questionId", "questionId",
                reader), value)
    }

    override fun toJson(writer: JsonWriter, value: SurveyAnswerData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seenAt")
        longAdapter.toJson(writer, value.seenAt)
        writer.name("answeredAt")
        nullableLongAdapter.toJson(writer, value.answeredAt)
        writer.name("questionId")
        intAdapter.toJson(writer, value.questionId)
        writer.name("value")
        nullableAnyAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SurveyAnswerData").append(')') }
}
