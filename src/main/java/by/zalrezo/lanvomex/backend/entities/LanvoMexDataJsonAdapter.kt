/*
 * Moshi adapter that reads and writes LanvoMexData as a JSON object holding one boolean,
 * "activated". fromJson matches names against a prebuilt options list and passes the value to a
 * boolean adapter. It rejects a null or absent value. toJson writes the single field back and
 * refuses a null object.
 */
package by.zalrezo.lanvomex.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanvoMexDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanvoMexData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activated")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "activated")

  public override fun fromJson(reader: JsonReader): LanvoMexData {
    var activated: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options, which is 0 for activated, or -1 for any other
      // name.
      when (reader.selectName(options)) {
        // A JSON null throws here at once. If the key appears twice, the last value wins.
        0 -> activated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "activated", "activated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed, so extra server fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} throws missingProperty, while {"activated":true,"x":1} yields activated =
    // true.
    return LanvoMexData(
        activated = activated ?: throw Util.missingProperty("activated", "activated", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LanvoMexData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activated")
    booleanAdapter.toJson(writer, value_.activated)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LanvoMexData").append(')') }
}
