/*
 * Reads and writes FullscreenText as a JSON object with keys title, subtitle and text_color. Title
 * and subtitle share one LocalizedValue adapter and the colour uses a String adapter, each
 * resolved once from Moshi in the constructor. Keys are matched by their index in options, so
 * options, the when branches and toJson must keep the same order.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FullscreenTextJsonAdapter(moshi: Moshi) : JsonAdapter<FullscreenText>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "text_color")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "textColor")

    override fun fromJson(reader: JsonReader): FullscreenText {
        var title: LocalizedValue? = null
        var subtitle: LocalizedValue? = null
        var textColor: String? = null
        // The reader must be positioned at an object; beginObject fails on any other token,
        // including JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a key outside options, and both its name and its value are skipped so the
            // loop stays aligned. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Every field may be absent or null.
                0 -> title = nullableLocalizedValueAdapter.fromJson(reader)
                1 -> subtitle = nullableLocalizedValueAdapter.fromJson(reader)
                2 -> textColor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FullscreenText(
            title = title,
            subtitle = subtitle,
            textColor = textColor
        )
    }

    /**
     * Null input throws. Keys are written in the fixed order title, subtitle, text_color.
     */
    override fun toJson(writer: JsonWriter, value_: FullscreenText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableLocalizedValueAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableLocalizedValueAdapter.toJson(writer, value_.subtitle)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }

    /**
     * Capacity 36 matches the result: 21 for the prefix, 14 for FullscreenText and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(").append("FullscreenText").append(')').toString()
}
