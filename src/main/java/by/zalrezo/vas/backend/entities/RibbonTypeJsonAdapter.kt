/*
 * Converts RibbonType to and from JSON. fromJson reads each known key, clears one mask0 bit per
 * key seen and skips unknown keys. When all five keys were present, it calls the constructor
 * directly. Otherwise it calls the reflective default-argument constructor cached in
 * constructorRef, so properties that were not sent get the defaults declared on RibbonType. toJson
 * writes every property under its JSON name.
 */
package by.zalrezo.vas.backend.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RibbonTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RibbonType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "price", "ribbon_label",
      "price_text", "pay_methods")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")
  private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> =
      moshi.adapter<List<PaymentMethod>>(Types.newParameterizedType(List::class.java,
      PaymentMethod::class.java), emptySet(), "payMethods")

  @Volatile
  private var constructorRef: Constructor<RibbonType>? = null

  override fun fromJson(reader: JsonReader): RibbonType {
        var type: String? = null
    var price: String? = null
    var ribbonLabel: String? = null
    var priceText: String? = null
    var payMethods: List<PaymentMethod>? = null
    // All bits start set; bits 0 to 4 follow the order type, price, ribbon_label, price_text,
    // pay_methods.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
                  // A JSON null is accepted and still clears the bit, so an explicit null and an
                  // absent key both end up null.
                  type = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x00000001.inv()
              }
        1 -> {
                  price = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x00000002.inv()
              }
        2 -> {
                  ribbonLabel = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x00000004.inv()
              }
        3 -> {
                  priceText = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x00000008.inv()
              }
        4 -> 
        {
          // A missing pay_methods key gives the empty-list default, but an explicit null fails.
          payMethods = listOfPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethods", "pay_methods", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared. Example: an object holding only price and
    // pay_methods gives 0xffffffed, so bits 0, 2 and 3 stay set and type, ribbonLabel and
    // priceText fall back to null.
    if (mask0 == 0xffffffe0.toInt()) {
        return RibbonType(
        type = type,
        price = price,
        ribbonLabel = ribbonLabel,
        priceText = priceText,
        payMethods = payMethods as List<PaymentMethod>
      )
      } else {
        // Cached after the first lookup; the volatile field lets other threads reuse it, and a
        // race only repeats the lookup.
        val localConstructor: Constructor<RibbonType> = this.constructorRef ?:
            RibbonType::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          type,
          price,
          ribbonLabel,
          priceText,
          payMethods,
          mask0,
          null
      )
      }
    }

  override fun toJson(writer: JsonWriter, value_: RibbonType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("ribbon_label")
    nullableStringAdapter.toJson(writer, value_.ribbonLabel)
    writer.name("price_text")
    nullableStringAdapter.toJson(writer, value_.priceText)
    writer.name("pay_methods")
    listOfPaymentMethodAdapter.toJson(writer, value_.payMethods)
    writer.endObject()
  }

  /**
   * The capacity of 32 equals the length of the built string.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("RibbonType").append(')')
  }
}
