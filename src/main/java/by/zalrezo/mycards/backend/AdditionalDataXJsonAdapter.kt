/*
 * Reads and writes AdditionalDataX as a JSON object whose only known key is "contract", a list of
 * strings that may be absent or null. fromJson skips any other key, parses the list through a
 * Moshi list adapter, and clears bit 0 of a mask when the key is seen. A seen key leads to the
 * ordinary constructor. An unseen one leads to a defaults constructor, looked up by reflection
 * once and cached, which fills contract with its default.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AdditionalDataXJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalDataX>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contract")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contract")

  @Volatile
  private var constructorRef: Constructor<AdditionalDataX>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AdditionalDataX").append(')')
  }

  override fun fromJson(reader: JsonReader): AdditionalDataX {
    var contract: List<String>? = null
    // All bits set means nothing has been read yet; after "contract" the mask is ~1, which is -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          contract = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0x0000_0001.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdditionalDataX(
          contract = contract
      )
    } else {
      // Missing parameters get their defaults from the synthetic constructor via the mask
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdditionalDataX> = this.constructorRef ?:
          AdditionalDataX::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the parsed value, then the mask that marks which parameters take their defaults,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          contract,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AdditionalDataX?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contract")
    nullableListOfStringAdapter.toJson(writer, value.contract)
    writer.endObject()
  }
}
