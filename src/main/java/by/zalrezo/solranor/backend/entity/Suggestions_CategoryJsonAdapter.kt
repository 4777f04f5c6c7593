/*
 * Converts Suggestions.Category to and from a JSON object with the keys "labels" and "id", using
 * Moshi. The constructor fetches one adapter from the given Moshi instance for each field's type.
 * fromJson matches each key against the options table and hands the value to the matching adapter.
 * toJson writes both keys in a fixed order. The id must be present and non-null, while the label
 * may be absent.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Suggestions_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions.Category>() {
    /**
     * The order here sets the branch numbers in fromJson: "labels" is 0 and "id" is 1, and
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labels",
            "id")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter<LocalizedValue?>(LocalizedValue::class.java, emptySet(), "label")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("Suggestions.Category").append(')')
        }

    override fun fromJson(reader: JsonReader): Suggestions.Category {
        var label: LocalizedValue? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears more than once, each read overwrites the last, so the final
                // value wins.
                0 -> label = nullableLocalizedValueAdapter.fromJson(reader)
                // An explicit JSON null for id throws here, and the message names both the
                // property and the JSON key.
                1 -> id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The id check runs only after the whole object has been read. An absent "id" throws
        // missingProperty, and an absent "labels" leaves label null.
        return Suggestions.Category(
                label = label,
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Suggestions.Category?) {
        if (value == null) {
            // A null value is refused outright, so callers that need nulls must use the nullSafe
            // wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labels")
        // The "labels" name is always written. What a null label turns into is up to the
        // LocalizedValue adapter.
        nullableLocalizedValueAdapter.toJson(writer, value.label)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
