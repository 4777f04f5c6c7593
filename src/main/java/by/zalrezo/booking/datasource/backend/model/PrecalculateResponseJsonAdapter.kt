/*
 * Reads and writes a PrecalculateResponse as a JSON object with the keys order and prepaid_info,
 * handing each value to an adapter fetched from Moshi once at construction. Both fields are
 * optional, so fromJson never fails on a missing or null key and passes null through, and it skips
 * unknown keys.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrecalculateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrecalculateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order", "prepaid_info")

  private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java, emptySet(), "order")

  private val nullablePrepaidInfoAdapter: JsonAdapter<PrepaidInfo?> = moshi.adapter(PrepaidInfo::class.java,
      emptySet(), "prepaidInfo")

  override fun fromJson(reader: JsonReader): PrecalculateResponse {
    reader.beginObject()
    var order: Order? = null
    var prepaidInfo: PrepaidInfo? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and both the name and its value must be
      // consumed before the next hasNext call.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> order = nullableOrderAdapter.fromJson(reader)
        1 -> prepaidInfo = nullablePrepaidInfoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PrecalculateResponse(
        order = order,
        prepaidInfo = prepaidInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrecalculateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    nullableOrderAdapter.toJson(writer, value_.order)
    writer.name("prepaid_info")
    nullablePrepaidInfoAdapter.toJson(writer, value_.prepaidInfo)
    writer.endObject()
  }

  /**
   * The capacity of 42 matches the text length: 21 characters for the prefix, 20 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("PrecalculateResponse").append(')')
  }
}
