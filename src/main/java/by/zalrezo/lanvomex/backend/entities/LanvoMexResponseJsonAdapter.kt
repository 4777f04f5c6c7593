/*
 * Moshi adapter for LanvoMexResponse that maps the JSON key "user_data" to the data property.
 * fromJson hands the nested object to the adapter Moshi resolves for LanvoMexData and fails on a
 * null or missing key. toJson writes the same single-key object and refuses a null value.
 */
package by.zalrezo.lanvomex.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanvoMexResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanvoMexResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_data")

  /**
   * Resolved once per adapter instance. Errors from the nested object, such as a missing
   * activated, propagate up through this adapter.
   */
  private val lanvoMexDataAdapter: JsonAdapter<LanvoMexData> =
      moshi.adapter(LanvoMexData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): LanvoMexResponse {
    var data_: LanvoMexData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name both the Kotlin property data_ and the JSON key user_data.
        0 -> data_ = lanvoMexDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "user_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key and its whole value, including nested objects, are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"user_data":{"activated":false}} parses, but {"other":1} throws
    // missingProperty.
    return LanvoMexResponse(
        data = data_ ?: throw Util.missingProperty("data_", "user_data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LanvoMexResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_data")
    // The nested value is written under the same key that fromJson reads, so the output parses
    // back.
    lanvoMexDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LanvoMexResponse").append(')') }
}
