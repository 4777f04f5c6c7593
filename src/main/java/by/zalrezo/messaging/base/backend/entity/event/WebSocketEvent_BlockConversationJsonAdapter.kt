/*
 * Converts WebSocketEvent.BlockConversation to and from a JSON object with the keys payload,
 * conversation_id and created_at. Each value goes through an adapter that Moshi looks up once,
 * when this adapter is built. fromJson reads the keys in any order into locals. It then builds the
 * event from payload alone and sets conversationId and createdAt afterwards, as mutable
 * properties. toJson writes the same three keys back in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Generated JsonAdapter for [WebSocketEvent.BlockConversation].
 */
class WebSocketEvent_BlockConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.BlockConversation>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson match on that index, so reordering these strings without reordering the branches
     * sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload",
        "conversation_id",
        "created_at")

    private val blockConversationEventResponseAdapter: JsonAdapter<BlockConversationEventResponse> =
        moshi.adapter<BlockConversationEventResponse>(BlockConversationEventResponse::class.java,
            emptySet(),
            "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * A payload or conversation_id that is present but JSON null fails at once with
     * unexpectedNull. A payload that never appears fails only after the whole object is read,
     * through missingProperty.
     */
    override fun fromJson(reader: JsonReader): WebSocketEvent.BlockConversation {
        // Separates an explicit null from an absent key. With "created_at":null the event's
        // createdAt is set to null, while leaving the key out keeps whatever the constructor gave.
        var isCreatedAtSet = false
        reader.beginObject()
        var payload: BlockConversationEventResponse? = null
        var conversationId: String? = null
        var createdAt: ZonedDateTime? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> payload = blockConversationEventResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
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
        // Closing the object before building the result puts the reader past the closing brace, so
        // any missingProperty error reports the path of the whole object.
        reader.endObject()
        val result = payload?.let { WebSocketEvent.BlockConversation(it) }
            ?: throw Util.missingProperty("payload", "payload", reader)
        // conversationId is not a constructor argument, so when the key is absent the value the
        // event already holds is kept rather than overwritten.
        result.conversationId = conversationId ?: result.conversationId
        if (isCreatedAtSet) {
            result.createdAt = createdAt
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.BlockConversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        blockConversationEventResponseAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(54).run {
            append("GeneratedJsonAdapter(")
            append("WebSocketEvent.BlockConversation")
            append(')')
            toString()
        }
    }
}
