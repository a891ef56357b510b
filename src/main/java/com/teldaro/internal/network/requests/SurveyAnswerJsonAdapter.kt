/*
 * Reads and writes SurveyAnswer as a JSON object through Moshi, handing each responses item to the
 * SurveyAnswerData adapter and meta to the Metadata adapter. Reading accepts keys in any order,
 * skips unknown ones, rejects an explicit null for every key, requires responses and
 * responseGroupUid, and fills absent meta and completedAt with the data class's defaults. Writing
 * emits all four keys.
 */
package com.teldaro.internal.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.teldaro.core.util.BackoffPolicy

class SurveyAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyAnswer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("responses", "meta",
            "completedAt", "responseGroupUid")

    /**
     * The parameterized List type keeps the element type, so each item goes through the
     * SurveyAnswerData adapter instead of being read as a map.
     */
    private val listOfSurveyAnswerDataAdapter: JsonAdapter<List<SurveyAnswerData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SurveyAnswerData::class.java),
            emptySet(), "responses")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
            emptySet(), "meta")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "completedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "responseGroupUid")

    override fun fromJson(reader: JsonReader): SurveyAnswer {
        // Nullable locals record which keys appeared; if a key repeats, its last value wins.
        var responses: List<SurveyAnswerData>? = null
        var meta: Metadata? = null
        var completedAt: Long? = null
        var responseGroupUid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> responses = listOfSurveyAnswerDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("responses", "responses", reader)
                // An explicit null is rejected even though absence is allowed: {"meta":null}
                // throws here, while omitting meta yields Metadata() below.
                1 -> meta = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                        "meta", reader)
                2 -> completedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "completedAt", "completedAt", reader)
                3 -> responseGroupUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "responseGroupUid", "responseGroupUid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults are applied here instead of through the constructor's default parameters, so
        // BackoffPolicy.timestamp() runs only when completedAt was absent.
        return SurveyAnswer(
                responses = responses ?: throw Util.missingProperty("responses", "responses", reader),
                meta = meta ?: Metadata(),
                completedAt = completedAt ?: BackoffPolicy.timestamp(),
                responseGroupUid = responseGroupUid ?: throw Util.missingProperty("responseGroupUid",
                "responseGroupUid", reader)
        )
    }

    /**
     * A null SurveyAnswer throws rather than writing JSON null; completedAt is always written, so
     * reading the output back keeps it instead of taking a fresh default.
     */
    override fun toJson(writer: JsonWriter, value: SurveyAnswer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responses")
        listOfSurveyAnswerDataAdapter.toJson(writer, value.responses)
        writer.name("meta")
        metadataAdapter.toJson(writer, value.meta)
        writer.name("completedAt")
        longAdapter.toJson(writer, value.completedAt)
        writer.name("responseGroupUid")
        stringAdapter.toJson(writer, value.responseGroupUid)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SurveyAnswer").append(')') }
}
