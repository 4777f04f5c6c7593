/*
 * Converts ServicesCategoryListingMapConfig to and from a JSON object whose only known key is
 * category_ids, a list of strings. While reading, a bit mask records whether that key appeared. If
 * it did, the primary constructor is called. If not, the Kotlin defaults constructor is found by
 * reflection, cached in constructorRef and called with the mask. Writing always emits
 * category_ids.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ServicesCategoryListingMapConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServicesCategoryListingMapConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category_ids")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "categoryIds")

  @Volatile
  private var constructorRef: Constructor<ServicesCategoryListingMapConfig>? = null

  /**
   * Capacity 54 is exactly the built length: 21 for the prefix, 32 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ServicesCategoryListingMapConfig").append(')') }

  override fun fromJson(reader: JsonReader): ServicesCategoryListingMapConfig {
    var categoryIds: List<String>? = null
    // All bits start set. Bit 0 still set after the loop means categoryIds was never read, so its
    // value must come from the class default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default. Reading the
          // key clears bit 0 of the mask.
          categoryIds = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categoryIds", "category_ids", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when category_ids is present the mask ends as 0xfffffffe, so this direct path runs.
    // The cast cannot fail, because a null read would already have thrown.
    return if (mask0 == 0xfffffffe.toInt()) {
      ServicesCategoryListingMapConfig(
        categoryIds = categoryIds as List<String>
      )
    } else {
      val localConstructor: Constructor<ServicesCategoryListingMapConfig> =
          this.constructorRef ?:
          ServicesCategoryListingMapConfig::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. With bit 0 of mask0 still
      // set, the constructor ignores the passed null categoryIds and uses the default.
      localConstructor.newInstance(
          categoryIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServicesCategoryListingMapConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_ids")
    listOfStringAdapter.toJson(writer, value_.categoryIds)
    writer.endObject()
  }
}
