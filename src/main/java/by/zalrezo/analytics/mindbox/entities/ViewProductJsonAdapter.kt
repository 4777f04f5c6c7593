/*
 * Serializes ViewProduct as a JSON object with optional product and customerAction keys, handing
 * each nested value to the adapters Moshi returns for Product and CustomerAction. fromJson reads
 * keys in any order, skips unknown ones and notes the keys it finds in a mask. When both are
 * present the constructor is called directly; otherwise the cached default-argument constructor
 * fills the missing ones with their defaults. toJson writes both keys, whether null or not.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product", "customerAction")

  private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
      emptySet(), "product")

  private val nullableCustomerActionAdapter: JsonAdapter<CustomerAction?> =
      moshi.adapter(CustomerAction::class.java, emptySet(), "customerAction")

  @Volatile
  private var constructorRef: Constructor<ViewProduct>? = null

  override
      fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("ViewProduct").append(')') }

  override fun fromJson(reader: JsonReader): ViewProduct {
    var product: Product? = null
    var customerAction: CustomerAction? = null
    // Bit 0 tracks product and bit 1 tracks customerAction; for {"product":{...}} the mask ends as
    // -1 with only bit 0 cleared, so bit 1 still asks for the customerAction default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          product = nullableProductAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          customerAction = nullableCustomerActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      ViewProduct(product, customerAction)
    } else {
      // The parameter types must match the declared constructor exactly: the two property types,
      // an int mask and the marker class, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor = constructorRef ?:
          ViewProduct::class.java.getDeclaredConstructor(Product::class.java,
          CustomerAction::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          product, 
          customerAction, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ViewProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.name("customerAction")
    nullableCustomerActionAdapter.toJson(writer, value_.customerAction)
    writer.endObject()
  }
}
