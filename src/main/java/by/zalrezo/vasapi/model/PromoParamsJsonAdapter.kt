/*
 * Reads and writes PromoParams as a JSON object with three snake_case keys. It uses a string
 * adapter for image_url and one LocalizedValue adapter shared by both bottom sheet fields. No mask
 * is kept, because the class declares no defaults, so the primary constructor is always called.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PromoParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PromoParams>() {
  /**
   * Positions 0 to 2 here are the branch numbers matched by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url",
      "bottom_sheet_title", "bottom_sheet_description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "bottomSheetTitle")

  /**
   * A key that never appears leaves its variable null, a repeated key keeps its last value, and
   * unknown keys have both name and value skipped.
   */
  override fun fromJson(reader: JsonReader): PromoParams? {
    var imageUrl: String? = null
    var bottomSheetTitle: LocalizedValue? = null
    var bottomSheetDescriptionRu: LocalizedValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          bottomSheetTitle = nullableLocalizedValueAdapter.fromJson(reader)
        }
        2 -> {
          bottomSheetDescriptionRu = nullableLocalizedValueAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromoParams(
        imageUrl = imageUrl,
        bottomSheetTitle = bottomSheetTitle,
        bottomSheetDescriptionRu = bottomSheetDescriptionRu
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromoParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always emitted, and the value for bottom_sheet_description comes from
    // bottomSheetDescriptionRu.
    writer.beginObject()
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("bottom_sheet_title")
    nullableLocalizedValueAdapter.toJson(writer, value_.bottomSheetTitle)
    writer.name("bottom_sheet_description")
    nullableLocalizedValueAdapter.toJson(writer, value_.bottomSheetDescriptionRu)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PromoParams").append(')')
    }
}
