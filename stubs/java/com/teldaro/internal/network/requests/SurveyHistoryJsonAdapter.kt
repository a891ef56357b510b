// Stand-in for the in-app survey SDK's (com.teldaro, not served) JSON adapter of SurveyHistory.
package com.teldaro.internal.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyHistory>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("eid", "sid", "qid", "vid", "isNew", "action", "responseGroupUid", "timestamp")
    private val actionAdapter: JsonAdapter<SurveyAction> = moshi.adapter(SurveyAction::class.java)

    override fun fromJson(reader: JsonReader): SurveyHistory {
        val values = arrayOfNulls<Any>(8)
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                1 -> values[index] = reader.nextInt()
                2 -> values[index] = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Int>() else reader.nextInt()
                4 -> values[index] = reader.nextBoolean()
                5 -> values[index] = actionAdapter.fromJson(reader)
                7 -> values[index] = reader.nextLong()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> values[index] = reader.nextString()
            }
        }
        reader.endObject()
        fun <T> required(index: Int): T {
            val name = options.strings()[index]
            @Suppress("UNCHECKED_CAST")
            return values[index] as T? ?: throw Util.missingProperty(name, name, reader)
        }
        val history = SurveyHistory(
            required(0), required(1), values[2] as Int?, required(3), required(4), required(5), required(6)
        )
        return if (values[7] == null) history else history.copy(timestamp = values[7] as Long)
    }

    override fun toJson(writer: JsonWriter, value: SurveyHistory?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("eid").value(value.eid)
        writer.name("sid").value(value.sid)
        writer.name("qid").value(value.qid)
        writer.name("vid").value(value.vid)
        writer.name("isNew").value(value.isNew)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("responseGroupUid").value(value.responseGroupUid)
        writer.name("timestamp").value(value.timestamp)
        writer.endObject()
    }
}
