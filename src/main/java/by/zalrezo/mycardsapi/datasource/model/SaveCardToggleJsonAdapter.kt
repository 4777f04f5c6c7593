/*
 * Reads and writes SaveCardToggle as a JSON object with two Boolean keys, sharing one nullable
 * Boolean adapter taken from Moshi. fromJson clears a mask bit for each key it finds. It then
 * builds the object directly when both keys were present, or else through the cached reflective
 * defaults constructor.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SaveCardToggleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveCardToggle>() {
  /**
   * Indexes here must match the when branches in fromJson: customer_contract is 0 and display is
   * 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer_contract", "display")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "customerContract")

  /**
   * Filled lazily on the first read missing a key and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<SaveCardToggle>? = null

  /**
   * 36 is the length of GeneratedJsonAdapter(SaveCardToggle): 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SaveCardToggle").append(')') }

  override fun fromJson(reader: JsonReader): SaveCardToggle {
    // Bit 0 tracks customer_contract and bit 1 tracks display; a bit stays set only if that key
    // never appeared.
    var mask0 = -1
    var customerContract: Boolean? = null
    var display: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customerContract = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          display = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. For example, JSON with only display leaves 0xfffffffe,
    // so customerContract takes its null default through the reflective constructor.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SaveCardToggle(
          customerContract = customerContract,
          display = display
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SaveCardToggle> = this.constructorRef ?:
          SaveCardToggle::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the defaults constructor which parameters to default, and the final null fills
      // the marker slot.
      localConstructor.newInstance(
          customerContract,
          display,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SaveCardToggle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer_contract")
    nullableBooleanAdapter.toJson(writer, value_.customerContract)

    writer.name("display")
    nullableBooleanAdapter.toJson(writer, value_.display)

    writer.endObject()
  }
}
