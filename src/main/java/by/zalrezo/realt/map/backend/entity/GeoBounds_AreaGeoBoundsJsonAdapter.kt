/*
 * Reads and writes AreaGeoBounds as a JSON object whose only known field is "bbox", a list of
 * numbers. The list is handled by a List<Double> adapter obtained from Moshi, and other names are
 * skipped on read. The list is passed through without checking its length, which is left to
 * getGeoBox.
 */
package by.zalrezo.realt.map.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GeoBounds_AreaGeoBoundsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoBounds.AreaGeoBounds>() {
    /**
     * "bbox" sits at index 0, which is the case handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bbox")

    /**
     * The boxed Double type is used because the element type parameter cannot be a primitive.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(), "boundingBox")

    public override fun fromJson(reader: JsonReader): GeoBounds.AreaGeoBounds {
        var boundingBox: List<Double>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options return -1 and are skipped. A repeated "bbox" keeps the last
            // value read.
            when (reader.selectName(options)) {
                0 -> boundingBox = nullableListOfDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after the name so that hasNext and the next selectName
                    // start at a field boundary.
                    reader.skipValue()
                }
            }
        }
        // A missing "bbox" still yields an AreaGeoBounds whose boundingBox is null.
        reader.endObject()
        return GeoBounds.AreaGeoBounds(
            boundingBox = boundingBox
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GeoBounds.AreaGeoBounds?) {
        if (value_ == null) {
            // Throws for a null object. A null boundingBox is still written, as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bbox")
        nullableListOfDoubleAdapter.toJson(writer, value_.boundingBox)
        writer.endObject()
    }

    /**
     * The capacity matches the 45 characters built in the body.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GeoBounds.AreaGeoBounds").append(')')
    }
}
