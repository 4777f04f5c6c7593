/*
 * Reads and writes AccountSettings as a JSON object with one optional show_recommendations key.
 * The Boolean value itself goes through an adapter fetched from the Moshi instance at
 * construction. This class only opens and closes the object and matches the key name.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountSettings>() {
  /**
   * selectName returns 0 for show_recommendations and -1 for any other key, which the loop below
   * skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("show_recommendations")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showRecommendations")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("AccountSettings").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountSettings {
    var showRecommendations: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key is read each time and the last value wins; an absent key leaves the
        // property null.
        0 -> showRecommendations = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountSettings(
        showRecommendations = showRecommendations
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show_recommendations")
    nullableBooleanAdapter.toJson(writer, value_.showRecommendations)
    writer.endObject()
  }
}
