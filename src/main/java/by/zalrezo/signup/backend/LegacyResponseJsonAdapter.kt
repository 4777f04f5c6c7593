/*
 * Converts LegacyResponse to and from JSON with Moshi. fromJson matches each name against the
 * options table by index and reads the value through one shared nullable String adapter. A key
 * that is missing or holds JSON null leaves its field null. toJson always writes all three names.
 */
package by.zalrezo.signup.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ATTENTION!
 * This code is generated automatically.
 * Do not modify this file manually!
 */
class LegacyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegacyResponse>() {
  /**
   * The name order here must match the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error",
      "status", "error_label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun toString(): String = "GeneratedJsonAdapter(LegacyResponse)"

  override fun fromJson(reader: JsonReader): LegacyResponse {
    var error: String? = null
    var status: String? = null
    var errorLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for names outside options. A repeated key is read again and overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> error = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> errorLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LegacyResponse(
        error = error,
        status = status,
        errorLabel = errorLabel
    )
  }

  /**
   * All three keys are written even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: LegacyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("error_label")
    nullableStringAdapter.toJson(writer, value_.errorLabel)
    writer.endObject()
  }
}
