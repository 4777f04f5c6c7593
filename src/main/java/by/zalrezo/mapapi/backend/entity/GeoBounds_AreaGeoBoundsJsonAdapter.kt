/*
 * Reads and writes AreaGeoBounds as a JSON object with one optional "bbox" array of numbers.
 * Turning those numbers into a box is left to AreaGeoBounds.geoBox. Unknown keys are skipped, and
 * a missing or null "bbox" gives a null boundingBox rather than an error.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeoBounds_AreaGeoBoundsJsonAdapter(moshi: Moshi) : JsonAdapter<GeoBounds.AreaGeoBounds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bbox")

    /**
     * javaObjectType gives java.lang.Double rather than the primitive double, which a generic list
     * type argument requires.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(),
            "boundingBox"
        )

    override fun fromJson(reader: JsonReader): GeoBounds.AreaGeoBounds {
        reader.beginObject()
        var boundingBox: List<Double>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The length is not checked here. A short array is accepted, and only geoBox
                // rejects it later.
                0 -> boundingBox = nullableListOfDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeoBounds.AreaGeoBounds(boundingBox)
    }

    override fun toJson(writer: JsonWriter, value_: GeoBounds.AreaGeoBounds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bbox")
        nullableListOfDoubleAdapter.toJson(writer, value_.boundingBox)
        writer.endObject()
    }

    /**
     * The capacity 45 equals 21 prefix characters, plus 23 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(").append("GeoBounds.AreaGeoBounds").append(')').toString()
}
