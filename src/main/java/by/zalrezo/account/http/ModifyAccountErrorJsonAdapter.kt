/*
 * Reads and writes ModifyAccountError as a JSON object with the keys error and error_label, and
 * passes both values through one shared nullable-string adapter. fromJson matches each name
 * against a prebuilt options table by index. toJson writes both keys even when their values are
 * null.
 */
package by.zalrezo.account.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModifyAccountErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModifyAccountError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "error_label")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "error")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): ModifyAccountError {
        var error: String? = null
        var error_label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options: 0 for error and 1 for error_label.
            // Any other key gives -1, and that key is skipped with its value, so unknown fields
            // don't make parsing fail.
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    error_label = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ModifyAccountError(
                error = error,
                errorLabel = error_label
        )
    }

    override fun toJson(writer: JsonWriter, value: ModifyAccountError?) {
        // Null values are rejected here; wrapping the adapter with nullSafe() is how null is
        // written instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("error_label")
        nullableStringAdapter.toJson(writer, value.errorLabel)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ModifyAccountError").append(')')
    }
}
