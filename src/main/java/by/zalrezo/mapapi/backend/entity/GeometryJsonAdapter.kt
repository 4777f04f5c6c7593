/*
 * Reads and writes Geometry as a JSON object with two required keys, "type" and "coordinates". The
 * coordinates are decoded as three nested arrays of numbers. Unlike the bounds adapters, this one
 * rejects bad input. An explicit null for either key throws as soon as it is read. A key that
 * never appears throws only after the whole object has been consumed. Unknown keys are skipped.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeometryJsonAdapter(moshi: Moshi) : JsonAdapter<Geometry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Builds the List<List<List<Double>>> type from the inside out, boxing Double in the same way
     * as the bounds adapters.
     */
    private val listOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<Double>>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
                )
            ),
            emptySet(),
            "coordinates"
        )

    override fun fromJson(reader: JsonReader): Geometry {
        reader.beginObject()
        var type: String? = null
        // A null local means the key has not been seen yet. The constructor call below turns that
        // into a missing-property error.
        var coordinates: List<List<List<Double>>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is reported through Util.unexpectedNull with both the property name
                // and the JSON name.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> coordinates = listOfListOfListOfDoubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"Polygon"} gets through the loop but fails here, because
        // coordinates was never set.
        return Geometry(
            type ?: throw Util.missingProperty("type", "type", reader),
            coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Geometry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("coordinates")
        listOfListOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    /**
     * The capacity 30 is 21 prefix characters, plus 8 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(30).append("GeneratedJsonAdapter(").append("Geometry").append(')').toString()
}
