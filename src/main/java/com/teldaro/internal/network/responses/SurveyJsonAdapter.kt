/*
 * Converts a Survey to and from a JSON object whose keys match the constructor parameters.
 * fromJson reads each known key into a local and skips unknown ones. It then builds the Survey
 * through a reflected constructor that also takes a default-argument bitmask, which lets endCard
 * fall back to its declared default when the key is absent. That constructor is looked up on the
 * first read and cached in constructorRef for later reads. toJson writes all eight keys in
 * constructor order.
 */
package com.teldaro.internal.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyJsonAdapter(moshi: Moshi) : JsonAdapter<Survey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unitId", "vid", "locale", "questions", "delay", "surveyId", "responseGroupUid", "endCard")
    /**
     * The boxed Integer type lets a JSON null become a Kotlin null, and this one adapter serves
     * unitId, delay and surveyId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unitId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locale")
    private val listOfQuestionAdapter: JsonAdapter<List<Question>> = moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "questions")
    private val nullableEndCardAdapter: JsonAdapter<EndCard?> = moshi.adapter(EndCard::class.java, emptySet(), "endCard")
    /**
     * Volatile so that a constructor cached by one thread is seen by others. Two threads may both
     * look it up before either stores it, and each then uses the one it found.
     */
    @Volatile private var constructorRef: Constructor<Survey>? = null
    override fun fromJson(reader: JsonReader): Survey {
        // Holds one bit per constructor parameter and starts with every bit set, where a set bit
        // tells the constructor to use that parameter's default. Only endCard, parameter index 7,
        // has a default, so bit 7 is the only bit ever cleared.
        var mask0 = -1
        var unitId: Int? = null
        var vid: String? = null
        var locale: String? = null
        var questions: List<Question>? = null
        var delay: Int? = null
        var surveyId: Int? = null
        var responseGroupUid: String? = null
        var endCard: EndCard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unitId = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    vid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid", reader)
                }
                2 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    questions = listOfQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions", "questions", reader)
                }
                4 -> {
                    delay = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    surveyId = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    responseGroupUid = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    // 0xFFFFFF7F has only bit 7 (0x80) cleared, so the mask goes from -1 to -129
                    // whenever the endCard key is present, even when its value is null.
                    endCard = nullableEndCardAdapter.fromJson(reader)
                    // Clear the endCard default bit so the read value is used.
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor that takes the eight parameters plus the Int mask and the
        // default-constructor marker type.
        val constructorRef = this.constructorRef ?:
                Survey::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, EndCard::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // vid and questions are checked here, after the whole object has been read, so a missing
        // key fails with missingProperty. The final null fills the marker slot.
        return constructorRef.newInstance(unitId, vid ?: throw Util.missingProperty("vid", "vid", reader), locale, questions ?: throw Util.missingProperty("questions", "questions", reader), delay, surveyId, responseGroupUid, endCard, mask0, null)
    }

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Survey").append(')') }
    }

    override fun toJson(writer: JsonWriter, value: Survey?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("unitId")
        nullableIntAdapter.toJson(writer, value.unitId)
        writer.name("vid")
        stringAdapter.toJson(writer, value.vid)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)
        writer.name("questions")
        listOfQuestionAdapter.toJson(writer, value.questions)
        writer.name("delay")
        nullableIntAdapter.toJson(writer, value.delay)
        writer.name("surveyId")
        nullableIntAdapter.toJson(writer, value.surveyId)
        writer.name("responseGroupUid")
        nullableStringAdapter.toJson(writer, value.responseGroupUid)
        writer.name("endCard")
        nullableEndCardAdapter.toJson(writer, value.endCard)
        writer.endObject()
    }
}
