/*
 * Reads and writes Link objects as JSON objects holding one required "link" string. Unlike the
 * Deeplink adapter, it rejects an explicit null or a missing key with an error that names both the
 * Kotlin property and the JSON key.
 */
package by.zalrezo.sharedmodels.entity.deeplinks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Link").append(')') }

    override fun fromJson(reader: JsonReader): Link {
        // Nullable during the loop so that a missing key can be detected once the object ends.
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, before the rest of the object is
                    // read.
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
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
        // Example: for {"other": 1} the unknown key is skipped, link stays null, and the
        // missing-property error is thrown here.
        return Link(
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
