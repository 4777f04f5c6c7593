/*
 * Maps WebSocketEvent.MarkInboxAsRead to and from a JSON object with "user_id", "payload",
 * "conversation_id" and "sequence_id". fromJson reads the keys in any order into nullable locals,
 * passes user_id and payload to the constructor as required values, then applies conversation_id
 * and sequence_id only when they were present. toJson always writes all four keys in that order,
 * using adapters the Moshi instance supplied at construction.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketEvent_MarkInboxAsReadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.MarkInboxAsRead>() {
    /**
     * The when branches in fromJson match these positions 0 to 3, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("user_id", "payload", "conversation_id", "sequence_id")

    /**
     * The same Long adapter reads both user_id and sequence_id; the "userId" argument only names
     * the field in Moshi's error if no adapter can be found.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "userId")

    private val markInboxAsReadAdapter: JsonAdapter<MarkInboxAsRead> =
        moshi.adapter<MarkInboxAsRead>(MarkInboxAsRead::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "conversationId")

    override fun fromJson(reader: JsonReader): WebSocketEvent.MarkInboxAsRead {
        var userId: Long? = null
        var payload: MarkInboxAsRead? = null
        var conversationId: String? = null
        var seqId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped with their values. A duplicate key
            // keeps the last value read.
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException that names both userId and
                // user_id, rather than being treated as absent.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> payload = markInboxAsReadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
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
        // Missing required keys fail here: for example, {"payload":{}} with no user_id throws for
        // userId before payload is checked.
        return WebSocketEvent.MarkInboxAsRead(userId ?: throw Util.missingProperty("userId", "user_id", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader)).apply {
                // An absent optional key leaves whatever the constructor assigned.
                this.conversationId = conversationId ?: this.conversationId
                this.seqId = seqId ?: this.seqId
            }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.MarkInboxAsRead?) {
        // Passing null throws; an adapter wrapped with nullSafe writes a JSON null instead of
        // calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("payload")
        markInboxAsReadAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("sequence_id")
        longAdapter.toJson(writer, value_.seqId)
        writer.endObject()
    }

    /**
     * 52 is exactly 21 for "GeneratedJsonAdapter(" plus 30 for the type name plus 1 for ")".
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("WebSocketEvent.MarkInboxAsRead").append(')')
    }
}
