/*
 * Converts GeoBounds to and from a JSON object whose only recognized key is "regions". The nested
 * map goes to the Map<String, RegionGeoBounds> adapter obtained from Moshi, which relies on the
 * region and area adapters. Reading accepts a missing or null "regions" and skips other keys.
 * Writing always emits the "regions" name.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeoBoundsJsonAdapter(moshi: Moshi) : JsonAdapter<GeoBounds>() {
    /**
     * The option indexes match the when branches in fromJson: 0 is "regions", and -1 is any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regions")

    private val nullableMapOfStringRegionGeoBoundsAdapter: JsonAdapter<Map<String, GeoBounds.RegionGeoBounds>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                GeoBounds.RegionGeoBounds::class.java
            ),
            emptySet(),
            "regions"
        )

    override fun fromJson(reader: JsonReader): GeoBounds {
        reader.beginObject()
        var regions: Map<String, GeoBounds.RegionGeoBounds>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the later value overwrites the earlier one, so the last one
                // wins.
                0 -> regions = nullableMapOfStringRegionGeoBoundsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, which keeps the reader positioned
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeoBounds(regions)
    }

    override fun toJson(writer: JsonWriter, value_: GeoBounds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regions")
        nullableMapOfStringRegionGeoBoundsAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }

    /**
     * The capacity 31 is the exact length of the result: 21 characters for the prefix, 9 for the
     * type name and 1 for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(31).append("GeneratedJsonAdapter(").append("GeoBounds").append(')').toString()
}
