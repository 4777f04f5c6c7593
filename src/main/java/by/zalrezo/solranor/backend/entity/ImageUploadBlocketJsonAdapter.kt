/*
 * Converts ImageUploadBlocket to and from JSON. The key "img_link" fills uri, and "errors" fills a
 * string-to-string map. Unlike the other adapters here, neither value is required. A missing key
 * or a JSON null just leaves the property null, so fromJson never throws missingProperty or
 * unexpectedNull itself. Errors can still come from the reader or the delegate adapters, for
 * example when a value has the wrong JSON type. Unknown keys are skipped.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ImageUploadBlocketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageUploadBlocket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("img_link", "errors")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uri",
        )
    /**
     * Built from the parameterized type Map<String, String>. Every error value must therefore be a
     * JSON string for the delegate adapter to accept it.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "errors",
        )

    /**
     * An empty object {} yields an instance with both uri and errors null.
     */
    override fun fromJson(reader: JsonReader): ImageUploadBlocket {
        var uri: String? = null
        var errors: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // If "errors" repeats, the last value replaces the earlier one, including a
                    // null.
                    errors = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both arguments may be null, so this constructs the result directly without checking for
        // missing keys.
        return ImageUploadBlocket(
            uri = uri,
            errors = errors,
        )
    }

    /**
     * Names are written in the order "img_link" then "errors". How null values appear is left to
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ImageUploadBlocket?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("img_link")
        nullableStringAdapter.toJson(writer, value.uri)
        writer.name("errors")
        nullableMapOfStringStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageUploadBlocket)"
}
