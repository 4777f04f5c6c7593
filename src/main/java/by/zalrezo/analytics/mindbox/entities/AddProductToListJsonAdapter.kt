/*
 * Converts AddProductToList to and from JSON with Moshi's streaming reader and writer, handing
 * each field to an adapter obtained once from the Moshi instance. fromJson records in a bitmask
 * which keys appeared, then calls the plain constructor or, when a key was absent, the cached
 * Kotlin default-argument constructor. toJson writes both keys in fixed order, even when their
 * values are null.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddProductToListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddProductToList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product", "pricePerItem")

  private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
      emptySet(), "product")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pricePerItem")

  @Volatile
  private var constructorRef: Constructor<AddProductToList>? = null

  override fun fromJson(reader: JsonReader): AddProductToList {
    var product: Product? = null
    var pricePerItem: String? = null
    // Every bit starts set; reading product clears bit 0 and reading pricePerItem clears bit 1, so
    // a bit still set means that argument takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          product = nullableProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pricePerItem = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen leaves 0xfffffffc and the plain constructor is enough; if only product
    // appeared, mask0 stays 0xfffffffe and the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return AddProductToList(product, pricePerItem)
    }
    // The constructor lookup is cached in a volatile field; concurrent first calls may each look
    // it up, which only repeats the same work.
    var localConstructor: Constructor<AddProductToList>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor =
          AddProductToList::class.java.getDeclaredConstructor(Product::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The trailing null fills the marker parameter, and the mask tells the constructor which
    // arguments to replace with their defaults.
    return localConstructor!!.newInstance(product, pricePerItem, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: AddProductToList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    nullableProductAdapter.toJson(writer, value.product)
    writer.name("pricePerItem")
    nullableStringAdapter.toJson(writer, value.pricePerItem)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("AddProductToList").append(')')
  }
}
