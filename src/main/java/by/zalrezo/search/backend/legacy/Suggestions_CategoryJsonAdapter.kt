/*
 * Converts between JSON and Suggestions.Category, mapping the JSON key "labels" to label and "id"
 * to id. Reading collects each field into a local, skips unknown keys, and builds the object only
 * after the closing brace is consumed. Writing always emits both keys, in that order.
 */
package by.zalrezo.search.backend.legacy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Suggestions_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions.Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("labels", "id")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): Suggestions.Category {
    var label: LocalizedValue? = null
    // Nullable so that an absent id can be told apart from a present one; a missing id is reported
    // after the loop.
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          label = nullableLocalizedValueAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null for id fails at once, unlike labels, which may be null.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"labels": null, "id": 7} this gives label null and id 7; an object carrying only labels
    // throws here for the missing id.
    return Suggestions.Category(
        label = label,
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Suggestions.Category?) {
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

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Suggestions.Category").append(')') }
}
