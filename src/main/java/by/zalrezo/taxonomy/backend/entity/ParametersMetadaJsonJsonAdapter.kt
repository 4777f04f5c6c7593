/*
 * Converts ParametersMetadaJson to and from a JSON object whose one known key, "metadata", holds a
 * value that is read and written by the ParameterData adapter taken from the supplied Moshi.
 * fromJson accepts keys in any order and skips unknown ones. It fails unless "metadata" is present
 * and non-null.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParametersMetadaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParametersMetadaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metadata")

  private val parameterDataAdapter: JsonAdapter<ParameterData> =
    moshi.adapter<ParameterData>(ParameterData::class.java, emptySet(), "parameterData")

  override fun fromJson(reader: JsonReader): ParametersMetadaJson {
    var parameterData: ParameterData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "metadata" and -1 for any other name without consuming it, so
      // skipName must run before skipValue; a repeated "metadata" key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> parameterData = parameterDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameterData",
            "metadata", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParametersMetadaJson(
        parameterData = parameterData ?: throw Util.missingProperty("parameterData", "metadata", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParametersMetadaJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    parameterDataAdapter.toJson(writer, value_.parameterData)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact output length: 21 characters for the prefix, 20 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ParametersMetadaJson").append(')')
  }
}
