/*
 * Converts QueueableEvent to and from JSON field by field. It uses an event adapter and a metadata
 * adapter that are resolved from the given Moshi once at construction and reused on every call.
 * Parsing accepts the two keys in any order and ignores extra keys. Both values must be present
 * and non-null, otherwise it throws. Serialising writes event first and then requestMetadata.
 */
package com.teldaro.internal.network.delayed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.teldaro.internal.network.requests.Event

internal class QueueableEventJsonAdapter(moshi: Moshi) : JsonAdapter<QueueableEvent>() {
  private val options: JsonReader.Options

  private val eventAdapter: JsonAdapter<Event>

  private val requestMetadataAdapter: JsonAdapter<RequestMetadata>
  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(")
    append("QueueableEvent")
    append(')')
  }

  init {
    // Index 0 maps to event and 1 to requestMetadata in the when branches below.
    val `options`: JsonReader.Options = JsonReader.Options.of("event", "requestMetadata")
    this.options = `options`
    var `eventAdapter`: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(), "event")
    this.eventAdapter = `eventAdapter`
    var `requestMetadataAdapter`: JsonAdapter<RequestMetadata> =
        moshi.adapter(RequestMetadata::class.java, emptySet(), "requestMetadata")
    this.requestMetadataAdapter = `requestMetadataAdapter`
  }

  /**
   * @param reader [JsonReader] from which to read the JSON value.
   */
  public override fun fromJson(reader: JsonReader): QueueableEvent {
    var event: Event? = null
    var requestMetadata: RequestMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key outside the options table, such as a field added later
      // to stored JSON.
      when (reader.selectName(options)) {
        0 -> {
          // A present but null value fails here with unexpectedNull, reported under the JSON name
          // "event".
          event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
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
    // A key that never appeared leaves its variable null, and missingProperty then throws instead
    // of building a partial object.
    return QueueableEvent(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        requestMetadata = requestMetadata ?: throw Util.missingProperty("requestMetadata",
            "requestMetadata", reader)
    )
  }

  /**
   * @param writer [JsonWriter] to which the JSON value should be written.
   * @param value Instance to be written.
   */
  public override fun toJson(writer: JsonWriter, value: QueueableEvent?) {
    // Writing a null top-level value throws; wrapping the adapter with nullSafe() makes it emit
    // JSON null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    eventAdapter.toJson(writer, value.event)
    writer.name("requestMetadata")
    requestMetadataAdapter.toJson(writer, value.requestMetadata)
    writer.endObject()
  }
}
