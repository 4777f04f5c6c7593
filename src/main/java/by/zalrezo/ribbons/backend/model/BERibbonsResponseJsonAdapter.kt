/*
 * Moshi adapter for the ribbons envelope. It reads the single "ribbons" array, skips any other
 * key, and hands each array element to the element adapter. A missing or null array makes fromJson
 * throw.
 */
package by.zalrezo.ribbons.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BERibbonsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BERibbonsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ribbons")

    /**
     * Built from the parameterized List<BERibbon> type, so Moshi's collection adapter decodes each
     * element with the adapter it resolves for BERibbon.
     */
    private val listOfBERibbonAdapter: JsonAdapter<List<BERibbon>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BERibbon::class.java),
            emptySet(), "ribbons")

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BERibbonsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): BERibbonsResponse {
        var ribbons: List<BERibbon>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array throws here. An empty array gives an empty list,
                    // which is accepted.
                    ribbons = listOfBERibbonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ribbons", "ribbons", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without the key, such as {}, throws instead of yielding no ribbons.
        return BERibbonsResponse(
                ribbons = ribbons ?: throw Util.missingProperty("ribbons", "ribbons", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BERibbonsResponse?) {
        // Writing requires a non-null response; nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ribbons")
        listOfBERibbonAdapter.toJson(writer, value_.ribbons)
        writer.endObject()
    }
}
