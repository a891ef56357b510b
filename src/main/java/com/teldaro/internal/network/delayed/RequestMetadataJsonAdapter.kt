/*
 * Converts RequestMetadata to and from a JSON object with the keys survey, authentication,
 * visitor, environment and createdAt. Reading fills local variables and clears one bit of an int
 * mask for each key it sees. It then calls the Kotlin default-argument constructor, which it looks
 * up by reflection on first use and caches. That constructor uses each field's default wherever
 * the field's bit is still set. Writing always emits all five keys in a fixed order.
 */
package com.teldaro.internal.network.delayed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestMetadata>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * both lists must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "survey",
        "authentication",
        "visitor",
        "environment",
        "createdAt"
    )

    /**
     * Only survey accepts JSON null; the string and long adapters can also yield null, but
     * fromJson rejects that for their fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "survey")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authentication")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(${"RequestMetadata"})"

    /**
     * Volatile makes the cached constructor visible across threads; if two threads race, both just
     * do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RequestMetadata>? = null

    override fun fromJson(reader: JsonReader): RequestMetadata {
        var survey: Int? = null
        var authentication: String? = null
        var visitor: String? = null
        var environment: String? = null
        var createdAt: Long = 0L

        reader.beginObject()
        // All bits start set, so every field starts out as default. For input with only
        // authentication and createdAt, bits 1 and 4 are cleared, leaving -19, so survey, visitor
        // and environment get defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    survey = nullableIntAdapter.fromJson(reader)
                    // Bit 0 is cleared even when survey is null, so an explicit JSON null is kept
                    // instead of being replaced by the default.
                    mask0 = mask0 and (0x00000000FFFFFFFEL).toInt()
                }
                1 -> {
                    authentication = stringAdapter.fromJson(reader)
                    if (authentication == null) throw Util.unexpectedNull("authentication", "authentication", reader)
                    mask0 = mask0 and (0x00000000FFFFFFFDL).toInt()
                }
                2 -> {
                    visitor = stringAdapter.fromJson(reader)
                    if (visitor == null) throw Util.unexpectedNull("visitor", "visitor", reader)
                    mask0 = mask0 and (0x00000000FFFFFFFBL).toInt()
                }
                3 -> {
                    environment = stringAdapter.fromJson(reader)
                    if (environment == null) throw Util.unexpectedNull("environment", "environment", reader)
                    mask0 = mask0 and (0x00000000FFFFFFF7L).toInt()
                }
                4 -> {
                    // A JSON null for createdAt ends parsing with an exception instead of falling
                    // back to 0.
                    createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "createdAt", reader
                    )
                    mask0 = mask0 and (0x00000000FFFFFFEFL).toInt()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Allocate reflection helper only if needed
        val localConstructor: Constructor<RequestMetadata> =
            constructorRef ?: RequestMetadata::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Call the synthetic constructor that supports default-value bitmasks
        return localConstructor.newInstance(
            survey,
            authentication,
            visitor,
            environment,
            createdAt,
            mask0,
            null
        )
    }

    /**
     * A null value throws; callers must use nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: RequestMetadata?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("survey")
        // A null survey is written as JSON null, which fromJson reads back as null.
        nullableIntAdapter.toJson(writer, value.survey)
        writer.name("authentication")
        stringAdapter.toJson(writer, value.authentication)
        writer.name("visitor")
        stringAdapter.toJson(writer, value.visitor)
        writer.name("environment")
        stringAdapter.toJson(writer, value.environment)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
