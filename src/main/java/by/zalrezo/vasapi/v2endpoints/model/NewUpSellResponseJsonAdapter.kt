/*
 * Converts NewUpSellResponse to and from JSON with Moshi, delegating the nested value to the
 * NewUpSell adapter that the Moshi instance supplies. fromJson walks the object's keys, hands the
 * "up_sell" value to that adapter and skips any other key. If the key is missing or holds JSON
 * null, upSell stays null and no error is raised. toJson always writes the "up_sell" key, even
 * when upSell is null.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewUpSellResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewUpSellResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("up_sell")

    private val nullableNewUpSellAdapter: JsonAdapter<NewUpSell?> = moshi.adapter(NewUpSell::class.java,
        emptySet(), "upSell")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NewUpSellResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NewUpSellResponse {
        var upSell: NewUpSell? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of "up_sell" in options, so the options list and these
                // branch numbers must stay in step.
                0 -> upSell = nullableNewUpSellAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewUpSellResponse(
            upSell = upSell
        )
    }

    override fun toJson(writer: JsonWriter, value: NewUpSellResponse?) {
        if (value == null) {
            // Only a null response object is rejected here; a null upSell inside it is written
            // normally by the nullable delegate.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("up_sell")
        nullableNewUpSellAdapter.toJson(writer, value.upSell)
        writer.endObject()
    }
}
