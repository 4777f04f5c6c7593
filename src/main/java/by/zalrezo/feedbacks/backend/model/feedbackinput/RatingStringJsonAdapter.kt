/*
 * Maps RatingString to a JSON object with id and title, where title fills the property text.
 * fromJson reads both in any order, skips other keys and requires both before building, while
 * toJson writes id then title.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingStringJsonAdapter(moshi: Moshi) : JsonAdapter<RatingString>() {
    /**
     * Index 1 is title, which the when in fromJson stores into text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * 34 equals the 21-character prefix, plus 12 for the type name, plus the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(").append("RatingString").append(')').toString()

    override fun fromJson(reader: JsonReader): RatingString {
        var id: Int? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Errors name both text and title because the property and the key differ.
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "title",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and value are skipped as a pair so the loop stays aligned on keys.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id or title throws missingProperty, while id 0 and an empty title are accepted
        // as real values.
        return RatingString(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                text = text ?: throw Util.missingProperty("text", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RatingString?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
