/*
 * Reads and writes Metadata, mapping the snake_case keys base_icon_url and dark_mode_icon_postfix
 * to its two optional string properties. One nullable String adapter handles both values. Absent
 * keys, JSON nulls and unknown keys all leave the object readable, so even {} gives Metadata(null,
 * null).
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Metadata>() {
  /**
   * Index 0 is base_icon_url and index 1 is dark_mode_icon_postfix; selectName returns -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base_icon_url",
      "dark_mode_icon_postfix")

  /**
   * This adapter accepts JSON null, so both fields may be null in the result.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "baseIconUrl")

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Metadata").append(')')
  }

  override fun fromJson(reader: JsonReader): Metadata {
    var baseIconUrl: String? = null
    var darkModeIconPostfix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra server fields do not break
          // reading.
          reader.skipName()
          reader.skipValue()
        }
        0 -> baseIconUrl = nullableStringAdapter.fromJson(reader)
        1 -> darkModeIconPostfix = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A field whose key was missing stays null, the same as the constructor default.
    return Metadata(
        baseIconUrl = baseIconUrl,
        darkModeIconPostfix = darkModeIconPostfix
    )
  }

  override fun toJson(writer: JsonWriter, value_: Metadata?) {
    // A null value is rejected; to write a nullable Metadata, wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base_icon_url")
    nullableStringAdapter.toJson(writer, value_.baseIconUrl)
    writer.name("dark_mode_icon_postfix")
    nullableStringAdapter.toJson(writer, value_.darkModeIconPostfix)
    writer.endObject()
  }
}
