/*
 * Converts Suggestions.Category to and from JSON, where the JSON name labels fills the label
 * property and id is required. fromJson reads names in any order and skips unknown ones. Only
 * after the closing brace does it check that an id was seen.
 */
package by.zalrezo.searchapi.backend.legacy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Suggestions_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions.Category>() {
    private val options: JsonReader.Options = JsonReader.Options.of("labels", "id")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

    /**
     * id is non-nullable in Category, so a plain long adapter is used rather than a nullable one.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): Suggestions.Category {
        var label: LocalizedValue? = null
        // Held as Long? so that an id that was never seen can be told apart from a real 0.
        var id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableLocalizedValueAdapter.fromJson(reader)
                // A null id is rejected rather than stored, and a repeated id keeps the last
                // value.
                1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Suggestions.Category(
                label = label,
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Suggestions.Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labels")
        // label is written under the JSON name labels, matching what fromJson reads.
        nullableLocalizedValueAdapter.toJson(writer, value_.label)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Suggestions.Category)"
    }
}
