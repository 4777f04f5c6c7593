/*
 * Reads and writes SaveCardToggle as a JSON object with two optional boolean keys, through one
 * shared nullable Boolean adapter. Reading clears one mask bit for each key it sees. If both keys
 * appeared it calls the primary constructor; otherwise it calls a reflective defaults constructor,
 * looked up once and cached, so absent keys take the class's null defaults.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SaveCardToggleJsonAdapter(moshi: Moshi) : JsonAdapter<SaveCardToggle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customer_contract", "display")

  /**
   * javaObjectType asks for the boxed Boolean, so JSON null can be read and written.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "customerContract")

  @Volatile
  private var constructorRef: Constructor<SaveCardToggle>? = null

  override fun fromJson(reader: JsonReader): SaveCardToggle? {
    var customerContract: Boolean? = null
    var display: Boolean? = null
    // Bit 0 tracks customer_contract and bit 1 tracks display; a bit stays set only when its key
    // is missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customerContract = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          display = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has both low bits cleared. For example, a body holding only display clears just
    // bit 1, giving 0xfffffffd, so the defaults path runs and customerContract takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return SaveCardToggle(
          customerContract = customerContract,
          display = display
      )
    } else {
      var localConstructor: Constructor<SaveCardToggle>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = SaveCardToggle::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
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

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SaveCardToggle").append(')')
    }
}
