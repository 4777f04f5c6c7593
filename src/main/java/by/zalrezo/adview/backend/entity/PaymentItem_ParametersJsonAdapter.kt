/*
 * Reads and writes PaymentItem.Parameters as a JSON object with an optional price_byn number, via
 * Moshi. Nothing here is required: a null or absent price_byn becomes null, and unknown keys are
 * skipped. toJson always writes price_byn, writing null when there is no price.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class PaymentItem_ParametersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentItem.Parameters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price_byn")

  /**
   * The boxed Float type lets this adapter read and write JSON null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "priceByn")

  override fun fromJson(reader: JsonReader): PaymentItem.Parameters {
    var priceByn: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated price_byn key keeps the last value, which may be null.
        0 -> priceByn = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If price_byn never appeared, the initial null is passed through.
    return PaymentItem.Parameters(
        priceByn = priceByn
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentItem.Parameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price_byn")
    nullableFloatAdapter.toJson(writer, value_.priceByn)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PaymentItem.Parameters").append(')') }
}
