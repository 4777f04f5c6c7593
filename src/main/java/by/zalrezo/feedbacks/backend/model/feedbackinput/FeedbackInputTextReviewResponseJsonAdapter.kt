/*
 * Converts FeedbackInputTextReviewResponse to and from a JSON object keyed id, title, placeholder,
 * max_length and min_length. One Int adapter and one String adapter are obtained from Moshi up
 * front and shared by all fields of those types. fromJson gathers fields into nullable locals in
 * any key order and builds the object only after the closing brace. toJson writes the five keys in
 * a fixed order under the same snake_case names.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInputTextReviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackInputTextReviewResponse>() {
    /**
     * selectName returns a key's position in this list, and the when in fromJson relies on that
     * position, so 3 means max_length.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "title", "placeholder", "max_length", "min_length")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * 53 is the 21-character prefix, plus 31 for the type name, plus the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(53)
        .append("GeneratedJsonAdapter(").append("FeedbackInputTextReviewResponse").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): FeedbackInputTextReviewResponse {
        var id: Int? = null
        var title: String? = null
        var placeholder: String? = null
        var maxLength: Int? = null
        var minLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps its last value. A null result throws unexpectedNull with
                // the property name, the JSON key and the reader path.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> placeholder =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholder",
                            "placeholder", reader)
                3 -> maxLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLength",
                        "max_length", reader)
                4 -> minLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minLength",
                        "min_length", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name alone would leave its value to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so any absent key throws missingProperty. There are no
        // defaults, and 0 is kept as a real value.
        return FeedbackInputTextReviewResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                placeholder = placeholder ?: throw Util.missingProperty("placeholder", "placeholder",
                    reader),
                maxLength = maxLength ?: throw Util.missingProperty("maxLength", "max_length", reader),
                minLength = minLength ?: throw Util.missingProperty("minLength", "min_length", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackInputTextReviewResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("max_length")
        intAdapter.toJson(writer, value.maxLength)
        writer.name("min_length")
        intAdapter.toJson(writer, value.minLength)
        writer.endObject()
    }
}
