/*
 * Converts ParameterValueItem to and from JSON. It reads the required "value" string and the
 * optional "labels" LocalizedValue through adapters resolved once from Moshi. Unknown keys are
 * skipped, and writing emits "value" before "labels".
 */
package by.zalrezo.re.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ParameterValueItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParameterValueItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "labels")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "labels")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ParameterValueItem").append(')')
  }

  override fun fromJson(reader: JsonReader): ParameterValueItem {
    var value: String? = null
    var labels: LocalizedValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = stringAdapter.fromJson(reader)
          // An explicit JSON null for "value" fails right away; the error names the property
          // "value_" together with the JSON key "value".
          if (value == null) {
              throw Util.unexpectedNull("value_", "value", reader)
          }
        }
        // labels may be null or absent, and in either case it stays null.
        1 -> labels = nullableLocalizedValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only when no "value" key appeared, so a missing key fails after the object
    // is closed rather than mid-read.
    if (value == null) {
        throw Util.missingProperty("value_", "value", reader)
    }
    return ParameterValueItem(
        value = value, 
        labels = labels
    )
  }

  override fun toJson(writer: JsonWriter, value: ParameterValueItem?) {
    // A null item cannot be written directly; callers that want null output must wrap the adapter
    // with nullSafe().
    if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("labels")
    nullableLocalizedValueAdapter.toJson(writer, value.labels)
    writer.endObject()
  }
}
