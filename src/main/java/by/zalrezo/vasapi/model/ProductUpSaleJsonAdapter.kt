/*
 * Converts ProductUpSale to and from a JSON object through Moshi, handing each value to a nested
 * adapter shared between properties of the same type. Reading records in a bit mask which of the
 * six keys appeared. It then calls the primary constructor if all six are present, and otherwise
 * calls a cached reflective constructor so the class fills in its own defaults. Writing emits all
 * six keys in a fixed order, with the JSON key "gateway" carrying the payment property.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductUpSaleJsonAdapter(moshi: Moshi) : JsonAdapter<ProductUpSale>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for description
   * through 5 for type, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "gateway", "id",
      "name", "sub_type", "type")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "description")

  private val nullablePaymentAdapter: JsonAdapter<Payment?> = moshi.adapter(Payment::class.java,
      emptySet(), "payment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Looked up lazily on the first read that lacks a key; it is volatile so other threads see the
   * constructor once it is stored.
   */
  @Volatile
  private var constructorRef: Constructor<ProductUpSale>? = null

  override fun fromJson(reader: JsonReader): ProductUpSale? {
    var description: LocalizedValue? = null
    var payment: Payment? = null
    var id: String? = null
    var name: LocalizedValue? = null
    var subType: String? = null
    var type: String? = null
    // Every bit starts set, and bit n is cleared once key n is read, even when its value is JSON
    // null, so an explicit null overrides any default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          payment = nullablePaymentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          subType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 to 5 are all cleared, so every key appeared. For example, an object
    // with only id and type leaves the mask at 0xffffffdb, which takes the else branch with bits
    // 0, 1, 3 and 4 still set.
    if (mask0 == 0xffffffc0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ProductUpSale(
          description = description,
          payment = payment,
          id = id,
          name = name,
          subType = subType,
          type = type
      )
    } else {
      var localConstructor: Constructor<ProductUpSale>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = ProductUpSale::class.java.getDeclaredConstructor(LocalizedValue::class.java,
            Payment::class.java, String::class.java, LocalizedValue::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing mask and null marker fit the Kotlin defaults constructor, which uses the
      // declared default for each parameter whose bit is still set.
      return localConstructor.newInstance(
          description,
          payment,
          id,
          name,
          subType,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductUpSale?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null ones included, in the same key order that options uses.
    writer.beginObject()
    writer.name("description")
    nullableLocalizedValueAdapter.toJson(writer, value_.description)
    writer.name("gateway")
    nullablePaymentAdapter.toJson(writer, value_.payment)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableLocalizedValueAdapter.toJson(writer, value_.name)
    writer.name("sub_type")
    nullableStringAdapter.toJson(writer, value_.subType)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProductUpSale").append(')')
    }
}
