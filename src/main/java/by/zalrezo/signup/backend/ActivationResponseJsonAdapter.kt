/*
 * Reads and writes ActivationResponse as a JSON object with three nullable string fields, mapping
 * the key error_label to errorLabel. fromJson matches each name through the options table by index
 * and leaves fields that are absent as null. toJson writes all three names in a fixed order
 * through the same string adapter.
 */
package by.zalrezo.signup.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationResponse>() {
    /**
     * The order here sets the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering it means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "status", "error_label")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ActivationResponse {
        var error: String? = null
        var status: String? = null
        var errorLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> error = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> errorLabel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivationResponse(
            error = error,
            status = status,
            errorLabel = errorLabel
        )
    }

    override fun toJson(writer: JsonWriter, value: ActivationResponse?) {
        // A null response is rejected here instead of being written; callers wrap this adapter
        // with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("error_label")
        nullableStringAdapter.toJson(writer, value.errorLabel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivationResponse)"
}
