/*
 * Reads and writes BookingSettings as a JSON object with a single tariffs key, and hands the list
 * to Moshi's adapter for List of BookingTariff. Unknown keys are skipped on read, and tariffs is
 * always written, as null when it is absent.
 */
package by.zalrezo.booking.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BookingSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<BookingSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tariffs")

  private val nullableListOfBookingTariffAdapter: JsonAdapter<List<BookingTariff>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingTariff::class.java),
      emptySet(), "tariffs")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BookingSettings").append(')') }

  override fun fromJson(reader: JsonReader): BookingSettings {
    // Stays null when the key is missing or explicitly null; tariffs has no default value, so no
    // presence mask is needed and the constructor is called directly.
    var tariffs: List<BookingTariff>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value.
        0 -> tariffs = nullableListOfBookingTariffAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingSettings(
        tariffs = tariffs
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariffs")
    nullableListOfBookingTariffAdapter.toJson(writer, value.tariffs)
    writer.endObject()
  }
}
