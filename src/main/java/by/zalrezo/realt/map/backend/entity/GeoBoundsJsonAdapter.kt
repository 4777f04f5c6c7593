/*
 * Reads and writes GeoBounds as a JSON object with a single "regions" field. The nested map is
 * handed to an adapter obtained from Moshi for Map<String, RegionGeoBounds>. Reading walks the
 * object's names and keeps only "regions". Writing always emits that one field.
 */
package by.zalrezo.realt.map.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GeoBoundsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoBounds>() {
    /**
     * The index of each name here is what selectName returns, so "regions" maps to case 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regions")

    /**
     * Moshi's map adapter accepts JSON null, so a null "regions" is read back as a null map.
     */
    private val nullableMapOfStringRegionGeoBoundsAdapter:
            JsonAdapter<Map<String, GeoBounds.RegionGeoBounds>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            GeoBounds.RegionGeoBounds::class.java), emptySet(), "regions")

    public override fun fromJson(reader: JsonReader): GeoBounds {
        var regions: Map<String, GeoBounds.RegionGeoBounds>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. If "regions" appears twice, the
            // later value wins.
            when (reader.selectName(options)) {
                0 -> regions = nullableMapOfStringRegionGeoBoundsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // field.
                    reader.skipValue()
                }
            }
        }
        // A document without "regions" still produces a GeoBounds, with regions left null.
        reader.endObject()
        return GeoBounds(
            regions = regions
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GeoBounds?) {
        if (value_ == null) {
            // Only the object itself must be non-null. A null regions field is written as JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regions")
        nullableMapOfStringRegionGeoBoundsAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }

    /**
     * The capacity matches the length of the fixed text built here.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GeoBounds").append(')')
    }
}
