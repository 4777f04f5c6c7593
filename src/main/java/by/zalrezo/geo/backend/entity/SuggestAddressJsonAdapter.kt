/*
 * Reads and writes SuggestAddress as a JSON object with the single key formatted_address, skipping
 * any other keys. The bitmask has one meaningful bit, which is cleared when the key is read; in
 * that case the primary constructor is used. Otherwise the cached default-argument constructor is
 * called, and here it also yields a null address.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class SuggestAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("formatted_address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "formattedAddress")

  @Volatile
  private var constructorRef: Constructor<SuggestAddress>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SuggestAddress").append(')')
  }

  override fun fromJson(reader: JsonReader): SuggestAddress? {
    var result_formattedAddress: String? = null
    // -1 keeps bit 0 set until formatted_address is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result_formattedAddress = nullableStringAdapter.fromJson(reader)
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
    // For example, {"formatted_address":"x"} gives 0xfffffffe and the direct call, while {} leaves
    // -1 and goes to the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return SuggestAddress(
        formattedAddress = result_formattedAddress
      )
    } else {
      val localConstructor: Constructor<SuggestAddress> = this.constructorRef ?:
          SuggestAddress::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        result_formattedAddress,
        mask0,
        null
      )
    }
  }

  /**
   * A null property is written as JSON null only if the writer serializes nulls; otherwise Moshi
   * drops the key as well.
   */
  override fun toJson(writer: JsonWriter, value_: SuggestAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formatted_address")
    nullableStringAdapter.toJson(writer, value_.formattedAddress)
    writer.endObject()
  }
}
