/*
 * Converts WebSocketEvent.MarkInboxAsRead to and from a JSON object holding a
 * MarkInboxAsReadEventResponse payload, a conversation_id and a created_at. fromJson reads the
 * keys into locals in whatever order they arrive and skips unknown ones. It builds the event from
 * the payload and then applies conversationId and createdAt only when they were supplied. toJson
 * always writes the three keys, payload first.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Generated JsonAdapter for [WebSocketEvent.MarkInboxAsRead].
 */
class WebSocketEvent_MarkInboxAsReadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.MarkInboxAsRead>() {

    /**
     * Each name's position is the index selectName returns; fromJson maps 0 to payload, 1 to
     * conversation_id and 2 to created_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload",
        "conversation_id",
        "created_at")

    private val markInboxAsReadEventResponseAdapter: JsonAdapter<MarkInboxAsReadEventResponse> =
        moshi.adapter<MarkInboxAsReadEventResponse>(MarkInboxAsReadEventResponse::class.java,
            emptySet(),
            "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): WebSocketEvent.MarkInboxAsRead {
        // Needed because createdAt may legitimately be null: the flag tells "created_at was sent
        // as null" apart from "created_at was not sent at all".
        var isCreatedAtSet = false
        reader.beginObject()
        var payload: MarkInboxAsReadEventResponse? = null
        var conversationId: String? = null
        var createdAt: ZonedDateTime? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> payload = markInboxAsReadEventResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                // An explicit null is an error here. To keep the event's existing conversationId,
                // the sender must leave the key out.
                1 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                    "conversation_id",
                    reader)
                2 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    isCreatedAtSet = true
                }
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without a payload there is nothing to construct, so a body such as
        // {"conversation_id":"x"} ends in missingProperty for payload.
        val result = payload?.let { WebSocketEvent.MarkInboxAsRead(it) }
            ?: throw Util.missingProperty("payload", "payload", reader)
        result.conversationId = conversationId ?: result.conversationId
        // Applies createdAt, including a null one, only if the key was present; otherwise the
        // value set by the constructor stays.
        if (isCreatedAtSet) {
            result.createdAt = createdAt
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.MarkInboxAsRead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        markInboxAsReadEventResponseAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    /**
     * The StringBuilder capacity only sizes the buffer. The result is always
     * GeneratedJsonAdapter(WebSocketEvent.MarkInboxAsRead).
     */
    override fun toString(): String {
        return StringBuilder(52).run {
            append("GeneratedJsonAdapter(")
            append("WebSocketEvent.MarkInboxAsRead")
            append(')')
            toString()
        }
    }
}
