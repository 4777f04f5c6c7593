/*
 * Converts PresenceBody to and from a JSON object with the single field ttl, and hands the integer
 * value itself to Moshi's Int adapter. Reading skips unknown names and fails when ttl is null or
 * absent. Writing rejects a null body.
 */
package by.zalrezo.presence.be

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PresenceBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PresenceBody>() {
    /**
     * Position in this list is the index that selectName returns, so "ttl" maps to 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ttl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ttl")

    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(").append("PresenceBody").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): PresenceBody {
        var ttl: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "ttl" and -1 for any other name. If "ttl" appears twice, the
            // last value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for ttl throws here rather than reaching the
                // missing-property check below.
                0 -> ttl = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("ttl", "ttl", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the whole object is read. If ttl never appeared, it throws instead of
        // building a body.
        return PresenceBody(
            ttl = ttl ?: throw Util.missingProperty("ttl", "ttl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PresenceBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttl")
        intAdapter.toJson(writer, value_.ttl)
        writer.endObject()
    }
}
