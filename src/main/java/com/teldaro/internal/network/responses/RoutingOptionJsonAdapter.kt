/*
 * Converts a RoutingOption to and from a JSON object with the keys comparator, value and target,
 * using Moshi delegate adapters built when the adapter is constructed. fromJson walks the object's
 * names and hands each one to the matching delegate. It skips unknown keys and builds the result
 * only after the object is closed, so required fields are checked once every key has been seen.
 * toJson writes the three keys in a fixed order.
 */
package com.teldaro.internal.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoutingOptionJsonAdapter(moshi: Moshi) : JsonAdapter<RoutingOption>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comparator", "value", "target")
    private val nullableComparatorAdapter: JsonAdapter<RoutingComparator?> = moshi.adapter(RoutingComparator::class.java, emptySet(), "comparator")
    /**
     * comparator may stay null, but value and target are required: an explicit JSON null throws
     * during the read, and an absent key throws when the RoutingOption is built.
     */
    override fun fromJson(reader: JsonReader): RoutingOption {

        var comparator: RoutingComparator? = null
        var value_: Any? = null
        var target: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> comparator = nullableComparatorAdapter.fromJson(reader)
                1 -> value_ = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                2 -> target = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoutingOption(comparator, value_ ?: throw Util.missingProperty("value_", "value", reader), target ?: throw Util.missingProperty("target", "target", reader))
        }
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "target")


    override fun toString(): String {
        // 35 is the exact length of the result: 21 for GeneratedJsonAdapter(, 13 for RoutingOption
        // and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("RoutingOption").append(')') }
    }
    override fun toJson(writer: JsonWriter, value: RoutingOption?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("comparator")
        nullableComparatorAdapter.toJson(writer, value.comparator)
        writer.name("value")
        anyAdapter.toJson(writer, value.value_)
        writer.name("target")
        intAdapter.toJson(writer, value.target)
        writer.endObject()
    }
}
