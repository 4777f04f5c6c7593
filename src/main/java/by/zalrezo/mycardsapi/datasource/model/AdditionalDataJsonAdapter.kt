/*
 * Reads and writes AdditionalData JSON with Moshi and hands the contract list to a nested
 * list-of-strings adapter. fromJson records in a bitmask whether the contract key appeared. It
 * then calls either the plain constructor or a cached reflective constructor that applies
 * defaults. toJson always writes the contract key, even when its value is null.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdditionalDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contract")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contract")

  @Volatile
  private var constructorRef: Constructor<AdditionalData>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdditionalData").append(')') }

  override fun fromJson(reader: JsonReader): AdditionalData? {
    reader.beginObject()
    var contract: List<String>? = null
    // -1 sets every bit, and a set bit means the constructor should use that parameter's default.
    // Bit 0 stands for contract.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contract = nullableListOfStringAdapter.fromJson(reader)
          // Clearing bit 0 gives 0xfffffffe, so an explicit JSON null for contract still counts as
          // supplied.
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
    // Example: parsing {} leaves mask0 at -1, so the else branch passes contract=null with mask -1
    // and the constructor fills in the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AdditionalData(
          contract = contract
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      // mask0 represents presence of the first 32 optional parameters
      val localConstructor: Constructor<AdditionalData> = constructorRef ?:
          AdditionalData::class.java.getDeclaredConstructor(
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The final null fills the marker parameter that the defaults constructor requires. The
      // constructor is looked up once and kept in constructorRef, and @Volatile makes the stored
      // reference visible across threads.
      localConstructor.newInstance(
              contract,
              mask0,
              null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contract")
    nullableListOfStringAdapter.toJson(writer, value_.contract)
    writer.endObject()
  }
}
