/*
 * Reads and writes Feature as a JSON object through Moshi, passing each field to a sub-adapter
 * taken from the Moshi instance at construction. fromJson accepts the fields in any order, skips
 * unknown keys, and throws if either field is null or absent. toJson writes type then geometry and
 * rejects a null value.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Feature>() {
    override fun fromJson(reader: JsonReader): Feature {
        var type: String? = null
        var geometry: Geometry? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is type and 1 is geometry, following options; -1 means any other key. If
                // a key repeats, its last value wins.
                0 -> type = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // Geometry here is this package's own type, read by whatever adapter Moshi returns
                // for it.
                1 -> geometry = this.geometryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("geometry", "geometry", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field missing from the object leaves its variable null, so missingProperty is thrown
        // here after the whole object is read.
        return Feature(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            geometry = geometry ?: throw Util.missingProperty("geometry", "geometry", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Feature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("geometry")
        this.geometryAdapter.toJson(writer, value_.geometry)
        writer.endObject()
    }

    /**
     * 29 is the exact length of the built string.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Feature").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "geometry",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val geometryAdapter: JsonAdapter<Geometry> = moshi.adapter(
        Geometry::class.java,
        emptySet(),
        "geometry",
    )
}
