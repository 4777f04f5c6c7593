/*
 * Reads and writes ParameterOrdersJson as a JSON object in which the key refs maps to the orders
 * property and rules to the rules property. fromJson accepts the keys in any order, skips unknown
 * ones and throws when either is null or missing. toJson writes refs and then rules.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParameterOrdersJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParameterOrdersJson>() {
  /**
   * Index 0 selects refs and index 1 selects rules in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refs", "rules")

  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java,
      String::class.java)), emptySet(), "orders")

  private val listOfParametersOrderRuleAdapter: JsonAdapter<List<ParametersOrderRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParametersOrderRule::class.java), emptySet(), "rules")

  override fun fromJson(reader: JsonReader): ParameterOrdersJson {
    var orders: Map<String, List<String>>? = null
    var rules: List<ParametersOrderRule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Errors name both the property orders and its JSON key refs, so messages point at the key
        // that appears in the input.
        0 -> orders = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orders", "refs", reader)
        1 -> rules = listOfParametersOrderRuleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rules", "rules", reader)
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and the first missing one is reported,
    // checking refs before rules.
    return ParameterOrdersJson(
        orders = orders ?: throw Util.missingProperty("orders", "refs", reader),
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
    )
  }

  /**
   * A null value throws. Wrap this adapter with nullSafe() to allow writing null.
   */
  override fun toJson(writer: JsonWriter, value_: ParameterOrdersJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refs")
    mapOfStringListOfStringAdapter.toJson(writer, value_.orders)
    writer.name("rules")
    listOfParametersOrderRuleAdapter.toJson(writer, value_.rules)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(")
      .append("ParameterOrdersJson")
      .append(')')
      .toString()
}
