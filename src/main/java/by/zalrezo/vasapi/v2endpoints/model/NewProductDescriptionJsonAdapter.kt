/*
 * Converts NewProductDescription to and from a two-key JSON object, using one shared string
 * adapter for both fields. fromJson collects values by key in any order, and each field must be
 * present and non-null.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewProductDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewProductDescription>() {
    /**
     * selectName returns 0 for by, 1 for ru, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("by", "ru")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "by"
    )

    override fun fromJson(reader: JsonReader): NewProductDescription {
        var by_: String? = null
        var ru: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws immediately, while a missing key is only
                // detected after the object ends.
                0 -> by_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("by_", "by", reader)
                1 -> ru = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ru", "ru", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field has a default, so for example {"by":"a"} reads fine but throws here
        // because ru is missing.
        return NewProductDescription(
            `by` = by_ ?: throw Util.missingProperty("by_", "by", reader),
            ru = ru ?: throw Util.missingProperty("ru", "ru", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewProductDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("by")
        stringAdapter.toJson(writer, value_.`by`)
        writer.name("ru")
        stringAdapter.toJson(writer, value_.ru)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewProductDescription)"
    }
}
