/*
 * Converts NotificationChannelsRequest to and from a JSON object with the keys confirm and
 * unsubscribe. The Boolean adapter and a list-of-Long adapter are resolved from Moshi once, at
 * construction. Reading gathers the keys in any order, ignores unknown ones and requires both keys
 * to be present and non-null before building the result. Writing outputs confirm and then
 * unsubscribe.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationChannelsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationChannelsRequest>() {
    /**
     * The order of these names defines the branch numbers 0 and 1 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirm",
            "unsubscribe")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "confirm")

    /**
     * Long::class.javaObjectType is used because list elements are boxed, so the adapter is
     * requested for List of java.lang.Long rather than primitive long.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "unsubscribe")

    override fun fromJson(reader: JsonReader): NotificationChannelsRequest {
        var confirm: Boolean? = null
        var unsubscribe: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    confirm = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("confirm", "confirm", reader)
                }
                1 -> {
                    // An empty array is accepted as an empty list. Only a JSON null for the whole
                    // value throws.
                    unsubscribe = listOfLongAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("unsubscribe", "unsubscribe", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping unknown keys lets the body carry extra fields without failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields must have been read. {"confirm":true} alone throws here, naming unsubscribe.
        return NotificationChannelsRequest(
                confirm = confirm ?: throw Util.missingProperty("confirm", "confirm", reader),
                unsubscribe = unsubscribe ?: throw Util.missingProperty("unsubscribe",
                        "unsubscribe", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationChannelsRequest?) {
        // The adapter does not write null itself; wrap it with nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirm")
        booleanAdapter.toJson(writer, value.confirm)
        writer.name("unsubscribe")
        listOfLongAdapter.toJson(writer, value.unsubscribe)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 is 21 for GeneratedJsonAdapter(, 27 for NotificationChannelsRequest and 1
        // for the closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("NotificationChannelsRequest")
                    .append(')')
        }
    }
}
