/*
 * Converts OrderResponse to and from a JSON object whose only known member is "id". Reading skips
 * every other key, and writing always emits the id name with its value.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OrderResponse").append(')') }

  /**
   * No key is required: {} and {"id":null} both give OrderResponse(id = null), and with a repeated
   * id the last one wins.
   */
  public override fun fromJson(reader: JsonReader): OrderResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its value are both skipped, so the loop resumes at the next
          // member.
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        else -> {
          // Unknown name and no adapter to handle it.
        }
      }
    }
    reader.endObject()
    return OrderResponse(
        id = id
    )
  }

  /**
   * A null value throws instead of being written, so callers wanting null output must wrap the
   * adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
