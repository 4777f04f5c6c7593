/*
 * Converts Order to and from a JSON object with five snake_case keys, reading and writing each one
 * through a shared nullable Moshi adapter for its type. While reading, it records in a bit mask
 * which keys appeared. When every key appeared, it calls the constructor directly; otherwise a
 * reflective constructor that takes the mask fills in defaults for the absent ones. Writing always
 * emits all five keys in a fixed order.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PrivatePropertyName")
internal class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * on those indexes, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additional_data", "amount",
      "currency", "description", "tracking_id")

  private val nullableAdditionalDataXAdapter: JsonAdapter<AdditionalDataX?> =
      moshi.adapter(AdditionalDataX::class.java, emptySet(), "additionalData")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  /**
   * Filled on the first read that lacks a key and reused after that; it is volatile so other
   * threads see it, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Order>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Order)"

  override fun fromJson(reader: JsonReader): Order {
    reader.beginObject()
    var additionalData: AdditionalDataX? = null
    var amount: Long? = null
    var currency: String? = null
    var description: String? = null
    var trackingId: String? = null
    // Starts with all bits set; bits 0 to 4 are each cleared when their key is read, even if the
    // value is JSON null, so an explicit null overrides the default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          additionalData = nullableAdditionalDataXAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          amount = nullableLongAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          trackingId = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low five bits of -1 gives -32. If only amount and currency arrived, mask is -1
    // & ~2 & ~4 = -7, and bits 0, 3 and 4 are still set, marking those parameters to take their
    // defaults.
    return if (mask == -32) {
      Order(
          additionalData = additionalData,
          amount = amount,
          currency = currency,
          description = description,
          trackingId = trackingId
      )
    } else {
      val localConstructor: Constructor<Order> = this.constructorRef
          ?: Order::class.java.getDeclaredConstructor(AdditionalDataX::class.java,
              Long::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
              also { this.constructorRef = it }
      localConstructor.newInstance(
          additionalData,
          amount,
          currency,
          description,
          trackingId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Order?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additional_data")
    nullableAdditionalDataXAdapter.toJson(writer, value.additionalData)
    writer.name("amount")
    nullableLongAdapter.toJson(writer, value.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("tracking_id")
    nullableStringAdapter.toJson(writer, value.trackingId)
    writer.endObject()
  }
}
