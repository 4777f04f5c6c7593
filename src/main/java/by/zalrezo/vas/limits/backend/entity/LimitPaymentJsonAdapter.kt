/*
 * Converts LimitPayment to and from JSON, and also serves as the element adapter for the
 * pay_methods list. Reading walks the object once, matches keys to four option indexes, skips
 * unknown keys, and checks for missing fields only after endObject. Writing emits type, is_active,
 * price and price_text in that order.
 */
package by.zalrezo.vas.limits.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class LimitPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LimitPayment>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LimitPayment").append(')')
    }

  /**
   * selectName returns the index in this list, so the order here must match branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "is_active", "price",
      "price_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): LimitPayment {
    var type_: String? = null
    var isActive: String? = null
    var price: String? = null
    var priceText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // A null is_active throws at once, while any string such as "0" is accepted unchanged.
        1 -> isActive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "is_active", reader)
        2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        3 -> priceText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceText",
            "price_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LimitPayment(
        type = type_ ?: throw Util.missingProperty("type", "type", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        priceText = priceText ?: throw Util.missingProperty("priceText", "price_text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LimitPayment?): Unit {
    // Nulls are rejected here; wrapping the adapter with nullSafe() writes a JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("is_active")
    stringAdapter.toJson(writer, value.isActive)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.name("price_text")
    stringAdapter.toJson(writer, value.priceText)
    writer.endObject()
  }
}
