/*
 * Reads and writes VasOrderResponse as a JSON object with limit, offset, total and orders. limit
 * and offset use a non-null Int adapter and must appear. total and orders use nullable adapters
 * and stay null when absent. Each element of orders is decoded by whatever adapter Moshi returns
 * for VasOrder. Unknown keys are skipped.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class VasOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VasOrderResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset", "total",
      "orders")

  /**
   * This is the primitive Int adapter, so a JSON null for limit or offset is reported by the
   * fromJson check as an unexpected null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "limit")

  /**
   * Uses the boxed Integer type, so this adapter accepts JSON null for total.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  private val nullableListOfVasOrderAdapter: JsonAdapter<List<VasOrder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VasOrder::class.java), emptySet(), "orders")

  override fun fromJson(reader: JsonReader): VasOrderResponse {
    reader.beginObject()
    var limit: Int? = null
    var offset: Int? = null
    var total: Int? = null
    var orders: List<VasOrder>? = null
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
        1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
        // An explicit null and a missing key both leave total null; the result cannot tell them
        // apart.
        2 -> total = nullableIntAdapter.fromJson(reader)
        // Likewise, a null or absent orders key gives a null list, not an empty one.
        3 -> orders = nullableListOfVasOrderAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only limit and offset are checked for presence, so {"limit":20,"offset":0} yields total and
    // orders as null.
    return VasOrderResponse(
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        total = total,
        orders = orders
    )
  }

  override fun toJson(writer: JsonWriter, value_: VasOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("total")
    // A null total or orders is handed to the writer, which writes JSON null or drops the key
    // depending on its serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("orders")
    nullableListOfVasOrderAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }

  /**
   * 38 = 21 characters of GeneratedJsonAdapter( + 16 of VasOrderResponse + 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("VasOrderResponse").append(')') 
  }
}
