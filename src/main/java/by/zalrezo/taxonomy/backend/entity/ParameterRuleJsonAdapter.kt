/*
 * Converts ParameterRule to and from a JSON object with the keys "rule" and "refs". Each value
 * goes to a Moshi adapter that is fetched once, when this adapter is built. Both fields are
 * nullable, so reading accepts missing keys and JSON nulls without error.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ParameterRuleJsonAdapter(moshi: Moshi) : JsonAdapter<ParameterRule>() {
  /**
   * selectName returns the index of the key in this list, so 0 is "rule" and 1 is "refs" in the
   * when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rule", "refs")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "values")

  private val nullableListOfNullableLongAdapter: JsonAdapter<List<Long?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "_paramIds")

  override fun fromJson(reader: JsonReader): ParameterRule? {
    var values: Map<String, String>? = null
    var _paramIds: List<Long?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> values = nullableMapOfStringStringAdapter.fromJson(reader)
        // Null list elements are kept here, and ParameterRule.paramIds drops them later.
        1 -> _paramIds = nullableListOfNullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping unknown keys lets extra fields through without failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParameterRule(
        values = values,
        _paramIds = _paramIds
    )
  }
  override fun toJson(writer: JsonWriter, value_: ParameterRule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rule")
    nullableMapOfStringStringAdapter.toJson(writer, value_.values)
    writer.name("refs")
    // Writes the raw list with its nulls, not the filtered paramIds.
    nullableListOfNullableLongAdapter.toJson(writer, value_._paramIds)
    writer.endObject()
    }
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ParameterRule").append(')')
    }
}
