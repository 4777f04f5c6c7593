/*
 * Converts OrderResponse to and from a JSON object whose one key, id, is read and written through
 * a nullable string adapter. Other keys are skipped on read.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {
    private val options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OrderResponse {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0b00000000 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so both {} and {"id": null} give an OrderResponse with a null id.
        return OrderResponse(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        // A null OrderResponse is refused, while a null id inside it is passed to the nullable
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 35 matches the length of GeneratedJsonAdapter(OrderResponse).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderResponse").append(')')
    }
}
