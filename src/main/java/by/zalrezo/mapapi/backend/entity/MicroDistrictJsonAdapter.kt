/*
 * Converts MicroDistrict to and from JSON objects with Moshi, requiring every property. fromJson
 * matches keys by index in options, skips unknown ones and keeps the last value when a key
 * repeats. It parses coordinates with whatever adapter moshi supplies for Coordinates. Missing
 * keys are only detected after the object closes, and the first one in constructor order is
 * reported. toJson always writes the three keys in a fixed order.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MicroDistrictJsonAdapter(moshi: Moshi) : JsonAdapter<MicroDistrict>() {
    private val options = JsonReader.Options.of("id", "label_ru", "coordinates")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "labelRu")

    private val coordinatesAdapter: JsonAdapter<Coordinates> =
        moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): MicroDistrict {
        var id: Int? = null
        var labelRu: String? = null
        var coordinates: Coordinates? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for any key fails at once with unexpectedNull, which names both
                // the property and its JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> labelRu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "labelRu",
                    "label_ru",
                    reader
                )
                2 -> coordinates = coordinatesAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
            }
        }
        reader.endObject()
        // Example: an object holding only id 7 reaches here with labelRu null, so it fails with
        // missingProperty for labelRu before coordinates is checked.
        return MicroDistrict(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            labelRu = labelRu ?: throw Util.missingProperty("labelRu", "label_ru", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MicroDistrict?) {
        // Null values are refused; callers must wrap this adapter with nullSafe to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("label_ru")
        stringAdapter.toJson(writer, value_.labelRu)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MicroDistrict"})"
    }
}
