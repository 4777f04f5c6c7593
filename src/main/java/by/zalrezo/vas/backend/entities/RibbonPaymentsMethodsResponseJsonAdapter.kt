/*
 * Converts RibbonPaymentsMethodsResponse to and from JSON, where the key types feeds the ribbons
 * property. fromJson records in mask0 which optional keys appeared. When both balance and types
 * were seen, it calls the constructor directly. Otherwise it uses the default-argument
 * constructor, which is found by reflection once and cached in constructorRef. toJson writes all
 * three keys.
 */
package by.zalrezo.vas.backend.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RibbonPaymentsMethodsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RibbonPaymentsMethodsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "balance", "types")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "balance")
  private val listOfRibbonTypeAdapter: JsonAdapter<List<RibbonType>> =
      moshi.adapter<List<RibbonType>>(Types.newParameterizedType(List::class.java,
      RibbonType::class.java), emptySet(), "ribbons")

  /**
   * Volatile so a constructor found on one thread is visible to others; a race only repeats the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RibbonPaymentsMethodsResponse>? = null

  override fun fromJson(reader: JsonReader): RibbonPaymentsMethodsResponse {
        var status: String? = null
    var balance: String? = null
    // Starts with every bit set; reading balance clears bit 1 and reading types clears bit 2.
    var mask0 = -1
    var ribbons: List<RibbonType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
                  status = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("status", "status", reader)
              }
        1 -> {
                  balance = nullableStringAdapter.fromJson(reader)
              // Cleared even for an explicit JSON null, so a present null balance counts as
              // supplied.
              mask0 = mask0 and 0x00000002.inv()
              }
        2 -> 
        {
          // An explicit null list fails; only an absent types key leaves ribbons null.
          ribbons = listOfRibbonTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ribbons", "types", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared. Example: {"status":"ok","types":[]} leaves mask0
    // at 0xfffffffb, so the reflective branch runs with bit 1 still set for balance.
    if (mask0 == 0xfffffff9.toInt()) {
            return RibbonPaymentsMethodsResponse(
      status = status ?: throw Util.missingProperty("status", "status", reader),
      balance = balance,
      ribbons = ribbons as List<RibbonType>
      )
      } else {
            // The signature is the three properties, the Int mask and the marker type; null is
            // passed for the marker.
            val localConstructor: Constructor<RibbonPaymentsMethodsResponse> = this.constructorRef ?:
            RibbonPaymentsMethodsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      return localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          balance,
          ribbons,
          mask0,
          null
      )
      }
    }

  override fun toJson(writer: JsonWriter, value_: RibbonPaymentsMethodsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("balance")
    nullableStringAdapter.toJson(writer, value_.balance)
    writer.name("types")
    listOfRibbonTypeAdapter.toJson(writer, value_.ribbons)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("RibbonPaymentsMethodsResponse").append(')')
  }
}
