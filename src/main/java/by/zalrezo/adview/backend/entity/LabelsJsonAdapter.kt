/*
 * Converts Labels to and from a JSON object with title and body keys, reading and writing both
 * through one LocalizedValue adapter obtained from Moshi. Labels has no default values, so
 * fromJson needs no mask or reflective constructor: a missing key simply leaves that property
 * null.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LabelsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Labels>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, setOf(), "title")

  override fun fromJson(reader: JsonReader): Labels? {
    var title: LocalizedValue? = null
    var body: LocalizedValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; unknown keys fall to the -1 branch and are
        // skipped.
        0 -> title = nullableLocalizedValueAdapter.fromJson(reader)
        1 -> body = nullableLocalizedValueAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Labels(
        title = title,
        body = body
    )
  }

  override fun toJson(writer: JsonWriter, value: Labels?) {
    // A null Labels throws; for a non-null one, both names are always written, even when their
    // values are null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableLocalizedValueAdapter.toJson(writer, value.title)
    writer.name("body")
    nullableLocalizedValueAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Labels").append(')') }
}
