/*
 * Reads and writes OrdersCounter as a JSON object with one key. fromJson loops over the object's
 * keys, keeps the int under count and skips every other key, then fails if count never appeared;
 * toJson writes the single key back.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrdersCounterJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersCounter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")
    /**
     * This adapter is requested for the primitive int type because count is a non-null Int; a
     * value that is not an integer, such as 3.5, fails inside this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "count")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OrdersCounter {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"count": 4, "page": 2} yields OrdersCounter(4) with page skipped, while {}
        // throws missingProperty.
        return OrdersCounter(
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrdersCounter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrdersCounter)"
}
