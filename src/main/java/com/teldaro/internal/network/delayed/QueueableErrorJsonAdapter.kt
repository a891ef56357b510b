/*
 * Converts QueueableError to and from JSON with Moshi's streaming reader and writer. Each of the
 * two fields goes through its own adapter, obtained once in init from the supplied Moshi. Reading
 * matches keys against a precomputed options table, skips unknown keys, and throws Moshi
 * exceptions on explicit nulls or absent fields. Writing always emits recordError, then
 * requestMetadata.
 */
package com.teldaro.internal.network.delayed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.teldaro.internal.network.requests.RecordError

internal class QueueableErrorJsonAdapter(moshi: Moshi) : JsonAdapter<QueueableError>() {
  private val options: JsonReader.Options

  private val recordErrorAdapter: JsonAdapter<RecordError>

  private val requestMetadataAdapter: JsonAdapter<RequestMetadata>
  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(")
    append("QueueableError")
    append(')')
  }

  init {
    // The order of names fixes what selectName returns: 0 for recordError and 1 for
    // requestMetadata.
    val `options`: JsonReader.Options = JsonReader.Options.of("recordError", "requestMetadata")
    this.options = `options`
    var `recordErrorAdapter`: JsonAdapter<RecordError> = moshi.adapter(RecordError::class.java,
        emptySet(), "recordError")
    this.recordErrorAdapter = `recordErrorAdapter`
    var `requestMetadataAdapter`: JsonAdapter<RequestMetadata> =
        moshi.adapter(RequestMetadata::class.java, emptySet(), "requestMetadata")
    this.requestMetadataAdapter = `requestMetadataAdapter`
  }

  /**
   * @param reader [JsonReader] from which to read the JSON value.
   */
  public override fun fromJson(reader: JsonReader): QueueableError {
    var recordError: RecordError? = null
    var requestMetadata: RequestMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"requestMetadata":{…},"recordError":{…}}, the loop sees index 1 and then 0, so
      // key order in the JSON does not matter.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws at once, while an absent key is only detected after the
          // loop.
          recordError = recordErrorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recordError", "recordError", reader)
        }
        1 -> {
          requestMetadata = requestMetadataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requestMetadata", "requestMetadata", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here means its key never appeared, so construction throws a
    // missing-property error. If a key is repeated, the last value read wins.
    return QueueableError(
        recordError = recordError ?: throw Util.missingProperty("recordError", "recordError", reader),
        requestMetadata = requestMetadata ?: throw Util.missingProperty("requestMetadata",
            "requestMetadata", reader)
    )
  }

  /**
   * @param writer [JsonWriter] to which the JSON value should be written.
   * @param value Instance to be written.
   */
  public override fun toJson(writer: JsonWriter, value: QueueableError?) {
    // Null is rejected instead of written as JSON null, so nullable uses must go through
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordError")
    recordErrorAdapter.toJson(writer, value.recordError)
    writer.name("requestMetadata")
    requestMetadataAdapter.toJson(writer, value.requestMetadata)
    writer.endObject()
  }
}
