/*
 * Maps NewAdInfo to and from a JSON object with four required string keys, translating image_url
 * to imageUrl. Reading skips unknown keys and rejects null or missing values. Writing emits all
 * four keys in a fixed order.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewAdInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewAdInfo>() {
    /**
     * The order sets the selectName index: 0 category, 1 id, 2 image_url, 3 subject.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "id", "image_url", "subject")

    /**
     * One non-null String adapter serves all four fields, and "category" is only the field name
     * given at lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): NewAdInfo {
        var category: String? = null
        var id: String? = null
        var imageUrl: String? = null
        var subject: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws on an explicit null, passing both the Kotlin name and the
                // JSON name for the message.
                0 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                3 -> subject = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subject", "subject", reader)
                -1 -> {
                    // Keys not in options are skipped with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so if both id and subject are missing, the error names
        // id.
        return NewAdInfo(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewAdInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and image_url uses its JSON name rather than the
        // property name.
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NewAdInfo").append(')')
    }
}
