/*
 * Converts between JSON objects and PaymentItems, whose only mapped key is "items", a list of
 * PaymentItem handled by a list adapter taken from the Moshi instance. Reading walks the object's
 * keys, keeps the last "items" value seen and skips every other key. Writing emits just that one
 * key.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfPaymentItemAdapter: JsonAdapter<List<PaymentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentItem::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PaymentItems").append(')') }

  override fun fromJson(reader: JsonReader): PaymentItems {
    var items: List<PaymentItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is by position in options: 0 means "items" and -1 means any other key.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null under "items" fails right here, while an absent key fails only after the
          // object is closed, at the return below.
          items = listOfPaymentItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentItems(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfPaymentItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
