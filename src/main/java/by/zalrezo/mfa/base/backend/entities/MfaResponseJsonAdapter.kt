/*
 * Converts MfaResponse to and from a one-key JSON object, delegating the boolean itself to Moshi's
 * Boolean adapter. Reading keeps only the "enabled" value, skips other keys, and builds the
 * response once the object closes; writing emits that same single key.
 */
package by.zalrezo.mfa.base.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MfaResponse>() {
  /**
   * selectName returns 0 for "enabled" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEnabled")

  override fun fromJson(reader: JsonReader): MfaResponse {
    var isEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here; a repeated key overwrites the earlier value.
        0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws, so {} fails while {"enabled":false} yields false.
    return MfaResponse(
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MfaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("MfaResponse").append(')')
  }
}
