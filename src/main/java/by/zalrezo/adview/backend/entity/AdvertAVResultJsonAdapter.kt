/*
 * Converts AdvertAVResult to and from a JSON object whose only recognised key is "result", and
 * hands the nested value to the Advert adapter obtained from Moshi. Reading walks every key and
 * skips unknown ones. If "result" repeats, the last value wins. Writing always emits exactly that
 * one key.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertAVResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvertAVResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val advertAdapter: JsonAdapter<Advert> = moshi.adapter<Advert>(Advert::class.java,
      emptySet(), "advert")

  override fun fromJson(reader: JsonReader): AdvertAVResult {
    var advert: Advert? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for "result" is rejected at once, because advert is
            // non-nullable.
            advert = advertAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("advert", "result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON object without "result" fails here with a missing-property error, after the whole
    // object has been consumed.
    return AdvertAVResult(
        advert = advert ?: throw Util.missingProperty("advert", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdvertAVResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    advertAdapter.toJson(writer, value_.advert)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdvertAVResult").append(')')
    }
}
