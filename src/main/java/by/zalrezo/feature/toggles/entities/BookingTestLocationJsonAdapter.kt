/*
 * Converts BookingTestLocation to and from a JSON object keyed active, area, name and region.
 * fromJson reads the keys in any order into nullable locals, skips unknown keys, and then calls
 * the constructor directly, with no mask or reflection. active and name must be present and
 * non-null. area and region accept either absence or a JSON null. toJson writes all four keys in a
 * fixed order and rejects a null value.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingTestLocationJsonAdapter(moshi: Moshi) : JsonAdapter<BookingTestLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active", "area", "name", "region")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

    /**
     * The boxed Integer type gives an adapter that reads a JSON null as null; it serves both area
     * and region.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "area")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BookingTestLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingTestLocation {
        reader.beginObject()
        var active: Boolean? = null
        var area: Int? = null
        var name: String? = null
        var region: Int? = null
        while (reader.hasNext()) {
            // The indices follow the options order: active 0, area 1, name 2, region 3; -1 marks
            // an unknown key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                }
                1 -> {
                    // There is no null check here, so a JSON null and a missing key both leave
                    // area null.
                    area = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    region = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only active and name can fail here, with a missing-property error when their keys never
        // appeared.
        return BookingTestLocation(
            active = active ?: throw Util.missingProperty("active", "active", reader),
            area = area,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            region = region
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingTestLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("active")
            booleanAdapter.toJson(writer, value_.active)
            writer.name("area")
            // For a null area or region, the writer's serializeNulls setting decides whether the
            // key is emitted.
            nullableIntAdapter.toJson(writer, value_.area)
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("region")
            nullableIntAdapter.toJson(writer, value_.region)
            writer.endObject()
        }
    }
}
