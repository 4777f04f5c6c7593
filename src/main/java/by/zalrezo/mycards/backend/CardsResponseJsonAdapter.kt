/*
 * Reads and writes CardsResponse as a JSON object whose one required key, "data", is decoded by
 * the CardsData adapter obtained from Moshi. No bit mask or reflective constructor is needed,
 * because the single property has no default.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val cardsDataAdapter: JsonAdapter<CardsData> = moshi.adapter(CardsData::class.java, emptySet(),
        "data")

    override fun fromJson(reader: JsonReader): CardsResponse {
        var data: CardsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws a JsonDataException naming the property and reader path,
                // rather than building a response with null data.
                0 -> data = cardsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardsResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardsResponse?): Unit {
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
