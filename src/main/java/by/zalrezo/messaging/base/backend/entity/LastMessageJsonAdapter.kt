/*
 * Converts LastMessage objects to and from JSON objects with the keys id, sender_id, read,
 * preview, attachments_count and timestamp. Each value goes through an adapter obtained from the
 * supplied Moshi. While reading, a bit mask records which keys appeared. When all six keys are
 * present, fromJson calls the primary constructor directly. Otherwise it calls Kotlin's synthetic
 * default-argument constructor through reflection and caches that lookup. Writing always emits all
 * six keys in the same fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

internal class LastMessageJsonAdapter(moshi: Moshi) : JsonAdapter<LastMessage>() {
    @Volatile
    private var constructorRef: Constructor<LastMessage>? = null

    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "sender_id", "read", "preview", "attachments_count", "timestamp",
                    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "senderId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "read")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "attachmentsCount")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): LastMessage {
        var id: String? = null
        // The 0L, false and 0 starting values only fill primitive slots of the reflective call.
        // Where a key is absent, its mask bit stays set and the constructor uses the declared
        // default instead.
        var senderId: Long? = 0L
        var read: Boolean? = false
        var preview: String? = null
        var attachmentsCount: Int? = 0
        var timestamp: ZonedDateTime? = null
        // Every bit still set marks a constructor parameter that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws through Util.unexpectedNull instead of being
                    // stored. A repeated key overwrites the earlier value and clears the same bit
                    // again.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    senderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId", "sender_id",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read",
                            reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    preview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview", "preview",
                            reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    attachmentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentsCount",
                            "attachments_count", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    timestamp =
                            zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
                                    reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, so every key was present and the casts below
        // cannot fail. Example: an object without read leaves bit 4 set, giving -60, so it falls
        // through to the reflective path.
        if (mask0 == -64) {
            return LastMessage(
                    id as String,
                    senderId as Long,
                    read as Boolean,
                    preview as String,
                    attachmentsCount as Int,
                    timestamp as ZonedDateTime
            )
        }
        // The looked-up signature is the primary constructor's parameters followed by the int mask
        // and Moshi's constructor marker, for which null is passed.
        val localConstructor: Constructor<LastMessage> = this.constructorRef
                ?: LastMessage::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        ZonedDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(id, senderId, read, preview, attachmentsCount, timestamp, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LastMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sender_id")
        longAdapter.toJson(writer, value_.senderId)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("preview")
        stringAdapter.toJson(writer, value_.preview)
        writer.name("attachments_count")
        intAdapter.toJson(writer, value_.attachmentsCount)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of GeneratedJsonAdapter(LastMessage), so the builder never grows.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("LastMessage").append(')')
        }
    }
}
