/*
 * Converts a JSON object with optional "id" and "value" string keys into BlocketAccountInfo.Param
 * and back. Either key may be absent or null and then becomes null. Unknown keys are skipped, and
 * a repeated key keeps its last value.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [BlocketAccountInfo.Param].
 */
class BlocketAccountInfo_ParamJsonAdapter(moshi: Moshi) : JsonAdapter<BlocketAccountInfo.Param>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  /**
   * One nullable adapter serves both fields, since both are read and written as nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): BlocketAccountInfo.Param {
    reader.beginObject()
    var id: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlocketAccountInfo.Param(
        id = id,
        value = value
    )
  }

  /**
   * Whether a null id or value appears in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: BlocketAccountInfo.Param?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("BlocketAccountInfo.Param").append(')')
  }
}
