/*
 * Reads and writes Advert by hand: fromJson scans the object for is_mine, decoding it with Moshi's
 * Boolean adapter, and toJson writes that one key back.
 */
package by.zalrezo.messaging.experiment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdvertJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Advert>() {
    /**
     * selectName returns 0 for is_mine and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_mine")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isMy")

    public override fun fromJson(reader: JsonReader): Advert {
        var isMy: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isMy = booleanAdapter.fromJson(reader)
                    // A JSON null for is_mine throws, since isMy is a non-null Boolean.
                    if (isMy == null) {
                        throw Util.unexpectedNull("isMy", "is_mine", reader)
                    }
                }
                -1 -> {
                    // Other keys and their values are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing is_mine key leaves isMy null and raises a missing-property error.
        return Advert(
            isMy = isMy ?: throw Util.missingProperty("isMy", "is_mine", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Advert?) {
        // Null input is refused; nullable output needs the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_mine")
        booleanAdapter.toJson(writer, value.isMy)
        writer.endObject()
    }

    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Advert").append(')')
    }
}
