/*
 * Converts JSON objects to and from Option, and id, label and value are all required. Values are
 * read into nullable locals, and each is checked after the object ends. Option's constructor is
 * called directly because none of its properties has a default, and toJson writes the three fields
 * in order.
 */
package com.teldaro.internal.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "value")

  /**
   * An id given as JSON null throws unexpectedNull instead of reaching Option as null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun fromJson(reader: JsonReader): Option? {
    var result: Option? = null
    var id: Int? = null
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
          0 -> id = intAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("id", "id", reader)
          1 -> label = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("label", "label", reader)
          // Errors for this key report the property as value_ and the JSON name as value.
          2 -> value = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("value_", "value", reader)
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // selectName leaves an unmatched name unread, so the name is skipped first and then
              // its value.
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // The checks run id, then label, then value, so the first missing one in that order is
    // reported.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    } else {
      if (label == null) {
        throw Util.missingProperty("label", "label", reader)
      } else {
        if (value == null) {
          throw Util.missingProperty("value_", "value", reader)
        } else {
          result = Option(id, label, value)
        }
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: Option?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String {
    // 28 = 21 + 6 for Option + 1.
    return StringBuilder(28).append("GeneratedJsonAdapter(").append("Option").append(')').toString()
  }
}
