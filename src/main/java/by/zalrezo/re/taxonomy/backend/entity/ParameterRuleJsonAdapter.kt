/*
 * Converts ParameterRule to and from JSON, mapping "rule" to values and "refs" to paramIds through
 * nullable map and list adapters. Both properties are nullable, so reading never fails on an
 * absent or null key: either one just stays null, and unknown keys are skipped.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ParameterRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParameterRule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rule", "refs")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "values")

  /**
   * Long::class.javaObjectType requests boxed Long elements, since a generic list cannot hold
   * primitive longs.
   */
  private val nullableMutableListOfLongAdapter: JsonAdapter<MutableList<Long>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType),
      emptySet(), "paramIds")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ParameterRule").append(')')
  }

  override fun fromJson(reader: JsonReader): ParameterRule {
    var values: Map<String, String>? = null
    var paramIds: MutableList<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "rule" and 1 is "refs"; a duplicated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> values = nullableMapOfStringStringAdapter.fromJson(reader)
        1 -> paramIds = nullableMutableListOfLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParameterRule(
        values = values,
        paramIds = paramIds
    )
  }

  override fun toJson(writer: JsonWriter, value: ParameterRule?) {
    if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written; when a property is null, whether its key appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("rule")
    nullableMapOfStringStringAdapter.toJson(writer, value.values)
    writer.name("refs")
    nullableMutableListOfLongAdapter.toJson(writer, value.paramIds)
    writer.endObject()
  }
}
