/*
 * Reads and writes Ad as a JSON object with the keys ad_id and total_price, using nullable Int and
 * String adapters obtained from Moshi at construction. Unknown keys are skipped, and a missing key
 * leaves its property null.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Ad>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ad_id",
      "total_price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "adId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "totalPrice")

  override fun toString(): String = "GeneratedJsonAdapter(Ad)"

  override fun fromJson(reader: JsonReader): Ad {
    var adId: Int? = null
    var totalPrice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> adId = this.nullableIntAdapter.fromJson(reader)
        1 -> totalPrice = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Ad declares no defaults, so the constructor is called directly and no presence mask is
    // needed.
    return Ad(
        adId = adId,
        totalPrice = totalPrice)
  }

  override fun toJson(writer: JsonWriter, value_: Ad?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always named. Null values follow the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ad_id")
    this.nullableIntAdapter.toJson(writer, value_.adId)
    writer.name("total_price")
    this.nullableStringAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }
}
