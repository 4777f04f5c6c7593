/*
 * Converts a PrecalculateRequest to and from a JSON object with the keys days, check_out_day and
 * guests, handing each value to an adapter fetched from the Moshi instance once at construction.
 * fromJson collects the fields in any order into locals, skips unknown keys, and then builds the
 * object, failing when days or guests is absent or null. toJson writes all three keys in a fixed
 * order.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrecalculateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PrecalculateRequest>() {
  /**
   * The key order sets the index that selectName returns: days is 0, check_out_day is 1 and guests
   * is 2, so the when branches in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("days",
      "check_out_day", "guests")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "days")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "checkOutDay")

  private val guestsAdapter: JsonAdapter<Guests> = moshi.adapter(Guests::class.java, emptySet(), "guests")

  override fun fromJson(reader: JsonReader): PrecalculateRequest {
    reader.beginObject()
    var days: List<String>? = null
    var checkOutDay: String? = null
    var guests: Guests? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        // An explicit JSON null for days fails here, while a missing days key fails later in the
        // constructor call; if a key is repeated, the last value wins.
        0 -> days = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days", reader)
        1 -> checkOutDay = nullableStringAdapter.fromJson(reader)
        2 -> guests = guestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guests", "guests", reader)
      }
    }
    reader.endObject()
    return PrecalculateRequest(
        days = days ?: throw Util.missingProperty("days", "days", reader),
        checkOutDay = checkOutDay,
        guests = guests ?: throw Util.missingProperty("guests", "guests", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrecalculateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days")
    listOfStringAdapter.toJson(writer, value_.days)
    writer.name("check_out_day")
    nullableStringAdapter.toJson(writer, value_.checkOutDay)
    writer.name("guests")
    guestsAdapter.toJson(writer, value_.guests)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PrecalculateRequest").append(')')
  }
}
