/*
 * Converts a BookingRate to and from a JSON object whose single key is price_min, mapped to
 * minPrice. Reading walks the object key by key, ignores keys it does not know and insists on a
 * non-null price; writing always emits that one key, since minPrice cannot be null.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingRateJsonAdapter(moshi: Moshi) : JsonAdapter<BookingRate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price_min")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "minPrice")

  override fun fromJson(reader: JsonReader): BookingRate {
    var minPrice: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is price_min; -1 means the name is not in options and was left unread, so the name
      // and its whole value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> minPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice", "price_min", reader)
      }
    }
    reader.endObject()
    return BookingRate(
        minPrice ?: throw Util.missingProperty("minPrice", "price_min", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingRate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price_min")
    longAdapter.toJson(writer, value_.minPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BookingRate").append(')')
  }
}
