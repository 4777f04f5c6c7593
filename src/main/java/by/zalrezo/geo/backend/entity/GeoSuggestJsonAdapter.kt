/*
 * Converts GeoSuggest to and from JSON with the keys "title", "address" and "uri", where every
 * constructor parameter has a default. While reading, a bit mask records which keys appeared. When
 * all three keys appeared, the plain constructor is called. Otherwise the Kotlin defaults
 * constructor is invoked through reflection so that the defaults apply to the missing fields, and
 * that constructor is cached after the first lookup.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass")
class GeoSuggestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoSuggest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "address", "uri")

  private val nullableSuggestTitleAdapter: JsonAdapter<SuggestTitle?> =
      moshi.adapter<SuggestTitle?>(SuggestTitle::class.java, emptySet(), "suggestTitle")

  private val nullableSuggestAddressAdapter: JsonAdapter<SuggestAddress?> =
      moshi.adapter<SuggestAddress?>(SuggestAddress::class.java, emptySet(), "suggestAddress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "uri")

  /**
   * Caches the reflective defaults constructor; it is marked volatile so a reference stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<GeoSuggest>? = null

  override fun fromJson(reader: JsonReader): GeoSuggest? {
    var suggestTitle: SuggestTitle? = null
    var suggestAddress: SuggestAddress? = null
    var uri: String? = null
    // All bits start set; bit 0 stands for title, bit 1 for address and bit 2 for uri. Reading a
    // key clears its bit, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          suggestTitle = nullableSuggestTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          suggestAddress = nullableSuggestAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          uri = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when all three low bits are cleared; with only "title" read, mask0 is
    // 0xfffffffe and the reflective path runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return GeoSuggest(
          suggestTitle = suggestTitle,
          suggestAddress = suggestAddress,
          uri = uri
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor - but eat the cost on the first invocation only
      val localConstructor: Constructor<GeoSuggest> = this.constructorRef ?:
          GeoSuggest::class.java.getDeclaredConstructor(SuggestTitle::class.java,
          SuggestAddress::class.java, String::class.java, Int::class.javaPrimitiveType,
          AdapterUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Kotlin's defaults constructor applies the default for each parameter whose mask bit is
      // still set; the trailing null fills the marker parameter.
      return localConstructor.newInstance(suggestTitle, suggestAddress, uri, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GeoSuggest?) {
    // Writing null throws; callers need nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableSuggestTitleAdapter.toJson(writer, value_.suggestTitle)
    writer.name("address")
    nullableSuggestAddressAdapter.toJson(writer, value_.suggestAddress)
    writer.name("uri")
    nullableStringAdapter.toJson(writer, value_.uri)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(32) {
      append("GeneratedJsonAdapter(").append("GeoSuggest").append(')')
    }
  }
}
