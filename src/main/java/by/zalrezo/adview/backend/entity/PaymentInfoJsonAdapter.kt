/*
 * Reads and writes PaymentInfo as a JSON object holding one required ad_id number, via Moshi.
 * fromJson skips unknown keys and throws a data exception if ad_id is null or absent. toJson
 * writes the single key and rejects a null value.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PaymentInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ad_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "adId")

  override fun fromJson(reader: JsonReader): PaymentInfo {
    var adId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If ad_id appears more than once, the last value read wins.
        0 -> adId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing ad_id is detected only once the whole object has been
    // read.
    return PaymentInfo(
        adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_id")
    longAdapter.toJson(writer, value_.adId)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PaymentInfo").append(')') }
}
