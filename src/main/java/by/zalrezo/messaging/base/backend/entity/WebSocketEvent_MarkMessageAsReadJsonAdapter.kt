/*
 * Reads and writes WebSocketEvent.MarkMessageAsRead as a JSON object keyed "user_id", "payload",
 * "conversation_id" and "sequence_id", with the payload handled by the
 * MarkMessageAsReadEventPayload adapter from Moshi. fromJson collects the values into nullable
 * locals, then needs user_id and payload for the constructor and copies conversation_id and
 * sequence_id onto the new object only when they were read. toJson emits all four keys in a fixed
 * order, so its output always contains every key fromJson reads.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketEvent_MarkMessageAsReadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.MarkMessageAsRead>() {
    /**
     * Array positions are the numbers the when branches in fromJson test against; the two must
     * stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("user_id", "payload", "conversation_id", "sequence_id")

    /**
     * Shared by user_id and sequence_id, since both are Long values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "userId")

    private val markMessageAsReadEventPayloadAdapter: JsonAdapter<MarkMessageAsReadEventPayload> =
        moshi.adapter<MarkMessageAsReadEventPayload>(MarkMessageAsReadEventPayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "conversationId")

    override fun fromJson(reader: JsonReader): WebSocketEvent.MarkMessageAsRead {
        var userId: Long? = null
        var payload: MarkMessageAsReadEventPayload? = null
        var conversationId: String? = null
        var seqId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped along with their values; if a key
            // appears twice, its later value wins.
            when (reader.selectName(options)) {
                // A present but null value fails immediately with a JsonDataException naming the
                // property and its JSON key.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> payload = markMessageAsReadEventPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                    "payload", reader)
                2 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                    "conversation_id", reader)
                3 -> seqId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqId", "sequence_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // userId is checked before payload, so when both are missing the error reports userId.
        return WebSocketEvent.MarkMessageAsRead(userId ?: throw Util.missingProperty("userId", "user_id", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader)).apply {
                // Absent optional keys leave the values the constructor set.
                this.conversationId = conversationId ?: this.conversationId
                this.seqId = seqId ?: this.seqId
            }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.MarkMessageAsRead?) {
        // Only non-null values are accepted; callers needing JSON null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("payload")
        markMessageAsReadEventPayloadAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("sequence_id")
        longAdapter.toJson(writer, value_.seqId)
        writer.endObject()
    }

    /**
     * 54 is exactly 21 characters of "GeneratedJsonAdapter(" plus 32 of the type name plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(54) {
        append(
            "GeneratedJsonAdapter(").append("WebSocketEvent.MarkMessageAsRead").append(')')
    }
}
