/*
 * Converts JSON objects to and from EndCard. fromJson reads headline and subheader into locals and
 * uses a bit mask to record whether subheader appeared. It then calls EndCard's default-argument
 * constructor, which is found by reflection once and cached. toJson writes both fields in order.
 */
package com.teldaro.internal.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndCardJsonAdapter(moshi: Moshi) : JsonAdapter<EndCard>() {

  private val options: JsonReader.Options = JsonReader.Options.of("headline", "subheader")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subheader")

  @Volatile
  private var constructorRef: Constructor<EndCard>? = null

  override fun fromJson(reader: JsonReader): EndCard? {
    var result: EndCard? = null
    // Bit 1 stays set when subheader is absent, so the constructor applies its default of null.
    var mask = -1
    var headline: String? = null
    var subheader: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
          // A JSON null headline throws unexpectedNull, and an absent one throws missingProperty
          // after the loop.
          0 -> headline = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("headline", "headline", reader)
          1 -> {
              subheader = nullableStringAdapter.fromJson(reader)
              // Clears bit 1 (value 2): -1 becomes 0xfffffffd, so a subheader that is present,
              // even as JSON null, is passed through.
              mask = mask and 0xfffffffd.toInt()
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Skips the unmatched name and then its whole value.
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef ?:
        EndCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    headline ?: throw Util.missingProperty("headline", "headline", reader)
    result = localConstructor.newInstance(headline, subheader, mask, null)
    return result
  }

  override fun toJson(writer: JsonWriter, value: EndCard?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    stringAdapter.toJson(writer, value.headline)
    writer.name("subheader")
    nullableStringAdapter.toJson(writer, value.subheader)
    writer.endObject()
  }

  override fun toString(): String {
    // 29 = the 21-character prefix + 7 for EndCard + 1.
    return StringBuilder(29).append("GeneratedJsonAdapter(").append("EndCard").append(')').toString()
  }
}
