/*
 * Converts ParametersOrderRule to and from JSON, where the "rule" key fills the values property
 * and "ref" fills ref. values is optional, and an absent key or an explicit null both leave it
 * null. ref must appear with a non-null string, or decoding throws. Unknown keys are skipped, and
 * keys may come in any order.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParametersOrderRuleJsonAdapter(moshi: Moshi) : JsonAdapter<ParametersOrderRule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rule", "ref")

  /**
   * Map keys and values are both read as strings, so a "rule" object whose members are numbers or
   * nested objects fails to decode.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
    moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "ref")

  override fun fromJson(reader: JsonReader): ParametersOrderRule {
    var values: Map<String, String>? = null
    var ref: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> values = nullableMapOfStringStringAdapter.fromJson(reader)
        // An explicit null for "ref" throws here, while a missing "ref" throws only after the
        // whole object has been read.
        1 -> ref = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ref", "ref", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParametersOrderRule(
        values = values,
        ref = ref ?: throw Util.missingProperty("ref", "ref", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParametersOrderRule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // "rule" is written even when values is null, and the writer's serializeNulls setting decides
    // whether that null key appears in the output.
    writer.beginObject()
    writer.name("rule")
    nullableMapOfStringStringAdapter.toJson(writer, value_.values)
    writer.name("ref")
    stringAdapter.toJson(writer, value_.ref)
    writer.endObject()
  }

  /**
   * 21 prefix characters plus 19 for "ParametersOrderRule" plus 1 gives the capacity 41.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ParametersOrderRule").append(')')
  }
}
