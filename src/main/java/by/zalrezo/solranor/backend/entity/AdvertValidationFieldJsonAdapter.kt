/*
 * Converts AdvertValidationField to and from JSON. The Kotlin property label maps to the key
 * "translations", and message maps to "message". The label must be present and non-null, while
 * message may be absent or null and then stays null. Unknown keys are skipped on read. On write,
 * both keys are emitted in a fixed order, and a null AdvertValidationField is rejected.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertValidationFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertValidationField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("translations", "message")

    /**
     * "label" is the Kotlin property name and is used only in Moshi's error reporting. The JSON
     * key is "translations".
     */
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(
            LocalizedValue::class.java,
            emptySet(),
            "label",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    override fun fromJson(reader: JsonReader): AdvertValidationField {
        var label: LocalizedValue? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors cite both names, label and "translations", so that a failure can be
                    // traced from either side.
                    label = localizedValueAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("label", "translations", reader)
                }
                1 -> {
                    // No null check is made here. An explicit null and a missing key both leave
                    // message as null.
                    message = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When "translations" was never seen, label is still null and missingProperty is thrown. A
        // message alone is not enough.
        return AdvertValidationField(
            label = label ?: throw Util.missingProperty("label", "translations", reader),
            message = message,
        )
    }

    /**
     * A null message is handed to the string adapter as null, and whether the key appears then
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AdvertValidationField?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("translations")
        localizedValueAdapter.toJson(writer, value.label)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertValidationField)"
}
