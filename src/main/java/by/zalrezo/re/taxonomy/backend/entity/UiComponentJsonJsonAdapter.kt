/*
 * Converts UiComponentJson to and from a JSON object with two optional string keys, using one
 * nullable string adapter from the given Moshi for both. Missing or unknown keys cause no error on
 * reading, and writing emits "type" before "fallback_type".
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UiComponentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponentJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "fallback_type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The capacity 37 is the exact length of the text: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UiComponentJson").append(')')
    }

    override fun fromJson(reader: JsonReader): UiComponentJson {
        var type: String? = null
        var fallback_type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> fallback_type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Discards any key other than the two listed, together with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UiComponentJson(type, fallback_type)
    }

    override fun toJson(writer: JsonWriter, value: UiComponentJson?) {
        // Writing null is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("fallback_type")
        nullableStringAdapter.toJson(writer, value.fallbackType)
        writer.endObject()
    }
}
