/*
 * Converts VasOrder to and from a JSON object, handing each value to an adapter that the Moshi
 * instance supplies at construction. Reading accepts keys in any order, skips unknown ones, and
 * throws on an explicit null or when products, payment_amount or created_at is missing. A bitmask
 * records whether balance was seen. If it was, the plain constructor is called; otherwise a cached
 * reflective constructor fills in balance's default. Writing emits all four keys in a fixed order.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util

public class VasOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VasOrder>() {
  /**
   * Looked up on the first fromJson call that needs it and reused afterwards. It is volatile so
   * other threads see the stored reference, and two racing lookups store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VasOrder>? = null

  /**
   * The key order here fixes the indices selectName returns: 0 products, 1 payment_amount, 2
   * balance, 3 created_at.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products",
      "payment_amount",
      "balance",
      "created_at")

  private val listOfVasOrderProductAdapter: JsonAdapter<List<VasOrderProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VasOrderProduct::class.java), emptySet(), "products")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "price")

  /**
   * Moshi has no built-in ZonedDateTime adapter, so the Moshi passed in must provide one or
   * constructing this adapter fails.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  override fun fromJson(reader: JsonReader): VasOrder {
    reader.beginObject()
    var products: List<VasOrderProduct>? = null
    var price: String? = null
    var balance: String? = null
    var createdAt: ZonedDateTime? = null
    // All bits start set, meaning every defaultable parameter takes its default; bit 2 (value 4)
    // belongs to balance, the third constructor parameter.
    var mask_0: Int = -1
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> products = listOfVasOrderProductAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        1 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "payment_amount",
            reader)
        2 -> {
          balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader)
          // Clearing bit 2 turns -1 into 0xfffffffb, marking balance as supplied.
          mask_0 = mask_0 and 0xfffffffb.toInt()
        }
        3 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only balance has a default, so this value means nothing needs defaulting. The cast to String
    // holds because the bit is cleared only right after balance is assigned.
    if (mask_0 == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return VasOrder(
          products = products ?: throw Util.missingProperty("products", "products", reader),
          price = price ?: throw Util.missingProperty("price", "payment_amount", reader),
          balance = balance as String,
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
      )
    }
    // Reached when balance was absent and mask_0 is still -1. The constructor that applies
    // defaults takes the four values, then the mask, then a marker argument.
    val localConstructorRef = constructorRef ?:
        VasOrder::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, ZonedDateTime::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Required values are still checked here; balance goes in as null and is replaced by the
    // empty-string default because its bit is still set.
    return localConstructorRef.newInstance(
        products ?: throw Util.missingProperty("products", "products", reader),
        price ?: throw Util.missingProperty("price", "payment_amount", reader),
        balance,
        createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        mask_0,
        /* DefaultConstructorMarker */ null)
  }

  /**
   * A null value throws instead of writing JSON null; wrapping with nullSafe() allows it.
   */
  override fun toJson(writer: JsonWriter, value_: VasOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfVasOrderProductAdapter.toJson(writer, value_.products)
    writer.name("payment_amount")
    stringAdapter.toJson(writer, value_.price)
    writer.name("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length of GeneratedJsonAdapter(VasOrder): 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("VasOrder").append(')') 
  }
}
