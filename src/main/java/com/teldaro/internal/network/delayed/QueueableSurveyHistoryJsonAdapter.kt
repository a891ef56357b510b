/*
 * Converts QueueableSurveyHistory to and from a JSON object with the keys surveyHistory and
 * requestMetadata. Each value is delegated to the adapter Moshi resolves for its type. The lookup
 * table is built once at construction and matches keys during fromJson. toJson emits both keys in
 * the same fixed order.
 */
package com.teldaro.internal.network.delayed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.teldaro.internal.network.requests.SurveyHistory

internal class QueueableSurveyHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<QueueableSurveyHistory>() {
  /**
   * selectName maps surveyHistory to 0, requestMetadata to 1 and any unlisted key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("surveyHistory", "requestMetadata")

  private val surveyHistoryAdapter: JsonAdapter<SurveyHistory> =
      moshi.adapter<SurveyHistory>(SurveyHistory::class.java, emptySet(), "surveyHistory")

  private val requestMetadataAdapter: JsonAdapter<RequestMetadata> =
      moshi.adapter<RequestMetadata>(RequestMetadata::class.java, emptySet(), "requestMetadata")

  /**
   * A capacity of 44 matches the output exactly: 21 characters of prefix, 22 of class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("QueueableSurveyHistory").append(')')
  }

  override fun fromJson(reader: JsonReader): QueueableSurveyHistory {
    var surveyHistory: SurveyHistory? = null
    var requestMetadata: RequestMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Key order in the input does not matter. A duplicate key replaces the earlier value, while
      // an explicit null throws immediately.
      when (reader.selectName(options)) {
        0 -> surveyHistory = surveyHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyHistory",
            "surveyHistory", reader)
        1 -> requestMetadata = requestMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requestMetadata", "requestMetadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed, so unexpected keys are dropped without
          // desynchronizing the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here was absent from the object, and it raises a missing-property error
    // instead of building a partial record.
    return QueueableSurveyHistory(
        surveyHistory = surveyHistory ?: throw Util.missingProperty("surveyHistory", "surveyHistory", reader),
        requestMetadata = requestMetadata ?: throw Util.missingProperty("requestMetadata", "requestMetadata",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QueueableSurveyHistory?) {
    // Writing null is refused, so a nullable use needs this adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("surveyHistory")
    surveyHistoryAdapter.toJson(writer, value_.surveyHistory)
    writer.name("requestMetadata")
    requestMetadataAdapter.toJson(writer, value_.requestMetadata)
    writer.endObject()
  }
}
