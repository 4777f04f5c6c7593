/*
 * Reads and writes Suggestions.Parent as a JSON object with "labels" and "id" keys, mirroring the
 * Category converter. The constructor builds the field adapters once from Moshi. fromJson collects
 * the values in any key order and then builds the object. toJson emits the label first and then
 * the id. Only the id is required.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Suggestions_ParentJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions.Parent>() {
    /**
     * selectName returns the position in this list, which the when in fromJson relies on, and it
     * returns -1 for names not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labels",
            "id")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter<LocalizedValue?>(LocalizedValue::class.java, emptySet(), "label")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("Suggestions.Parent").append(')')
        }

    override fun fromJson(reader: JsonReader): Suggestions.Parent {
        var label: LocalizedValue? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableLocalizedValueAdapter.fromJson(reader)
                // A null id in the input is an error, whereas a null or missing label is accepted.
                1 -> id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, otherwise the reader would be
                    // left in the middle of the key-value pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"id":5} gives a Parent with label null and id 5, and
        // {"labels":null} throws because id is missing.
        return Suggestions.Parent(
                label = label,
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Suggestions.Parent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is "labels" even though the property is called label.
        writer.name("labels")
        nullableLocalizedValueAdapter.toJson(writer, value.label)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
