/*
 * Converts AIOffer to and from a JSON object with one required boolean key, active. Reading fails
 * unless that key is present and non-null, and unknown keys are skipped.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AIOfferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AIOffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "active")

    override fun fromJson(reader: JsonReader): AIOffer {
        // Starts as null so that an absent key can be told apart from false after the loop.
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null throws a JsonDataException, and if the key repeats, the last
                // value wins.
                0 -> active =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} throws a missing-property error, while {"active":true,"x":1} yields
        // AIOffer(true).
        return AIOffer(
            active = active ?: throw Util.missingProperty("active", "active", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AIOffer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AIOffer)"
}
