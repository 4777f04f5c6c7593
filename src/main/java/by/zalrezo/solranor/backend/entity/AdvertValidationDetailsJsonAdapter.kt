/*
 * Converts AdvertValidationDetails to and from a JSON object holding a single "fields" map. Each
 * map value is an AdvertValidationField, handled by whatever adapter Moshi resolves for that type.
 * On read, unknown keys are skipped. The map is mandatory: null fails during the scan, and absence
 * fails after endObject. On write, the map goes out under the same "fields" key, so reading and
 * writing use one name.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdvertValidationDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertValidationDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fields")

    /**
     * Moshi builds the map adapter from the parameterized type Map<String, AdvertValidationField>.
     * Each entry is therefore parsed by the element adapter for AdvertValidationField.
     */
    private val mapOfStringAdvertValidationFieldAdapter: JsonAdapter<Map<String, AdvertValidationField>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                AdvertValidationField::class.java,
            ),
            emptySet(),
            "fields",
        )

    override fun fromJson(reader: JsonReader): AdvertValidationDetails {
        var fields: Map<String, AdvertValidationField>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "fields" repeats, the last occurrence wins. A JSON null throws instead of
                // leaving the previous value.
                0 -> fields = mapOfStringAdvertValidationFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fields", "fields", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a "fields" key, such as {}, ends here and throws missingProperty.
        return AdvertValidationDetails(
            fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdvertValidationDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("fields")
        mapOfStringAdvertValidationFieldAdapter.toJson(writer, value.fields)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertValidationDetails)"
}
