/*
 * Maps WebSocketEvent.CreateConversation to and from a JSON object whose payload is a
 * ConversationResponse, plus conversation_id and created_at. fromJson collects the three values in
 * any order, requires payload to build the event, and then copies conversationId and createdAt
 * onto it when present. toJson always writes the three keys in the order payload, conversation_id,
 * created_at.
 */
package by.zalrezo.messaging.base.backend.entity.event

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Generated JsonAdapter for [WebSocketEvent.CreateConversation].
 */
class WebSocketEvent_CreateConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.CreateConversation>() {

    /**
     * The order here fixes the integers that selectName yields: payload 0, conversation_id 1,
     * created_at 2, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload",
        "conversation_id",
        "created_at")

    /**
     * The property name payload passed here is used by Moshi to name the field if no adapter for
     * ConversationResponse can be found.
     */
    private val conversationResponseAdapter: JsonAdapter<ConversationResponse> =
        moshi.adapter<ConversationResponse>(ConversationResponse::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): WebSocketEvent.CreateConversation {
        // For created_at, a null is a valid value, so this flag is the only way to tell "sent as
        // null" from "not sent" after the loop.
        var isCreatedAtSet = false
        reader.beginObject()
        var payload: ConversationResponse? = null
        var conversationId: String? = null
        var createdAt: ZonedDateTime? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> payload = conversationResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                // An explicit null fails here even though the key itself is optional; only
                // omitting it falls back to the event's own value.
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
        // If payload never appeared, let is skipped and missingProperty is thrown, so no event is
        // created without its payload.
        val result = payload?.let { WebSocketEvent.CreateConversation(it) }
            ?: throw Util.missingProperty("payload", "payload", reader)
        result.conversationId = conversationId ?: result.conversationId
        if (isCreatedAtSet) {
            // Runs only when the key was read, so {"payload":{…},"created_at":null} sets createdAt
            // to null but {"payload":{…}} keeps the default.
            result.createdAt = createdAt
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.CreateConversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // Writing starts with payload, the one value fromJson cannot do without.
        conversationResponseAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(55).run {
            append("GeneratedJsonAdapter(")
            append("WebSocketEvent.CreateConversation")
            append(')')
            toString()
        }
    }
}
