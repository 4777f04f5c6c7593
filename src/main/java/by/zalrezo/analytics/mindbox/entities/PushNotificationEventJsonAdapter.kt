/*
 * Converts PushNotificationEvent to and from a JSON object holding one click field, handing the
 * nested object to the adapter Moshi supplies for PushNotificationClickEvent. Because click has no
 * default, fromJson needs no bit mask or reflective constructor: it reads the field and then
 * requires it to have been set.
 */
package by.zalrezo.analytics.mindbox.entities

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushNotificationEventJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationEvent>() {
    private val options = JsonReader.Options.of("click")

    private val pushNotificationClickEventAdapter: JsonAdapter<PushNotificationClickEvent> =
        moshi.adapter(PushNotificationClickEvent::class.java, emptySet(), "click")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(").apply {
            append("PushNotificationEvent")
            append(')')
        }
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): PushNotificationEvent {
        reader.beginObject()
        var click: PushNotificationClickEvent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for click throws unexpectedNull, and a repeated click key overwrites
                // the earlier value.
                0 -> click =
                    pushNotificationClickEventAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "click",
                            "click",
                            reader,
                        )
            }
        }
        reader.endObject()
        // A missing click key leaves the variable null and throws missingProperty here, after the
        // whole object has been consumed.
        return PushNotificationEvent(
            click = click ?: throw Util.missingProperty("click", "click", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PushNotificationEvent?) {
        // Null values are rejected rather than written as JSON null. Callers that need null output
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("click")
        pushNotificationClickEventAdapter.toJson(writer, value.click)
        writer.endObject()
    }
}
