/*
 * Moshi adapter that maps BookingData to and from a JSON object with the single key user_orders.
 * fromJson records in a bit mask whether that key was read. It calls the primary constructor when
 * the key was read and otherwise calls the synthetic defaults constructor, so the empty-list
 * default applies. toJson always writes the key.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookingDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_orders")

  private val listOfOrderAdapter: JsonAdapter<List<Order>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Order::class.java), emptySet(), "orders")

  @Volatile
  private var constructorRef: Constructor<BookingData>? = null

  override fun toString(): String {
    val s1 = StringBuilder(33).append("GeneratedJsonAdapter(").append("BookingData").append(')')
        .toString()
    return s1
  }

  override fun `fromJson`(reader: JsonReader): BookingData {
    var orders: List<Order>? = null
    // A cleared bit marks a property that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          orders = listOfOrderAdapter.fromJson(reader)
          if (orders == null) {
            // An explicit JSON null for user_orders throws rather than falling back to the
            // default.
            val exception = Util.unexpectedNull("orders","user_orders", reader)
            throw exception
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // If user_orders was read, mask0 is -1 and 0xfffffffe, which is 0xfffffffe, and the primary
    // constructor runs. If it was absent, mask0 stays -1, and bit 0 tells the defaults constructor
    // to use emptyList().
    return if (mask0 == 0xfffffffe.toInt()) {
      BookingData(
          orders = orders as List<Order>
      )
    } else {
      // The reflective constructor is cached in a volatile field. Concurrent first calls may each
      // look it up, which only repeats the lookup.
      val localConstructor = this.constructorRef ?:
          BookingData::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(orders, mask0, null)
    }
  }

  override fun `toJson`(writer: JsonWriter, value_: BookingData?) {
    if (value_ == null) {
      // A null value throws here, as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_orders")
    listOfOrderAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }
}
