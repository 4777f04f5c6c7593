/*
 * Reads and writes ParametersMetadaJson as a JSON object with a single metadata key, whose value
 * is handed to a ParameterData adapter obtained from Moshi. Reading skips any other keys, and it
 * fails if metadata is absent or null.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParametersMetadaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParametersMetadaJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    private val parameterDataAdapter: JsonAdapter<ParameterData> =
        moshi.adapter(ParameterData::class.java, emptySet(), "parameterData")

    /**
     * 42 is the length of GeneratedJsonAdapter(ParametersMetadaJson): 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ParametersMetadaJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ParametersMetadaJson {
        var parameterData: ParameterData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 only for metadata and -1 for any other name. Other names are
            // skipped together with their whole value, so nested content does not leave the reader
            // out of step.
            when (reader.selectName(options)) {
                0 -> parameterData = parameterDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("parameterData", "metadata", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If metadata never appeared, the local is still null, and the error reports both
        // parameterData and metadata.
        return ParametersMetadaJson(
            parameterData = parameterData ?: throw Util.missingProperty("parameterData", "metadata",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ParametersMetadaJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        parameterDataAdapter.toJson(writer, value.parameterData)
        writer.endObject()
    }
}
