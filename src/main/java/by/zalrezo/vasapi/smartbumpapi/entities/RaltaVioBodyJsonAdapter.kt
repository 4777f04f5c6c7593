/*
 * Converts RaltaVioBody to and from a one-key JSON object. Reading tolerates extra keys but not a
 * missing or null status. Writing always emits the status key.
 */
package by.zalrezo.vasapi.smartbumpapi.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for RaltaVioBody; "status" is mandatory on read and always written.
 */
class RaltaVioBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RaltaVioBody>() {
    /**
     * The index returned by selectName maps to this list, and -1 means the name is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): RaltaVioBody {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a null value throws unexpectedNull, naming both the Kotlin
                // and the JSON name.
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves status null, which is reported as missingProperty after the object
        // is closed.
        return RaltaVioBody(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RaltaVioBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RaltaVioBody").append(')')
    }
}
