/*
 * Converts Ads to and from a JSON object holding a single ads array, and passes each element to
 * the Ad adapter that Moshi resolves for List of Ad.
 */
package by.zalrezo.mc.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Ads>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ads")

    private val listOfAdAdapter: JsonAdapter<List<Ad>> =
        moshi.adapter<List<Ad>>(
            Types.newParameterizedType(
                List::class.java,
                Ad::class.java,
            ),
            emptySet(),
            "ads",
        )

    override fun toString(): String =
        buildString(25) { append("GeneratedJsonAdapter(").append("Ads").append(')') }

    /**
     * Unknown keys are skipped, and a repeated ads key keeps the last value. A JSON null for ads
     * throws at once, while a missing ads key throws only after the object has been read.
     */
    override fun fromJson(reader: JsonReader): Ads {
        var ads: List<Ad>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ads =
                        (
                            listOfAdAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("ads", "ads", reader)
                        )
                }
            }
        }
        reader.endObject()
        return Ads(
            ads = ads ?: throw Util.missingProperty("ads", "ads", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Ads?,
    ) {
        // Null input throws, so wrap with nullSafe to write nullable Ads.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ads")
        listOfAdAdapter.toJson(writer, value.ads)
        writer.endObject()
    }
}
