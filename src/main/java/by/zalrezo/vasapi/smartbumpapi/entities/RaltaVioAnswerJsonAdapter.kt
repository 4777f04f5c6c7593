/*
 * Reads and writes RaltaVioAnswer by hand as a JSON object with one key. Unknown keys are skipped,
 * and a missing or null status fails. Writing takes no null root.
 */
package by.zalrezo.vasapi.smartbumpapi.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for RaltaVioAnswer; "status" is mandatory on read and always written.
 */
class RaltaVioAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RaltaVioAnswer>() {
    /**
     * selectName returns 0 for "status" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): RaltaVioAnswer {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for status throws instead of being stored.
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // An unknown key and its whole value are skipped, so {"status":"ok","x":[1]}
                    // yields status "ok".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no status key was seen, status is still null here, and an empty object {} throws
        // missingProperty.
        return RaltaVioAnswer(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RaltaVioAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RaltaVioAnswer").append(')')
    }
}
