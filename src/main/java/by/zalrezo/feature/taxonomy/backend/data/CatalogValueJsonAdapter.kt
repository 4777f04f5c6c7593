/*
 * Reads and writes CatalogValue as a JSON object with the keys value, labels and params, handing
 * each field to an adapter obtained from the given Moshi. Reading matches keys against a prebuilt
 * option set, rejects explicit nulls and missing keys, and skips unknown keys; writing emits all
 * three keys in a fixed order.
 */
package by.zalrezo.feature.taxonomy.backend.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CatalogValueJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogValue>() {
  /**
   * The index order here must match the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "labels", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "value"
  )

  private val localizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter(
    LocalizedValue::class.java, emptySet(), "label"
  )

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
    moshi.adapter(
      Types.newParameterizedType(
        MutableMap::class.java,
        String::class.java,
        String::class.java
      ), emptySet(), "params"
    )

  override fun fromJson(reader: JsonReader): CatalogValue {
    var value__: String? = null
    var label: LocalizedValue? = null
    var params: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the last occurrence wins; a JSON null is rejected at once rather than
        // treated as absent.
        0 -> value__ = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("value__", "value", reader)
        1 -> label = localizedValueAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("label", "labels", reader)
        2 -> params = mapOfStringStringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so an object lacking params fails
    // here, not inside the loop.
    return CatalogValue(
      value__ ?: throw Util.missingProperty("value__", "value", reader),
      label ?: throw Util.missingProperty("label", "labels", reader),
      params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CatalogValue?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("labels")
    localizedValueAdapter.toJson(writer, value_.label)
    writer.name("params")
    mapOfStringStringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  /**
   * The capacity of 34 is exactly the length of GeneratedJsonAdapter(CatalogValue).
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(")
      .append("CatalogValue")
      .append(')')
  }
}
