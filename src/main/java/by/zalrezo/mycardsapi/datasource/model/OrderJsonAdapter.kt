/*
 * Converts Order to and from a JSON object, handing each value to a nullable adapter taken from
 * the given Moshi. fromJson accepts keys in any order and marks in a bit mask which properties it
 * saw. If all five keys appeared, it calls Order's normal constructor. Otherwise it calls Kotlin's
 * defaults constructor, found by reflection and cached in constructorRef. toJson always writes the
 * five keys in a fixed order.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class OrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches 0
   * to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additional_data", "amount",
      "currency", "description", "tracking_id")

  private val nullableAdditionalDataXAdapter: JsonAdapter<AdditionalDataX?> =
      moshi.adapter(AdditionalDataX::class.java, emptySet(), "additionalData")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "amount")

  /**
   * One String adapter serves currency, description and tracking_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  /**
   * Set on the first read that lacks a key. It is volatile so other threads see it, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Order>? = null

  /**
   * Capacity 27 is the exact length of GeneratedJsonAdapter(Order): a 21-character prefix, 5 for
   * the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')') }

  override fun fromJson(reader: JsonReader): Order {
    // All bits start set, and each key read clears its own bit: additional_data is bit 0 and
    // tracking_id is bit 4. A key given as JSON null still counts as present.
    var mask0 = -1
    var additionalData: AdditionalDataX? = null
    var amount: Long? = null
    var currency: String? = null
    var description: String? = null
    var trackingId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          additionalData = nullableAdditionalDataXAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          amount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          trackingId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the five low bits of -1 gives 0xffffffe0. For example, JSON with only amount and
    // currency leaves 0xfffffff9; bits 0, 3 and 4 stay set, so the fallback runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Order(
          additionalData = additionalData,
          amount = amount,
          currency = currency,
          description = description,
          trackingId = trackingId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Order> = this.constructorRef ?:
          Order::class.java.getDeclaredConstructor(
          AdditionalDataX::class.java,
          Long::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 makes that parameter take its declared default, which is null here;
      // the trailing null fills the marker parameter.
      localConstructor.newInstance(
          additionalData,
          amount,
          currency,
          description,
          trackingId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are written too; whether they appear as JSON null or are dropped depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("additional_data")
    nullableAdditionalDataXAdapter.toJson(writer, value_.additionalData)

    writer.name("amount")
    nullableLongAdapter.toJson(writer, value_.amount)

    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("tracking_id")
    nullableStringAdapter.toJson(writer, value_.trackingId)

    writer.endObject()
  }
}
