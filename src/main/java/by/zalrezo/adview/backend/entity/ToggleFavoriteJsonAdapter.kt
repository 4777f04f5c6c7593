/*
 * Maps ToggleFavorite values to and from JSON objects with Moshi, treating the "status" and
 * "error_label" keys as nullable strings through one shared string adapter. fromJson reads the
 * object in a single pass, matching each key against a prebuilt options table and skipping unknown
 * keys along with their values. toJson writes both keys in a fixed order.
 */
package by.zalrezo.adview.backend.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class ToggleFavoriteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ToggleFavorite>() {
  /**
   * Positions here are the indices selectName returns, so 0 feeds status and 1 feeds errorLabel;
   * reordering the keys means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "status",
      "error_label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): ToggleFavorite {
    var status: String? = null
    var errorLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> errorLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys leave their fields null, so an empty object {} yields ToggleFavorite(null,
    // null).
    return ToggleFavorite(
        status = status,
        errorLabel = errorLabel
    )
  }

  override fun toJson(writer: JsonWriter, value_: ToggleFavorite?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("error_label")
    nullableStringAdapter.toJson(writer, value_.errorLabel)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ToggleFavorite").append(')')
  }
}
