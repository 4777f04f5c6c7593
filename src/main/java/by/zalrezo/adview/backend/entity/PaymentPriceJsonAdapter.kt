/*
 * Maps PaymentPrice to and from a JSON object with the keys "currency" and "value", both required
 * strings. One String adapter from Moshi serves both fields. Reading collects each field in
 * whatever order it appears and skips unknown keys. The object is built only after the whole JSON
 * object has been consumed.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PaymentPrice").append(')') }

  override fun fromJson(reader: JsonReader): PaymentPrice {
    var currency: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "currency" and 1 is "value", following the order given to Options.of; -1 means
      // any other key.
      when (reader.selectName(options)) {
        0 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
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
    // Each field is checked on its own, so {"currency":"USD"} fails on the missing "value" after
    // the object is read.
    return PaymentPrice(
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
