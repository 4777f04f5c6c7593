/*
 * Reads and writes AvailabilitySettings and records in a bit mask which of its two defaulted flags
 * actually appeared in the JSON. Each recognised key clears its bit in mask0. Once the object is
 * closed, a fully cleared mask calls the ordinary constructor. Any remaining bit sends the values
 * through Kotlin's synthetic defaults constructor, so absent flags get their declared defaults.
 * That constructor is looked up by reflection once and kept in constructorRef, and writing always
 * emits both keys.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailabilitySettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailabilitySettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("restrict_check_in",
      "restrict_check_out")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "restrictCheckIn")

  @Volatile
  private var constructorRef: Constructor<AvailabilitySettings>? = null

  override fun fromJson(reader: JsonReader): AvailabilitySettings {
    var restrictCheckIn: Boolean = false
    var restrictCheckOut: Boolean = false
    // A set bit i means parameter i was not read and takes its default. Starting from -1 sets all
    // bits; bit 0 maps to restrict_check_in and bit 1 to restrict_check_out.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            restrictCheckIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("restrictCheckIn", "restrict_check_in", reader)
            // Clears bit 0 (value 1); a repeated key simply clears it again and overwrites the
            // value.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            restrictCheckOut = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("restrictCheckOut", "restrict_check_out", reader)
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
    // 0xfffffffc has bits 0 and 1 cleared. For {"restrict_check_in": true}, mask0 ends as
    // 0xfffffffe, so this test fails and the reflective path passes bit 1 set, leaving
    // restrictCheckOut at false.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AvailabilitySettings(
          restrictCheckIn = restrictCheckIn,
          restrictCheckOut = restrictCheckOut
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AvailabilitySettings> = this.constructorRef ?:
          AvailabilitySettings::class.java.getDeclaredConstructor(Boolean::class.java,
          Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caching avoids repeating the reflective lookup on every parse. Racing threads each
          // store the same declared constructor, and @Volatile makes the stored reference visible
          // across threads.
          this.constructorRef = it
      }
      // Arguments follow the synthetic signature: both flags, then the mask, then null for the
      // DefaultConstructorMarker slot.
      localConstructor.newInstance(
          restrictCheckIn,
          restrictCheckOut,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilitySettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restrict_check_in")
    booleanAdapter.toJson(writer, value_.restrictCheckIn)
    writer.name("restrict_check_out")
    booleanAdapter.toJson(writer, value_.restrictCheckOut)
    writer.endObject()
  }

  /**
   * 42 = 21 for the prefix + 20 for "AvailabilitySettings" + 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AvailabilitySettings").append(')')
    }
}
