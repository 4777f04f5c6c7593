/*
 * Converts AIOffer to and from a JSON object with a single active key, delegating the boolean
 * itself to the adapter Moshi supplies. Moshi locates this class by name for the
 * @JsonClass-annotated model.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [by.zalrezo.delivery.backend.entity.AIOffer]
 */
class AIOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AIOffer?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "active")

    override fun fromJson(reader: JsonReader): AIOffer? {
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for active and -1 for any other key; for {"active":true,"x":1}
            // the x pair is skipped and the result is AIOffer(true). A repeated active key keeps
            // the last value.
            when (reader.selectName(options)) {
                0 -> active = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("active", "active", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for active already failed above, while an absent key fails here.
        return AIOffer(
                active = active ?: throw Util.missingProperty("active", "active", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AIOffer").append(')') }
}
