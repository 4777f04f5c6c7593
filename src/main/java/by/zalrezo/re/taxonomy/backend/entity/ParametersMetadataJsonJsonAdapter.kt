/*
 * Converts ParametersMetadataJson to and from a JSON object with the keys parameters and
 * parameters_order. The first value goes to the Moshi adapter for ParametersJson and the second to
 * the one for ParameterOrdersJson. Both nested adapters are resolved once in the constructor and
 * reused on every call. fromJson accepts the keys in any order, while toJson always emits
 * parameters before parameters_order.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParametersMetadataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParametersMetadataJson>() {
    /**
     * Index 0 is parameters and 1 is parameters_order, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parameters","parameters_order")

    private val parametersJsonAdapter: JsonAdapter<ParametersJson> =
        moshi.adapter(ParametersJson::class.java, emptySet(), "parameters")

    private val parameterOrdersJsonAdapter: JsonAdapter<ParameterOrdersJson> =
        moshi.adapter(ParameterOrdersJson::class.java, emptySet(), "parametersOrder")

    /**
     * 44 matches the length of GeneratedJsonAdapter(ParametersMetadataJson): 21 + 22 + 1
     * characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ParametersMetadataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ParametersMetadataJson {
        var parameters: ParametersJson? = null
        var parametersOrder: ParameterOrdersJson? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> parameters = parametersJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("parameters", "parameters", reader)
                // A repeated key overwrites the earlier value. A JSON null throws immediately
                // instead of counting as missing.
                1 -> parametersOrder = parameterOrdersJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("parametersOrder", "parameters_order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must have been seen by the time the object closes. Otherwise the missing one
        // is reported by its Kotlin and JSON names.
        return ParametersMetadataJson(
                parameters = parameters ?: throw Util.missingProperty("parameters", "parameters",
                    reader),
                parametersOrder = parametersOrder ?: throw Util.missingProperty("parametersOrder",
                    "parameters_order",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ParametersMetadataJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameters")
        parametersJsonAdapter.toJson(writer, value.parameters)
        writer.name("parameters_order")
        parameterOrdersJsonAdapter.toJson(writer, value.parametersOrder)
        writer.endObject()
    }
}
