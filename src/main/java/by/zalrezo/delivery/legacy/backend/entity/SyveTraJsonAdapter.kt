/*
 * Converts SyveTra to and from JSON with a non-null Boolean adapter. While reading, activated is
 * held in a nullable local so that a missing key can be told apart from a value that was read.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SyveTra; "activated" is the only key that is read, and all others are
 * skipped.
 */
class SyveTraJsonAdapter(moshi: Moshi) : JsonAdapter<SyveTra>() {
    private val options = JsonReader.Options.of("activated")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "activated")

    override fun fromJson(reader: JsonReader): SyveTra {
        reader.beginObject()
        var activated: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for activated throws unexpectedNull at once.
                0b00000000 -> activated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activated", "activated", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no activated key the local stays null and missingProperty is thrown, so {} does not
        // parse.
        return SyveTra(
            activated = activated ?: throw Util.missingProperty("activated", "activated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyveTra?) {
        // A null SyveTra is refused; activated is always written because it is a non-null Boolean.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activated")
        booleanAdapter.toJson(writer, value_.activated)
        writer.endObject()
    }

    /**
     * The name is 29 characters long, within the capacity hint of 35.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SyveTra").append(')')
    }
}
