/*
 * Reads and writes SubmitFeedbackCheckboxes as a JSON object with the keys options and type,
 * delegating the list and the int to adapters taken from the supplied Moshi instance. fromJson
 * collects each known key into a local, skips unknown keys and builds the object only after the
 * closing brace, so the two keys may come in any order but both must be present.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubmitFeedbackCheckboxesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitFeedbackCheckboxes>() {
    /**
     * selectName returns 0 for options and 1 for type, matching the when branches below; any other
     * key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options",
            "type")
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "ids")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "type")

    override fun fromJson(reader: JsonReader): SubmitFeedbackCheckboxes {
        var ids: List<Int>? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value fails here with unexpectedNull; a repeated key
                    // overwrites the earlier value.
                    ids = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids",
                            "options", reader)
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, naming both the Kotlin property and
        // its JSON key.
        return SubmitFeedbackCheckboxes(
                ids = ids ?: throw Util.missingProperty("ids", "options", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitFeedbackCheckboxes?) {
        // Null values are rejected; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        listOfIntAdapter.toJson(writer, value_.ids)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SubmitFeedbackCheckboxes").append(')')
    }
}
