/*
 * Converts OrderIDResponse to and from a JSON object with Moshi. fromJson reads each known key
 * into a local and builds the response only after the object ends, so key order does not matter.
 * Both fields are required: a JSON null or an absent key throws a Moshi data exception naming the
 * property and key. toJson writes both keys in fixed order.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OrderIDResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderIDResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order_id", "order_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  override fun fromJson(reader: JsonReader): OrderIDResponse {
    var orderId: String? = null
    var orderNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for order_id, 1 for order_number) or -1 for
      // any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "order_id", reader)
        1 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "order_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after the whole object has been consumed.
    return OrderIDResponse(
        orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "order_number",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderIDResponse?) {
    if (value_ == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("order_number")
    stringAdapter.toJson(writer, value_.orderNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("OrderIDResponse").append(')') }
}
