/*
 * Reads and writes CardsResponse, whose single "data" key is required and is delegated to the
 * CardsData adapter. fromJson throws when "data" is present but null, and also when it never
 * appears. No mask or constructor cache is needed because the property has no default.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val cardsDataAdapter: JsonAdapter<CardsData> = moshi.adapter(CardsData::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): CardsResponse {
        var data: CardsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "data" fails right away rather than waiting for the
                // final check.
                0 -> data = cardsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with data still null only if the key never appeared, which is reported as a
        // missing property.
        return CardsResponse(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CardsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        cardsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CardsResponse").append(')')
    }
}
