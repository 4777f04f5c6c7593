/*
 * Reads and writes BookingCategoryConfig as a JSON object with keys name and is_enabled. fromJson
 * reads each value into a nullable local and then requires both to be present. toJson writes the
 * two keys in order.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingCategoryConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingCategoryConfig>() {

    /**
     * Indices 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "is_enabled")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> = moshi.adapter(LocalizedValue::class.java,
            emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEnabled")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("BookingCategoryConfig").append(')') }

    override fun fromJson(reader: JsonReader): BookingCategoryConfig {
        var name: LocalizedValue? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails at once with unexpectedNull, so a null local
                // after the loop can only mean the key was missing.
                0 -> name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                        "is_enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their whole value, including nested
                    // objects and arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty, because neither field has a default.
        return BookingCategoryConfig(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
                        reader)
        )
    }

    /**
     * Null values are rejected. Use nullSafe for nullable positions.
     */
    override fun toJson(writer: JsonWriter, value: BookingCategoryConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        localizedValueAdapter.toJson(writer, value.name)
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
