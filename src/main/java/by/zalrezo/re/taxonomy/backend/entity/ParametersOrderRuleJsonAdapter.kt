/*
 * Converts ParametersOrderRule objects to and from JSON objects with the keys "rule" and "ref",
 * handing the map and string values to adapters taken from the Moshi instance passed in. Reading
 * collects both values into locals in one pass over the object's keys and builds the rule only
 * after the object is closed. Writing emits "rule" and then "ref".
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParametersOrderRuleJsonAdapter(moshi: Moshi) : JsonAdapter<ParametersOrderRule>() {
    /**
     * The index order matters: selectName returns 0 for "rule" and 1 for "ref", which match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rule", "ref")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
                    "values")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ref")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ParametersOrderRule").append(')')
    }

    override fun fromJson(reader: JsonReader): ParametersOrderRule {
        var values: Map<String, String>? = null
        var ref: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> values = nullableMapOfStringStringAdapter.fromJson(reader)
                // An explicit JSON null for "ref" fails at once, while a null "rule" just leaves
                // values null.
                1 -> ref = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ref", "ref", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "ref" key is reported here, only after the whole object has been consumed.
        return ParametersOrderRule(values = values, ref = ref
                ?: throw Util.missingProperty("ref", "ref", reader))
    }

    override fun toJson(writer: JsonWriter, value: ParametersOrderRule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rule")
        nullableMapOfStringStringAdapter.toJson(writer, value.values)
        writer.name("ref")
        stringAdapter.toJson(writer, value.ref)
        writer.endObject()
    }
}
