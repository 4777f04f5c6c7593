/*
 * Converts Suggestions.Parent to and from JSON with Moshi, where the JSON key "labels" feeds the
 * label property and "id" feeds id. fromJson reads the object once, matches each name against a
 * prebuilt options table and hands the value to a child adapter. toJson writes both keys in that
 * same order.
 */
package by.zalrezo.searchapi.backend.legacy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class Suggestions_ParentJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions.Parent>() {
  /**
   * selectName returns positions in this list, so index 0 means "labels" and 1 means "id";
   * reordering it changes which when branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("labels",
      "id")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Suggestions.Parent {
    reader.beginObject()
    var label: LocalizedValue? = null
    var id: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableLocalizedValueAdapter.fromJson(reader)
        // An explicit JSON null for "id" fails here, while a missing "id" key fails later, when
        // the object is built.
        1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // label stays null when "labels" is absent or null, but id must have been read.
    return Suggestions.Parent(
        label = label,
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Suggestions.Parent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("labels")
    nullableLocalizedValueAdapter.toJson(writer, value_.label)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("Suggestions.Parent").append(')')
  }
}
