/*
 * Converts JSON objects to and from Details with Moshi, and each property is handled by an adapter
 * taken from the Moshi instance at construction. fromJson reads keys through a fixed options table
 * into locals. It then builds Details through its default-argument constructor, which is found by
 * reflection once and cached in constructorRef. toJson writes all six properties back in a fixed
 * order.
 */
package com.teldaro.internal.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Details>() {

  /**
   * The order here fixes the indices that selectName returns: message is 0 and properties is 5,
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message",
      "introText", "labels", "options", "routingOptions", "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "introText")

  private val nullableLabelsAdapter: JsonAdapter<Labels?> = moshi.adapter(Labels::class.java,
      emptySet(), "labels")

  private val nullableListOfOptionAdapter: JsonAdapter<List<Option>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(),
      "options")

  private val nullableListOfRoutingOptionAdapter: JsonAdapter<List<RoutingOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoutingOption::class.java),
      emptySet(), "routingOptions")

  private val nullablePropertiesAdapter: JsonAdapter<Properties?> = moshi.adapter(Properties::class.java,
      emptySet(), "properties")

  /**
   * Volatile, so a constructor found on one thread is visible to others. Threads racing here may
   * each look it up, and they all get the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Details>? = null

  override fun fromJson(reader: JsonReader): Details? {
    var result: Details? = null
    // With all bits set, every constructor parameter is marked to take its default. Reading
    // properties clears its bit, so its value is passed instead.
    var mask = -1
    var message: String? = null
    var introText: String? = null
    var labels: Labels? = null
    var options: List<Option>? = null
    var routingOptions: List<RoutingOption>? = null
    var properties: Properties? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null for message throws
      // unexpectedNull, and an absent message throws missingProperty after the loop.
      when (reader.selectName(this.options)) {
          0 -> message = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("message", "message", reader)
          1 -> introText = nullableStringAdapter.fromJson(reader)
          2 -> labels = nullableLabelsAdapter.fromJson(reader)
          3 -> options = nullableListOfOptionAdapter.fromJson(reader)
          4 -> routingOptions = nullableListOfRoutingOptionAdapter.fromJson(reader)
          5 -> {
              properties = nullablePropertiesAdapter.fromJson(reader)
              // Clears bit 5 (0x20), the parameter position of properties: -1 and 0xffffffdf gives
              // 0xffffffdf. The value read, even a JSON null, is then passed rather than the
              // default.
              mask = mask and 0xffffffdf.toInt()
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // selectName does not consume an unmatched name, so the name is skipped above and
              // its whole value here.
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // The synthetic constructor takes the six properties, then the Int mask and a
    // DefaultConstructorMarker, which is passed as null.
    val localConstructor = constructorRef ?:
        Details::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Labels::class.java, List::class.java, List::class.java, Properties::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    message ?: throw Util.missingProperty("message", "message", reader)
    result = localConstructor.newInstance(message, introText, labels, options, routingOptions,
        properties, mask, null)
    return result
  }

  override fun toJson(writer: JsonWriter, value: Details?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    // Nullable properties reach their adapters as null. Whether the name is still emitted depends
    // on the writer's serializeNulls setting.
    writer.name("introText")
    nullableStringAdapter.toJson(writer, value.introText)
    writer.name("labels")
    nullableLabelsAdapter.toJson(writer, value.labels)
    writer.name("options")
    nullableListOfOptionAdapter.toJson(writer, value.options)
    writer.name("routingOptions")
    nullableListOfRoutingOptionAdapter.toJson(writer, value.routingOptions)
    writer.name("properties")
    nullablePropertiesAdapter.toJson(writer, value.properties)
    writer.endObject()
  }

  override fun toString(): String {
    // A capacity of 29 is the exact length: 21 for the prefix, 7 for Details and 1 for the
    // parenthesis.
    return StringBuilder(29).append("GeneratedJsonAdapter(").append("Details").append(')').toString()
  }
}
