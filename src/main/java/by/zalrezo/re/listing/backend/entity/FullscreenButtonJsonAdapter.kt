/*
 * Reads and writes FullscreenButton as a JSON object with keys name, color and text_color. The
 * constructor resolves the field adapters from Moshi once, and fromJson and toJson then hand each
 * field to them. Keys are matched by their index in options, so options, the when branches and
 * toJson must keep the same names and order.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FullscreenButtonJsonAdapter(moshi: Moshi) : JsonAdapter<FullscreenButton>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "color", "text_color")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "name")
    /**
     * One String adapter serves both color and text_color.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): FullscreenButton {
        var name: LocalizedValue? = null
        var color: String? = null
        var textColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching option, or -1 for any other key. A key
            // repeated in the input overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Every field may be absent or null.
                0 -> name = nullableLocalizedValueAdapter.fromJson(reader)
                1 -> color = nullableStringAdapter.fromJson(reader)
                2 -> textColor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FullscreenButton(
            name = name,
            color = color,
            textColor = textColor
        )
    }

    /**
     * Null is rejected rather than written, so callers that need JSON null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FullscreenButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableLocalizedValueAdapter.toJson(writer, value_.name)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the result: 21 for the prefix, 16 for FullscreenButton
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(38).append("GeneratedJsonAdapter(").append("FullscreenButton").append(')').toString()
}
