/*
 * Reads and writes BookingInfo, where tariff, host and rental_object are required and days
 * defaults to an empty list. Nested values go through adapters fetched from Moshi at construction.
 * While reading, each key rejects a null value at once; missing keys are detected only after the
 * object closes. mask0 records whether days was seen and chooses between the plain constructor and
 * the cached synthetic defaults constructor.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tariff", "host", "rental_object",
      "days")

  private val bookingRateAdapter: JsonAdapter<BookingRate> =
      moshi.adapter<BookingRate>(BookingRate::class.java, emptySet(), "rate")

  private val hostAdapter: JsonAdapter<Host> = moshi.adapter<Host>(Host::class.java, emptySet(),
      "host")

  private val rentalObjectAdapter: JsonAdapter<RentalObject> =
      moshi.adapter<RentalObject>(RentalObject::class.java, emptySet(), "rentalObject")

  /**
   * Types.newParameterizedType builds List<Day>, so Moshi supplies a list adapter whose elements
   * use the Day adapter.
   */
  private val listOfDayAdapter: JsonAdapter<List<Day>> = moshi.adapter<List<Day>>(Types.newParameterizedType(List::class.java,
      Day::class.java), emptySet(), "days")

  @Volatile
  private var constructorRef: Constructor<BookingInfo>? = null

  override fun fromJson(reader: JsonReader): BookingInfo {
    var rate: BookingRate? = null
    var host: Host? = null
    var rentalObject: RentalObject? = null
    var days: List<Day>? = null
    // Only bit 3 (value 8, the fourth parameter, days) is consulted by the defaults constructor,
    // since the three required parameters have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            rate = bookingRateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "tariff",
                reader)
        }
        1 -> {
            host = hostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host",
                reader)
        }
        2 -> {
            rentalObject = rentalObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentalObject",
                "rental_object", reader)
        }
        3 -> {
            days = listOfDayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days",
                reader)
            // Assigning rather than and-ing yields the same 0xfffffff7, because no other bit is
            // ever cleared in this adapter.
            mask0 = 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when "days" was read. A missing days key leaves mask0 at -1, and the
    // reflective path supplies listOf().
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BookingInfo(
          rate = rate ?: throw Util.missingProperty("rate", "tariff", reader),
          host = host ?: throw Util.missingProperty("host", "host", reader),
          rentalObject = rentalObject ?: throw Util.missingProperty("rentalObject", "rental_object",
              reader),
          days = days as List<Day>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BookingInfo> = this.constructorRef ?:
          BookingInfo::class.java.getDeclaredConstructor(BookingRate::class.java, Host::class.java,
          RentalObject::class.java, List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are checked before the reflective call, so a missing host fails with a
      // missing-property error whether or not days was present. days arrives as null with bit 3
      // set, and the synthetic constructor replaces it with the default.
      localConstructor.newInstance(
          rate ?: throw Util.missingProperty("rate", "tariff", reader),
          host ?: throw Util.missingProperty("host", "host", reader),
          rentalObject ?: throw Util.missingProperty("rentalObject", "rental_object", reader),
          days,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four keys in constructor order; bestPrice and price are not emitted.
    writer.beginObject()
    writer.name("tariff")
    bookingRateAdapter.toJson(writer, value_.rate)
    writer.name("host")
    hostAdapter.toJson(writer, value_.host)
    writer.name("rental_object")
    rentalObjectAdapter.toJson(writer, value_.rentalObject)
    writer.name("days")
    listOfDayAdapter.toJson(writer, value_.days)
    writer.endObject()
  }

  /**
   * 33 = 21 for the prefix + 11 for "BookingInfo" + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BookingInfo").append(')')
    }
}
