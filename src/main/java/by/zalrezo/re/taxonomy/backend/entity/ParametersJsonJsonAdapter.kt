/*
 * Converts ParametersJson to and from a JSON object with the keys deduplication_key, refs and
 * rules, handing each value to a Moshi adapter built once in the constructor. fromJson collects
 * the three values in locals while it scans names, and builds the object only after the whole JSON
 * object has been consumed. toJson writes the same three keys in a fixed order.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParametersJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParametersJson>() {
    /**
     * The index order here is what the when branches in fromJson match on: 0 is deduplication_key,
     * 1 is refs and 2 is rules. Reordering these strings without changing the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deduplication_key", "refs",
        "rules")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deduplicationKey")

    /**
     * The params property is stored under the JSON key refs, not params, so both reading and
     * writing use refs for it.
     */
    private val mapOfLongParamJsonAdapter: JsonAdapter<Map<Long, ParamJson>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType,
                ParamJson::class.java), emptySet(), "params")

    private val listOfParameterRuleAdapter: JsonAdapter<List<ParameterRule>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ParameterRule::class.java),
            emptySet(), "rules")

    /**
     * The capacity 36 equals the length of GeneratedJsonAdapter(ParametersJson): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ParametersJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ParametersJson {
        var deduplicationKey: String? = null
        var params: Map<Long, ParamJson>? = null
        var rules: List<ParameterRule>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value. An explicit JSON null for any of the three
            // keys throws at once rather than leaving the field unset.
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the input still holds null here and throws a missing-property error
        // that names both the Kotlin name and the JSON name.
        return ParametersJson(
                deduplicationKey = deduplicationKey ?: throw Util.missingProperty(
                    "deduplicationKey", "deduplication_key", reader),
                params = params ?: throw Util.missingProperty("params", "refs", reader),
                rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ParametersJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deduplication_key")
        stringAdapter.toJson(writer, value.deduplicationKey)
        writer.name("refs")
        mapOfLongParamJsonAdapter.toJson(writer, value.params)
        writer.name("rules")
        listOfParameterRuleAdapter.toJson(writer, value.rules)
        writer.endObject()
    }
}
