/*
 * Converts between JSON objects and AdvertAVListIdResult, reading the single "ads" field through a
 * list-of-Advert adapter obtained from the supplied Moshi. Reading walks every key, keeps the last
 * "ads" value seen, skips unknown keys and builds the result only after the object is closed.
 * Writing emits just that one field.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.search.backend.entity.Advert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdvertAVListIdResultJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertAVListIdResult>() {

    /**
     * selectName returns index 0 for "ads" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ads")

    private val listOfAdvertAdapter = moshi.adapter<List<Advert>>(
        Types.newParameterizedType(List::class.java, Advert::class.java),
        emptySet(),
        "ads"
    )

    override fun fromJson(reader: JsonReader): AdvertAVListIdResult {
        var ads: List<Advert>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once, while an absent key fails later when the
                    // result is built, so the two cases give different errors.
                    ads = listOfAdvertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ads", "ads", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AdvertAVListIdResult(
            ads = ads ?: throw Util.missingProperty("ads", "ads", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdvertAVListIdResult?) {
        // Null values are rejected rather than written as JSON null; wrapping with nullSafe()
        // allows them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ads")
        listOfAdvertAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    /**
     * The length of the final text is used as the builder capacity, so
     * "GeneratedJsonAdapter(AdvertAVListIdResult)" fits without the buffer growing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AdvertAVListIdResult)".length.let {
        StringBuilder(/* capacity = */ it).apply {
            append("GeneratedJsonAdapter(")
            append("AdvertAVListIdResult")
            append(')')
        }
    }.toString()
}
