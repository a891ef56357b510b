/*
 * Converts QueueableSurveyAnswer to and from a JSON object with the keys surveyAnswer and
 * requestMetadata. Each value is handed to the adapter Moshi supplies for its type. The options
 * table is built once and drives key lookup in fromJson. toJson writes the same two keys in a
 * fixed order.
 */
package com.teldaro.internal.network.delayed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.teldaro.internal.network.requests.SurveyAnswer

internal class QueueableSurveyAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<QueueableSurveyAnswer>() {
  /**
   * selectName returns positions in this table: 0 for surveyAnswer, 1 for requestMetadata, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("surveyAnswer", "requestMetadata")

  private val surveyAnswerAdapter: JsonAdapter<SurveyAnswer> =
      moshi.adapter<SurveyAnswer>(SurveyAnswer::class.java, emptySet(), "surveyAnswer")

  private val requestMetadataAdapter: JsonAdapter<RequestMetadata> =
      moshi.adapter<RequestMetadata>(RequestMetadata::class.java, emptySet(), "requestMetadata")

  /**
   * A capacity of 43 is the exact result length: 21 characters of prefix, 21 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("QueueableSurveyAnswer").append(')')
  }

  override fun fromJson(reader: JsonReader): QueueableSurveyAnswer {
    var surveyAnswer: SurveyAnswer? = null
    var requestMetadata: RequestMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. A repeated key overwrites the earlier value, and an explicit
      // JSON null throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> surveyAnswer = surveyAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyAnswer",
            "surveyAnswer", reader)
        1 -> requestMetadata = requestMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requestMetadata", "requestMetadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so extra keys are
          // ignored rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which becomes a missing-property error
    // naming that field.
    return QueueableSurveyAnswer(
        surveyAnswer = surveyAnswer ?: throw Util.missingProperty("surveyAnswer", "surveyAnswer", reader),
        requestMetadata = requestMetadata ?: throw Util.missingProperty("requestMetadata", "requestMetadata",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QueueableSurveyAnswer?) {
    // Null values are rejected here, so callers that need null must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("surveyAnswer")
    surveyAnswerAdapter.toJson(writer, value_.surveyAnswer)
    writer.name("requestMetadata")
    requestMetadataAdapter.toJson(writer, value_.requestMetadata)
    writer.endObject()
  }
}
