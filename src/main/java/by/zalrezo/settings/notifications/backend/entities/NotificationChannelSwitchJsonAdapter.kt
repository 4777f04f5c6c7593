/*
 * Converts NotificationChannelSwitch to and from a JSON object with the keys id and enable. The
 * Long and Boolean adapters are looked up from Moshi once, when the adapter is constructed.
 * Parsing collects the values in any order, skips unknown keys and builds the object only once
 * both keys have been seen. Serialising writes id and then enable.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationChannelSwitchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationChannelSwitch>() {
    /**
     * Indices 0 and 1 in the when below follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "enable")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enable")

    override fun fromJson(reader: JsonReader): NotificationChannelSwitch {
        // Both start unset. A key that appears twice keeps its last value.
        var id: Long? = null
        var enable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null throws here, reporting the reader's path.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    enable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("enable", "enable", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so new server fields
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"enable":true} alone fails here, because id was never set.
        return NotificationChannelSwitch(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                enable = enable ?: throw Util.missingProperty("enable", "enable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationChannelSwitch?) {
        // Null input is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("enable")
        booleanAdapter.toJson(writer, value.enable)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 equals 21 for GeneratedJsonAdapter(, plus 25 for NotificationChannelSwitch, plus 1
        // for the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("NotificationChannelSwitch").append(')')
        }
    }
}
