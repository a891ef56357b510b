/*
 * Converts QueueableVisitorAttribute to and from a JSON object with the keys key, value and
 * requestMetadata. The value is typed Any, so it goes through Moshi's general Object adapter,
 * while the other two use type-specific adapters. fromJson matches keys through the options table,
 * and toJson writes all three keys in a fixed order.
 */
package com.teldaro.internal.network.delayed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class QueueableVisitorAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<QueueableVisitorAttribute>() {
  /**
   * selectName yields 0 for key, 1 for value, 2 for requestMetadata and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "requestMetadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "key")

  /**
   * Moshi's Object adapter reads JSON objects as Map, arrays as List and numbers as Double, so a
   * written 3 reads back as 3.0.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(), "value")

  private val requestMetadataAdapter: JsonAdapter<RequestMetadata> =
      moshi.adapter<RequestMetadata>(RequestMetadata::class.java, emptySet(), "requestMetadata")

  /**
   * A capacity of 47 is exact: 21 prefix characters, 25 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("QueueableVisitorAttribute").append(')')
  }

  override fun fromJson(reader: JsonReader): QueueableVisitorAttribute {
    var key: String? = null
    var value_: Any? = null
    var requestMetadata: RequestMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        // Errors name the Kotlin-side "value_" together with the JSON key "value", so messages
        // show both spellings.
        1 -> value_ = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
        2 -> requestMetadata = requestMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requestMetadata", "requestMetadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value lets unknown keys pass without breaking the
          // parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field still null here was missing from the input, and it raises an error that names
    // that field.
    return QueueableVisitorAttribute(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_ ?: throw Util.missingProperty("value_", "value", reader),
        requestMetadata = requestMetadata ?: throw Util.missingProperty("requestMetadata", "requestMetadata",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QueueableVisitorAttribute?) {
    // A null record cannot be written, so wrap this adapter with nullSafe where null is possible.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    anyAdapter.toJson(writer, value_.value)
    writer.name("requestMetadata")
    requestMetadataAdapter.toJson(writer, value_.requestMetadata)
    writer.endObject()
  }
}
