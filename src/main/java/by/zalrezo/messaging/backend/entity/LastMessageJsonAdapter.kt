/*
 * Converts LastMessage to and from JSON with Moshi, mapping attachmentsCount to the
 * attachments_count key. fromJson clears one mask bit for each field it finds. It uses the direct
 * constructor only when all three fields appear; otherwise the cached synthetic defaults
 * constructor fills in the rest. toJson always writes all three keys.
 */
package by.zalrezo.messaging.backend.entity

import org.threeten.bp.ZonedDateTime

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [LastMessage].
 */
class LastMessageJsonAdapter(moshi: Moshi) : JsonAdapter<LastMessage>() {
    /**
     * The index order preview, attachments_count, timestamp matches branches 0, 1 and 2 of
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preview",
            "attachments_count", "timestamp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "preview")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "attachmentsCount")
    /**
     * Moshi has no built-in ZonedDateTime adapter, so the Moshi instance passed in must supply one
     * or this lookup fails when the adapter is created.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<LastMessage>? = null

    override fun fromJson(reader: JsonReader): LastMessage {
        // preview and timestamp start as null; the !! dereferences run only on the all-present
        // path, where both have been assigned.
        var preview: String? = null
        var attachmentsCount: Int? = 0
        var timestamp: ZonedDateTime? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    preview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview", "preview", reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    attachmentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentsCount", "attachments_count", reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    // A JSON null timestamp throws; only a missing key receives the now() default.
                    timestamp = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 0x0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only preview present, bits 1 and 2 stay set, so attachmentsCount becomes 0
        // and timestamp becomes the decoding time.
        return if (mask == 0x00000007.inv()) {
            // All parameters present - invoke the constructor.
            LastMessage(preview = preview!!, attachmentsCount = attachmentsCount!!, timestamp = timestamp!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LastMessage> =
                    this.constructorRef ?: LastMessage::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, ZonedDateTime::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Argument order matches the signature requested above: properties, mask, null marker.
            localConstructor.newInstance(preview, attachmentsCount, timestamp, mask, null
            /*DefaultConstructorMarker*/)
        }
    }

    override fun toJson(writer: JsonWriter, value: LastMessage?) {
        // Throws on null; wrap with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preview")
        stringAdapter.toJson(writer, value.preview)
        writer.name("attachments_count")
        intAdapter.toJson(writer, value.attachmentsCount)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(LastMessage).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LastMessage").append(')')
    }
}
