/*
 * Reads and writes AdvertAVResult by hand: fromJson walks the object once, handing the result
 * value to an Advert adapter taken from the supplied Moshi, and toJson writes that single key
 * back.
 */
package by.zalrezo.messaging.experiment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdvertAVResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertAVResult>() {
    /**
     * selectName returns 0 for result and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val advertAdapter: JsonAdapter<Advert> = moshi.adapter(Advert::class.java, emptySet(),
        "advert")

    public override fun fromJson(reader: JsonReader): AdvertAVResult {
        var advert: Advert? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    advert = advertAdapter.fromJson(reader)
                    // An explicit JSON null for result is rejected instead of being stored.
                    if (advert == null) {
                        throw Util.unexpectedNull("advert", "result", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If result never appeared, advert is still null and a missing-property error is thrown.
        return AdvertAVResult(
            advert = advert ?: throw Util.missingProperty("advert", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AdvertAVResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        advertAdapter.toJson(writer, value.advert)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AdvertAVResult").append(')')
    }
}
