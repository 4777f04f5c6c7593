/*
 * Reads and writes InstallmentCard as a JSON object with the required string keys icon and name,
 * using one string adapter for both. The constructor has no optional parameters, so reading needs
 * no mask. It checks that each key is present and then calls the constructor directly.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class InstallmentCardJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): InstallmentCard {
        var icon: String? = null
        var name: String? = null

        with(reader) {
            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    // A key that is present but holds a JSON null fails at once, and the error
                    // names both the property and the JSON key.
                    0 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                    1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
            endObject()
        }

        // A key that never appeared leaves its local variable null, and that fails here as a
        // missing property.
        return InstallmentCard(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(").append("InstallmentCard").append(')') }

    override fun toJson(writer: JsonWriter, value_: InstallmentCard?) {
        // Null input is rejected; callers that need null output must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("icon")
            stringAdapter.toJson(writer, value_.icon)
            name("name")
            stringAdapter.toJson(writer, value_.name)
            endObject()
        }
    }
}
