/*
 * Converts between JSON and Suggestions.Parent, with the same field handling as the Category
 * adapter: "labels" becomes label and "id" becomes id. Fields are gathered into locals while
 * unknown keys are skipped, and the object is built once the whole JSON object has been read.
 * Writing emits labels and then id.
 */
package by.zalrezo.search.backend.legacy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Suggestions_ParentJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions.Parent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("labels", "id")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): Suggestions.Parent {
    var label: LocalizedValue? = null
    // Starts as null so that a missing key stays detectable until construction.
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          label = nullableLocalizedValueAdapter.fromJson(reader)
        }
        1 -> {
          // A present but null id throws here, whereas a null labels value is accepted as label
          // null.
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
    // For {"id": 3, "extra": 1} the extra key is skipped and the result has label null and id 3;
    // without id this throws.
    return Suggestions.Parent(
        label = label,
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Suggestions.Parent?) {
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

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Suggestions.Parent").append(')') }
}
