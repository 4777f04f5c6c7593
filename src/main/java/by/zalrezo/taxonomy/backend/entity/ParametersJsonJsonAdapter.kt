/*
 * Converts ParametersJson to and from a JSON object with the keys deduplication_key, refs and
 * rules, and all three are required. A JSON null for any key throws right away through
 * unexpectedNull, and a key that never appears throws through missingProperty once the object is
 * closed. Each rule is read by the ParameterRule adapter that Moshi supplies, and each refs entry
 * by the ParamJson adapter.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParametersJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParametersJson>() {
  /**
   * The order sets the selectName index: 0 is deduplication_key, 1 is refs and 2 is rules.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deduplication_key", "refs",
      "rules")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deduplicationKey")

  /**
   * JSON object keys are read as Long values, so a refs key "12" becomes 12L. A key that is not a
   * whole number fails the read, and a duplicate key throws.
   */
  private val mapOfLongParamJsonAdapter: JsonAdapter<Map<Long, ParamJson>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType,
      ParamJson::class.java), emptySet(), "params")

  private val listOfParameterRuleAdapter: JsonAdapter<List<ParameterRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParameterRule::class.java),
      emptySet(), "rules")

  override fun fromJson(reader: JsonReader): ParametersJson? {
    var deduplicationKey: String? = null
    var params: Map<Long, ParamJson>? = null
    var rules: List<ParameterRule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deduplicationKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deduplicationKey", "deduplication_key", reader)
        1 -> params = mapOfLongParamJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("params", "refs", reader)
        2 -> rules = listOfParameterRuleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rules", "rules", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields do not break the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been consumed.
    return ParametersJson(
        deduplicationKey = deduplicationKey ?: throw Util.missingProperty("deduplicationKey",
            "deduplication_key", reader),
        params = params ?: throw Util.missingProperty("params", "refs", reader),
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParametersJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deduplication_key")
    stringAdapter.toJson(writer, value_.deduplicationKey)
    writer.name("refs")
    mapOfLongParamJsonAdapter.toJson(writer, value_.params)
    writer.name("rules")
    listOfParameterRuleAdapter.toJson(writer, value_.rules)
    writer.endObject()
    }
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ParametersJson").append(')')
    }
}
