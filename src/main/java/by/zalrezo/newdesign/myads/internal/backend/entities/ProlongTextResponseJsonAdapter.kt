/*
 * Reads and writes the one-key response object that carries the ProlongAd texts, handing the
 * nested object to the ProlongAd adapter obtained from Moshi. Unknown keys are skipped. An absent
 * or null prolong_ad stops reading with an error that names both the property and the JSON key.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class ProlongTextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProlongTextResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "prolong_ad",
    )

    private val prolongAdAdapter: JsonAdapter<ProlongAd> =
            moshi.adapter(ProlongAd::class.java, emptySet(), "prolongAd")

    override fun fromJson(reader: JsonReader): ProlongTextResponse {
        var prolongAd: ProlongAd? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report prolongAd as the property and prolong_ad as the JSON name, so both
                // spellings appear in messages.
                0 -> prolongAd = prolongAdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prolongAd",
                        "prolong_ad", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProlongTextResponse(
                prolongAd ?: throw Util.missingProperty("prolongAd", "prolong_ad", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProlongTextResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prolong_ad")
        prolongAdAdapter.toJson(writer, value.prolongAd)
        writer.endObject()
    }

    /**
     * 41 is 21 for the prefix, 19 for the class name and 1 for the bracket.
     */
    override fun toString(): String =
            StringBuilder(41).apply {
                append("GeneratedJsonAdapter(").append("ProlongTextResponse").append(')')
            }.toString()
}
