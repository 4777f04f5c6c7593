/*
 * Converts ConversationSyncPayload to and from JSON with one adapter per field type, all resolved
 * from the supplied Moshi when the adapter is built. fromJson maps each recognised name to a local
 * variable, ignores unknown names, and enforces presence only for conversation_id and limit.
 * toJson always writes all four keys in a fixed order. Because the ZonedDateTime adapter is looked
 * up at construction, the Moshi instance must be able to supply one before this adapter is
 * created.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ConversationSyncPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationSyncPayload>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0 to 3 below
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("conversation_id", "oldest_message_id", "limit", "oldest_message_ts")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "conversationId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "lastMessageId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "limit")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "lastSyncTime")

    override fun fromJson(reader: JsonReader): ConversationSyncPayload {
        var conversationId: String? = null
        var lastMessageId: String? = null
        var limit: Int? = null
        var lastSyncTime: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversationId", "conversation_id", reader
                )

                // An explicit null and a missing key both leave lastMessageId null, so the two
                // cases cannot be told apart after parsing.
                1 -> lastMessageId = nullableStringAdapter.fromJson(reader)
                // limit is held as Int? so that absence can be detected; {"limit":null} throws at
                // once, and a missing key throws later.
                2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                3 -> lastSyncTime = nullableZonedDateTimeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"conversation_id":"c","limit":20}, the result has conversationId "c", limit 20 and
        // both optional fields null.
        return ConversationSyncPayload(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
            lastMessageId = lastMessageId,
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            lastSyncTime = lastSyncTime
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationSyncPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value.conversationId)
        writer.name("oldest_message_id")
        // Whether a null value appears as a key with null or is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.lastMessageId)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("oldest_message_ts")
        nullableZonedDateTimeAdapter.toJson(writer, value.lastSyncTime)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 characters of prefix, 23 of class name and 1 parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ConversationSyncPayload")
        append(')')
    }

}
