/*
 * Converts AdditionalDataX to and from JSON, delegating the contract value to a list-of-strings
 * adapter. While reading, fromJson tracks contract's presence in mask0. Once the object ends, that
 * mask chooses between the direct constructor and a reflective constructor that applies defaults.
 * Writing always emits a contract key, null included.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdditionalDataXJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalDataX>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contract")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contract")

  @Volatile
  private var constructorRef: Constructor<AdditionalDataX>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AdditionalDataX").append(')') }

  override fun fromJson(reader: JsonReader): AdditionalDataX? {
    reader.beginObject()
    var contract: List<String>? = null
    // Every bit starts set, meaning use the default. Bit 0 corresponds to the contract parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contract = nullableListOfStringAdapter.fromJson(reader)
          // Any contract value, null included, clears bit 0 and leaves 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped together with their values, so extra fields never stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"contract":["a"]} yields 0xfffffffe and takes the direct path, while an object
    // without contract keeps -1 and goes reflective.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AdditionalDataX(
          contract = contract
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      // mask0 represents presence of the first 32 optional parameters
      val localConstructor: Constructor<AdditionalDataX> = constructorRef ?:
          AdditionalDataX::class.java.getDeclaredConstructor(
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The reflective constructor is resolved on first use and reused afterwards. The trailing
      // null satisfies its marker parameter.
      localConstructor.newInstance(
              contract,
              mask0,
              null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalDataX?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contract")
    nullableListOfStringAdapter.toJson(writer, value_.contract)
    writer.endObject()
  }
}
