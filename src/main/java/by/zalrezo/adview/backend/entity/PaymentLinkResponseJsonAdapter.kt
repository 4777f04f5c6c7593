/*
 * Reads and writes PaymentLinkResponse as a JSON object with one required key, "data", and passes
 * the nested object to the PaymentItems adapter taken from Moshi. Unknown keys are skipped on
 * read, and if "data" appears twice the last value wins.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentLinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val paymentItemsAdapter: JsonAdapter<PaymentItems> = moshi.adapter(PaymentItems::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentLinkResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentLinkResponse {
    var data: PaymentItems? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null under "data" is rejected here; an absent "data" is rejected after
          // endObject below.
          data = paymentItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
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
    return PaymentLinkResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentLinkResponse?) {
    // Nulls are refused rather than written, so callers that need null output must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    paymentItemsAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
