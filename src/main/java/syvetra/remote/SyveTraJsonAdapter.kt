/*
 * Converts SyveTra to and from a JSON object with one required boolean key, activated, and skips
 * any other key.
 */
package syvetra.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * ```
 * class SyveTra(
 *   activated: kotlin.Boolean
 * )
 * ```
 */
public class SyveTraJsonAdapter(moshi: Moshi) : JsonAdapter<SyveTra>() {
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SyveTra").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("activated")

  /**
   * A primitive boolean adapter is looked up for the activated key.
   */
  private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
      moshi.adapter(kotlin.Boolean::class.java, emptySet(), "activated")

  public override fun fromJson(reader: JsonReader): SyveTra {
    var activated: kotlin.Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, here 0 for activated, or -1 for any other
      // name.
      when (reader.selectName(options)) {
        0 -> {
          activated = booleanAdapter.fromJson(reader)
          // A null value fails at once, with an error that names the field.
          if (activated == null) {
            throw Util.unexpectedNull(
                "activated",
                "activated", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, this fails: {} throws, while {"activated":true,"x":1} yields
    // activated=true with x skipped.
    return SyveTra(
      activated = activated ?: throw Util.missingProperty("activated", "activated", reader)
    )
  }

  /**
   * Null input is rejected, so nullable values need a nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: SyveTra?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activated")
    booleanAdapter.toJson(writer, value_.activated)
    writer.endObject()
  }
}
