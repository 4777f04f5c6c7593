/*
 * Parses and writes PushNotificationClickEvent as a JSON object keyed messageUniqueKey and
 * buttonUniqueKey. messageUniqueKey is required and non-null, while buttonUniqueKey may be null or
 * absent. fromJson notes in a bit mask whether buttonUniqueKey appeared and uses that to choose
 * between the direct constructor and a cached reflective one that applies the default for
 * buttonId. toJson always writes both names in that order.
 */
package by.zalrezo.analytics.mindbox.entities

import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushNotificationClickEventJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationClickEvent>() {
    private val options = JsonReader.Options.of("messageUniqueKey", "buttonUniqueKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buttonId")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(").apply {
            append("PushNotificationClickEvent")
            append(')')
        }
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): PushNotificationClickEvent {
        reader.beginObject()
        var messageId: String? = null
        var buttonId: String? = null
        // Bit 1 tracks buttonUniqueKey. messageUniqueKey gets no bit because it has no default and
        // must always be present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for messageUniqueKey fails at once with
                    // unexpectedNull, whereas a missing key fails later with missingProperty.
                    messageId =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "messageId",
                            "messageUniqueKey",
                            reader,
                        )
                }
                1 -> {
                    buttonId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1, so when buttonUniqueKey is present the mask becomes
                    // -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"messageUniqueKey":"m1"} leaves the mask at -1, so the else branch passes
        // buttonId null with mask -1 and the constructor substitutes buttonId's default. Adding
        // "buttonUniqueKey":"b" gives -3 and takes the direct call.
        if (mask0 == -3) {
            return PushNotificationClickEvent(
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageUniqueKey", reader),
                buttonId = buttonId,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PushNotificationClickEvent> = this.constructorRef ?:
                PushNotificationClickEvent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Absent properties: the synthetic constructor fills in defaults according to the mask.
            return localConstructor.newInstance(
                messageId ?: throw Util.missingProperty("messageId", "messageUniqueKey", reader),
                buttonId,
                mask0,
                null,
            )
        }
    }

    /**
     * Filled on first need. Two threads may both look it up, which only repeats work because both
     * find an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PushNotificationClickEvent>? = null

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PushNotificationClickEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("messageUniqueKey")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("buttonUniqueKey")
        nullableStringAdapter.toJson(writer, value.buttonId)
        writer.endObject()
    }
}
