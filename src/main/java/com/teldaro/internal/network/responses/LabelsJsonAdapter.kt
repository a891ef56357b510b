/*
 * Converts JSON objects to and from Labels, and both left and right are required. Both keys share
 * one String adapter. Labels has no defaulted properties, so fromJson calls its constructor
 * directly instead of through reflection.
 */
package com.teldaro.internal.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelsJsonAdapter(moshi: Moshi) : JsonAdapter<Labels>() {

  private val options: JsonReader.Options = JsonReader.Options.of("left", "right")

  /**
   * One adapter serves both left and right, since both are non-null Strings without qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "left")

  override fun fromJson(reader: JsonReader): Labels? {
    var result: Labels? = null
    var left: String? = null
    var right: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
          // A JSON null for either key throws unexpectedNull, and a later duplicate key replaces
          // the earlier value.
          0 -> left = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("left", "left", reader)
          1 -> right = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("right", "right", reader)
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // left is checked first, so when both are missing the error names left.
    if (left == null) {
      throw Util.missingProperty("left", "left", reader)
    } else {
      if (right == null) {
        throw Util.missingProperty("right", "right", reader)
      } else {
        result = Labels(left, right)
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: Labels?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("left")
    stringAdapter.toJson(writer, value.left)
    writer.name("right")
    stringAdapter.toJson(writer, value.right)
    writer.endObject()
  }

  override fun toString(): String {
    // 28 = 21 + 6 for Labels + 1.
    return StringBuilder(28).append("GeneratedJsonAdapter(").append("Labels").append(')').toString()
  }
}
