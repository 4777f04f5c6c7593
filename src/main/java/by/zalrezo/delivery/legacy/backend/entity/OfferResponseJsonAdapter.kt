/*
 * Converts OfferResponse to and from a JSON object with the keys id and state. It uses a nullable
 * string adapter for id and a non-null one for state, and skips unknown keys when reading.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OfferResponse>() {
    private val options = JsonReader.Options.of("id", "state")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): OfferResponse {
        reader.beginObject()
        var id: String? = null
        var state: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id and an absent id both leave id as null.
                0b00000000 -> id = nullableStringAdapter.fromJson(reader)
                // state can fail in two ways: an explicit null throws unexpectedNull here, while a
                // missing key throws missingProperty when the object is built.
                0b00000001 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfferResponse(
            id = id,
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferResponse?) {
        // Only the OfferResponse itself must be non-null; a null id is written by the nullable
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * 35 equals the length of GeneratedJsonAdapter(OfferResponse).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OfferResponse").append(')')
    }
}
