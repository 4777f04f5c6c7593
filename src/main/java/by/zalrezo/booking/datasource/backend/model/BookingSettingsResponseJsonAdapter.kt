/*
 * Reads and writes BookingSettingsResponse as JSON through Moshi, decoding the "tariffs" array
 * with a list adapter for BookingTariffResponse and skipping any other keys.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookingSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tariffs")

  /**
   * The parameterised List type lets Moshi resolve the element adapter for BookingTariffResponse.
   */
  private val nullableListOfBookingTariffResponseAdapter: JsonAdapter<List<BookingTariffResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingTariffResponse::class.java), emptySet(), "tariffs")

  override fun toString(): String = "GeneratedJsonAdapter(${"BookingSettingsResponse"})"

  override fun fromJson(reader: JsonReader): BookingSettingsResponse {
    var tariffs: List<BookingTariffResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave tariffs null, so no presence mask is
        // needed; a repeated key keeps the last value.
        0 -> tariffs = nullableListOfBookingTariffResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingSettingsResponse(
        tariffs = tariffs)
  }

  override fun toJson(writer: JsonWriter, value_: BookingSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariffs")
    nullableListOfBookingTariffResponseAdapter.toJson(writer, value_.tariffs)
    writer.endObject()
  }
}
