/*
 * Converts ParameterOrdersJson to and from JSON with Moshi. The "refs" map and the "rules" list
 * are handed to nested adapters, which are obtained once from the supplied Moshi instance. Reading
 * walks the object's keys and dispatches on the option index, and both keys must be present and
 * non-null. Writing always emits both keys in a fixed order, "refs" then "rules".
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ParameterOrdersJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParameterOrdersJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refs", "rules")

  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "orders")

  private val listOfParametersOrderRuleAdapter: JsonAdapter<List<ParametersOrderRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParametersOrderRule::class.java),
      emptySet(), "rules")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ParameterOrdersJson").append(')')
  }

  override fun fromJson(reader: JsonReader): ParameterOrdersJson {
    var orders: Map<String, List<String>>? = null
    var rules: List<ParametersOrderRule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "refs", 1 for "rules" and -1 for any other name; a repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          orders = mapOfStringListOfStringAdapter.fromJson(reader)
          if (orders == null) {
              throw Util.unexpectedNull("orders", "refs", reader)
          }
        }
        1 -> {
          rules = listOfParametersOrderRuleAdapter.fromJson(reader)
          if (rules == null) {
              throw Util.unexpectedNull("rules", "rules", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null value fails as soon as it is read, while an absent key only fails here, after the
    // whole object has been consumed.
    if (orders == null) {
        throw Util.missingProperty("orders", "refs", reader)
    }
    if (rules == null) {
        throw Util.missingProperty("rules", "rules", reader)
    }
    return ParameterOrdersJson(
        orders = orders, 
        rules = rules
    )
  }

  override fun toJson(writer: JsonWriter, value: ParameterOrdersJson?) {
    if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refs")
    mapOfStringListOfStringAdapter.toJson(writer, value.orders)
    writer.name("rules")
    listOfParametersOrderRuleAdapter.toJson(writer, value.rules)
    writer.endObject()
  }
}
