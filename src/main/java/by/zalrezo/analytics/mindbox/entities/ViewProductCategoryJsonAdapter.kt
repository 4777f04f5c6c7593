/*
 * Maps ViewProductCategory to and from a JSON object with one optional productCategory key,
 * handing the nested value to the adapter Moshi supplies for ProductCategory. fromJson ignores
 * other keys and uses a bit mask to track whether productCategory appeared. If it did, the class
 * is built directly; otherwise it goes through the reflective default-argument constructor so the
 * default applies.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewProductCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewProductCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productCategory")

  private val nullableProductCategoryAdapter: JsonAdapter<ProductCategory?> =
      moshi.adapter(ProductCategory::class.java, emptySet(), "productCategory")

  @Volatile
  private var constructorRef: Constructor<ViewProductCategory>? = null

  override
      fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("ViewProductCategory").append(')') }

  override fun fromJson(reader: JsonReader): ViewProductCategory {
    var productCategory: ProductCategory? = null
    // Only bit 0 matters here: -1 with bit 0 cleared is 0xFFFFFFFE, which is the value tested
    // after the loop.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productCategory = nullableProductCategoryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xFFFFFFFE.toInt()) {
      ViewProductCategory(productCategory)
    } else {
      // The lookup is cached in the volatile field. The constructor receives the value, the mask
      // with bit 0 still set so the default is used, and null for the marker parameter.
      val localConstructor = constructorRef ?:
          ViewProductCategory::class.java.getDeclaredConstructor(ProductCategory::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          productCategory, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ViewProductCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productCategory")
    nullableProductCategoryAdapter.toJson(writer, value_.productCategory)
    writer.endObject()
  }
}
