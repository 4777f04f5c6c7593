/*
 * Reads and writes AdditionalData as a JSON object holding a contract list of strings. fromJson
 * clears bit 0 of mask0 when the contract key appears. If it appeared, the primary constructor is
 * used. Otherwise the default-argument constructor, looked up once and cached in constructorRef,
 * supplies the declared default.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class AdditionalDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AdditionalData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contract")

  /**
   * The list type is built as a parameterized type, so Moshi supplies an adapter for a list of
   * strings rather than a raw list.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
              String::class.java), emptySet(), "contract")

  override fun toString(): String = "GeneratedJsonAdapter(AdditionalData)"

  @Volatile
  private var constructorRef: Constructor<AdditionalData>? = null

  override fun fromJson(reader: JsonReader): AdditionalData {
    var contract: List<String>? = null
    reader.beginObject()
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          contract = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked: 0xfffffffe means contract was present, even if its value was JSON
    // null.
    return if (mask0 == 0xfffffffe.toInt()) {
      AdditionalData(
          contract = contract)
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor = this.constructorRef ?:
          AdditionalData::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@AdditionalDataJsonAdapter.constructorRef = this }
      // On this path mask0 is still -1, so bit 0 is set and contract takes its default.
      localConstructor.newInstance(contract, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contract")
    this.nullableListOfStringAdapter.toJson(writer, value_.contract)
    writer.endObject()
  }
}
