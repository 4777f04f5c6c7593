/*
 * Converts BBox to and from a JSON object keyed y1, y2, x1 and x2. Reading matches each name
 * against a prepared options table and parses every value with one shared Double adapter. The BBox
 * is built only after the object closes. Writing emits the four keys in a fixed order.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BBoxJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BBox>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering these strings means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("y1", "y2", "x1", "x2")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "y1")

    override fun fromJson(reader: JsonReader): BBox {
        var y1: Double? = null
        var y2: Double? = null
        var x1: Double? = null
        var x2: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key is caught only after
                // the loop; a repeated key overwrites the earlier value.
                0 -> y1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y1", "y1",
                        reader)
                1 -> y2 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y2", "y2",
                        reader)
                2 -> x1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x1", "x1",
                        reader)
                3 -> x2 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x2", "x2",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys are required because no BBox property has a default, so any missing key
        // throws here.
        return BBox(
            y1 = y1 ?: throw Util.missingProperty("y1", "y1", reader),
            y2 = y2 ?: throw Util.missingProperty("y2", "y2", reader),
            x1 = x1 ?: throw Util.missingProperty("x1", "x1", reader),
            x2 = x2 ?: throw Util.missingProperty("x2", "x2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("y1")
        doubleAdapter.toJson(writer, value_.y1)
        writer.name("y2")
        doubleAdapter.toJson(writer, value_.y2)
        writer.name("x1")
        doubleAdapter.toJson(writer, value_.x1)
        writer.name("x2")
        doubleAdapter.toJson(writer, value_.x2)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("BBox").append(')')
    }
}
