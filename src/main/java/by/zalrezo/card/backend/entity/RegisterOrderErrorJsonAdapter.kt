/*
 * Converts RegisterOrderError to and from a JSON object with the keys validations and process_id.
 * Reading walks the object once and sends each key, by its index in options, to the matching
 * delegate adapter. The result is built only after the closing brace, so both keys must appear
 * with non-null values. Writing emits the same two keys in a fixed order.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [RegisterOrderError].
 */
class RegisterOrderErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterOrderError>() {

    /**
     * The indices here drive the when branches in fromJson: validations is 0 and process_id is 1,
     * so reordering or adding names needs matching branch changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validations", "process_id")

    private val listOfValidationAdapter: JsonAdapter<List<Validation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java), emptySet(), "validations")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "processId")

    override fun fromJson(reader: JsonReader): RegisterOrderError {
        var validations: List<Validation>? = null
        var processId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, and a repeated key overwrites the value read
            // earlier.
            when (reader.selectName(options)) {
                0 -> validations = listOfValidationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "validations",
                    "validations",
                    reader,
                )

                1 -> processId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "processId",
                    "process_id",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws here, while an explicit JSON
        // null has already thrown inside the loop.
        return RegisterOrderError(
            validations = validations ?: throw Util.missingProperty("validations", "validations", reader),
            processId = processId ?: throw Util.missingProperty("processId", "process_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterOrderError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("validations")
        listOfValidationAdapter.toJson(writer, value_.validations)
        writer.name("process_id")
        stringAdapter.toJson(writer, value_.processId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterOrderError)"
}
