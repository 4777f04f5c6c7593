/*
 * Converts ParameterData to and from a JSON object with the keys params, paramRules, sortOrders
 * and sortOrderRules. Each value goes to a Moshi adapter for that field's type, built once in the
 * constructor. fromJson gathers the fields in any order into nullable locals and requires all four
 * before it builds the object. toJson always writes the four keys in the same fixed order.
 */
package by.zalrezo.taxonomy.backend.entity

import by.zalrezo.taxonomy.Parameter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParameterDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParameterData>() {
  /**
   * Option indexes 0 to 3 match the when branches in fromJson, so this order of names must change
   * only together with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("params", "paramRules",
      "sortOrders", "sortOrderRules")

  /**
   * The adapter is requested as Map<Long, Parameter>. The last string only names the field in
   * error messages.
   */
  private val mutableMapOfLongParameterAdapter: JsonAdapter<MutableMap<Long, Parameter>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType,
      Parameter::class.java), emptySet(), "params")

  private val mutableListOfParameterRuleAdapter: JsonAdapter<MutableList<ParameterRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParameterRule::class.java), emptySet(), "paramRules")

  private val mapOfStringMutableListOfStringAdapter: JsonAdapter<Map<String, MutableList<String>>>
      = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java,
      String::class.java)), emptySet(), "sortOrders")

  private val mutableListOfParametersOrderRuleAdapter: JsonAdapter<List<ParametersOrderRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParametersOrderRule::class.java), emptySet(),
      "sortOrderRules")

  override fun fromJson(reader: JsonReader): ParameterData {
    var params: MutableMap<Long, Parameter>? = null
    var paramRules: MutableList<ParameterRule>? = null
    var sortOrders: Map<String, MutableList<String>>? = null
    var sortOrderRules: List<ParametersOrderRule>? = null
    reader.beginObject()
    // Keys may arrive in any order. A repeated key overwrites the earlier value, and unknown keys
    // are skipped along with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for any field throws at once, without reaching the
        // missing-property check below.
        0 -> params = mutableMapOfLongParameterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("params", "params", reader)
        1 -> paramRules = mutableListOfParameterRuleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paramRules", "paramRules", reader)
        2 -> sortOrders = mapOfStringMutableListOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sortOrders", "sortOrders", reader)
        3 -> sortOrderRules = mutableListOfParametersOrderRuleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sortOrderRules", "sortOrderRules", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. That throws missingProperty, naming the
    // first absent field in the order params, paramRules, sortOrders, sortOrderRules.
    return ParameterData(
        params = params ?: throw Util.missingProperty("params", "params", reader),
        paramRules = paramRules ?: throw Util.missingProperty("paramRules", "paramRules", reader),
        sortOrders = sortOrders ?: throw Util.missingProperty("sortOrders", "sortOrders", reader),
        sortOrderRules = sortOrderRules ?: throw Util.missingProperty("sortOrderRules", "sortOrderRules", reader)
    )
  }

  /**
   * Writing a null ParameterData is refused. Callers that need null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ParameterData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    mutableMapOfLongParameterAdapter.toJson(writer, value_.params)
    writer.name("paramRules")
    mutableListOfParameterRuleAdapter.toJson(writer, value_.paramRules)
    writer.name("sortOrders")
    mapOfStringMutableListOfStringAdapter.toJson(writer, value_.sortOrders)
    writer.name("sortOrderRules")
    mutableListOfParametersOrderRuleAdapter.toJson(writer, value_.sortOrderRules)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(")
      .append("ParameterData")
      .append(')')
      .toString()
}
