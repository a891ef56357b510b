// Stand-in for the in-app survey SDK's (com.teldaro, not served) JSON adapter of Event.
package com.teldaro.internal.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "occurredAt", "delayed")

    override fun fromJson(reader: JsonReader): Event {
        var name: String? = null
        var occurredAt: Long? = null
        var delayed = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = reader.nextString()
                1 -> occurredAt = reader.nextLong()
                2 -> delayed = reader.nextBoolean()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Event(
            name ?: throw Util.missingProperty("name", "name", reader),
            occurredAt ?: throw Util.missingProperty("occurredAt", "occurredAt", reader),
            delayed
        )
    }

    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name").value(value.name)
        writer.name("occurredAt").value(value.occurredAt)
        writer.name("delayed").value(value.delayed)
        writer.endObject()
    }
}
