/*
 * Reads and writes ParametersMetadataJson as a JSON object with two required keys, "parameters"
 * and "parameters_order". Each value goes to its own adapter, obtained once from the supplied
 * Moshi at construction. fromJson collects both values in a single pass in any key order and skips
 * unknown keys. The object is built only after endObject, which is when the checks for missing
 * keys run.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParametersMetadataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParametersMetadataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parameters", "parameters_order")

  private val parametersJsonAdapter: JsonAdapter<ParametersJson> =
    moshi.adapter<ParametersJson>(ParametersJson::class.java, emptySet(), "parameters")

  private val parameterOrdersJsonAdapter: JsonAdapter<ParameterOrdersJson> =
    moshi.adapter<ParameterOrdersJson>(ParameterOrdersJson::class.java, emptySet(), "parametersOrder")

  override fun fromJson(reader: JsonReader): ParametersMetadataJson {
    var parameters: ParametersJson? = null
    var parametersOrder: ParameterOrdersJson? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in options: 0 is "parameters" and 1 is "parameters_order"; an
      // explicit JSON null for either fails at once through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> parameters = parametersJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters",
            "parameters", reader)

        1 -> parametersOrder = parameterOrdersJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parametersOrder",
            "parameters_order", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are evaluated left to right, so when both keys are absent the error reports
    // "parameters" rather than "parameters_order".
    return ParametersMetadataJson(
        parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader),
        parametersOrder = parametersOrder ?: throw Util.missingProperty("parametersOrder", "parameters_order",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParametersMetadataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in the same order as in options, so output read back by
    // fromJson produces an equal object.
    writer.beginObject()
    writer.name("parameters")
    parametersJsonAdapter.toJson(writer, value_.parameters)
    writer.name("parameters_order")
    parameterOrdersJsonAdapter.toJson(writer, value_.parametersOrder)
    writer.endObject()
  }

  /**
   * The capacity 44 is 21 prefix characters, plus 22 for the type name, plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ParametersMetadataJson").append(')')
  }
}
