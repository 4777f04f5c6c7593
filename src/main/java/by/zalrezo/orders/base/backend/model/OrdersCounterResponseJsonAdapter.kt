/*
 * Moshi JSON adapter for OrdersCounterResponse that reads and writes its single count field
 * through the Int adapter. Reading skips unknown keys and throws if count is absent or null.
 */
package by.zalrezo.orders.base.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrdersCounterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrdersCounterResponse>() {
  /**
   * selectName in fromJson returns index 0 for "count" in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrdersCounterResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): OrdersCounterResponse {
    // Stays null until a count key is read, so a missing key can be told apart from a present one.
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body like {"other":1} leaves count null here and throws a missing property error.
    return OrdersCounterResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: OrdersCounterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
