/*
 * Reads and writes CatalogTag as a JSON object with the keys "value" and "labels", handing each
 * field to an adapter fetched from the Moshi instance at construction. Reading accepts keys in any
 * order and skips unknown ones. The tag is built only after the object closes, so both fields must
 * have appeared.
 */
package by.zalrezo.catalog.backend.models

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogTagJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogTag>() {
    /**
     * The positions of these names are the numbers matched in the when branches of fromJson, so
     * reordering them would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "labels")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "labels")

    override fun fromJson(reader: JsonReader): CatalogTag {
        var value__: String? = null
        var labels: LocalizedValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value__ = stringAdapter.fromJson(reader)
                    if (value__ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                1 -> {
                    labels = localizedValueAdapter.fromJson(reader)
                    if (labels == null) {
                        throw Util.unexpectedNull("labels", "labels", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the elvis throws a missing-property
        // exception naming both the Kotlin property and the JSON key.
        return CatalogTag(
            value__ ?: throw Util.missingProperty("value__", "value", reader),
            labels ?: throw Util.missingProperty("labels", "labels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("labels")
        localizedValueAdapter.toJson(writer, value_.labels)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CatalogTag" + ')'
    }
}
