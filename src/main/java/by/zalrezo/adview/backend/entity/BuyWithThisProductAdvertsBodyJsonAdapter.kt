/*
 * Reads and writes BuyWithThisProductAdvertsBody as a JSON object with the one optional key
 * ad_params, whose value is a string-keyed map of untyped values. Unknown keys are skipped when
 * reading.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuyWithThisProductAdvertsBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<BuyWithThisProductAdvertsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ad_params")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "adParams")

  override fun fromJson(reader: JsonReader): BuyWithThisProductAdvertsBody {
    var adParams: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here: a missing key and an explicit null both leave adParams
        // null, and a repeated key keeps the last value read.
        0 -> adParams = nullableMapOfStringAnyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BuyWithThisProductAdvertsBody(
        adParams = adParams
    )
  }

  override fun toJson(writer: JsonWriter, value_: BuyWithThisProductAdvertsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_params")
    // A null map is passed to the adapter as is; whether ad_params then appears as null depends on
    // the writer's serializeNulls setting.
    nullableMapOfStringAnyAdapter.toJson(writer, value_.adParams)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BuyWithThisProductAdvertsBody").append(')')
  }
}
