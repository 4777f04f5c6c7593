/*
 * Reads and writes LocalizedValue objects in which both keys are optional. An absent key and a key
 * set to JSON null both leave the field null, so neither case raises an error. Unknown keys are
 * skipped.
 */
package by.zalrezo.re.sharedmodels.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalizedValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalizedValue>() {

  private val options: JsonReader.Options = JsonReader.Options.of("by", "ru")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "by")

  /**
   * Capacity 36 equals 21 + 14 + 1 characters of the result.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("LocalizedValue").append(')')
  }

  override fun fromJson(reader: JsonReader): LocalizedValue {
    var by: String? = null
    var ru: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          by = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          ru = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // An unknown key (-1) drops both the name and its whole value, even a nested one.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocalizedValue(
        by = by,
        ru = ru
    )
  }

  /**
   * Both names are always written; whether a null value appears in the output follows the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: LocalizedValue?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("by")
    nullableStringAdapter.toJson(writer, value.by)
    writer.name("ru")
    nullableStringAdapter.toJson(writer, value.ru)
    writer.endObject()
  }
}
