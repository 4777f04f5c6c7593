/*
 * Converts UiComponentJson to and from a JSON object with the optional string keys "type" and
 * "fallback_type". Both properties share one nullable string adapter. Missing keys and explicit
 * nulls both become null. Unknown keys are skipped.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UiComponentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "fallback_type")

  /**
   * A single adapter serves both properties because they share the type String?; it is labelled
   * "type" after the first property that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): UiComponentJson {
    var type: String? = null
    var fallbackType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears more than once keeps its last value, because each match overwrites the
      // variable.
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> fallbackType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponentJson(
        type = type,
        fallbackType = fallbackType
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always emitted, in options order, so a null type still produces a "type" entry
    // whenever the writer serializes nulls.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("fallback_type")
    nullableStringAdapter.toJson(writer, value_.fallbackType)
    writer.endObject()
  }

  /**
   * The capacity 37 is 21 prefix characters, plus 15 for "UiComponentJson", plus 1.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("UiComponentJson").append(')')
  }
}
