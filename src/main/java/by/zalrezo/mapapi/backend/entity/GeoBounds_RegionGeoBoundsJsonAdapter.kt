/*
 * Reads and writes RegionGeoBounds as a JSON object with two optional keys. "bbox" holds the
 * region's number array. "areas" holds a map of area ids, which goes to the Map<String,
 * AreaGeoBounds> adapter and so to the area adapter. A key that is absent or null yields a null
 * property, and unknown keys are skipped. Writing emits both names in the fixed order bbox, then
 * areas.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeoBounds_RegionGeoBoundsJsonAdapter(moshi: Moshi) : JsonAdapter<GeoBounds.RegionGeoBounds>() {
    /**
     * Index 0 is "bbox" and index 1 is "areas". The when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bbox", "areas")

    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(),
            "boundingBox"
        )

    private val nullableMapOfStringAreaGeoBoundsAdapter: JsonAdapter<Map<String, GeoBounds.AreaGeoBounds>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                GeoBounds.AreaGeoBounds::class.java
            ),
            emptySet(),
            "areasBoundingBox"
        )

    override fun fromJson(reader: JsonReader): GeoBounds.RegionGeoBounds {
        reader.beginObject()
        var boundingBox: List<Double>? = null
        // Keys may arrive in any order. Both values are collected first, and the object is built
        // only after endObject.
        var areasBoundingBox: Map<String, GeoBounds.AreaGeoBounds>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> boundingBox = nullableListOfDoubleAdapter.fromJson(reader)
                1 -> areasBoundingBox = nullableMapOfStringAreaGeoBoundsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeoBounds.RegionGeoBounds(boundingBox, areasBoundingBox)
    }

    override fun toJson(writer: JsonWriter, value_: GeoBounds.RegionGeoBounds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bbox")
        nullableListOfDoubleAdapter.toJson(writer, value_.boundingBox)
        writer.name("areas")
        nullableMapOfStringAreaGeoBoundsAdapter.toJson(writer, value_.areasBoundingBox)
        writer.endObject()
    }

    /**
     * The capacity 47 is 21 prefix characters, plus 25 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(47).append("GeneratedJsonAdapter(").append("GeoBounds.RegionGeoBounds").append(')').toString()
}
