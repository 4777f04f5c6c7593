/*
 * Serializes WebSocketEvent.CreateMessage, whose payload is a CreateMessageEventResponse, to and
 * from JSON with the keys payload, conversation_id and created_at. fromJson walks the object once,
 * storing each known key in a local and skipping unknown ones. It then constructs the event from
 * the payload and assigns the other two values afterwards. toJson writes all three keys, each
 * through the same adapter used for reading it.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Generated JsonAdapter for [WebSocketEvent.CreateMessage].
 */
class WebSocketEvent_CreateMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.CreateMessage>() {

    /**
     * The branches 0, 1 and 2 in fromJson correspond to these names by position, so a new key must
     * be appended here and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload",
        "conversation_id",
        "created_at")

    private val createMessageEventResponseAdapter: JsonAdapter<CreateMessageEventResponse> =
        moshi.adapter<CreateMessageEventResponse>(CreateMessageEventResponse::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Keys may come in any order and repeated keys overwrite earlier ones, since each branch
     * simply assigns its local again.
     */
    override fun fromJson(reader: JsonReader): WebSocketEvent.CreateMessage {
        // Set alongside createdAt so that a null created_at still counts as supplied and is copied
        // onto the event.
        var isCreatedAtSet = false
        reader.beginObject()
        var payload: CreateMessageEventResponse? = null
        var conversationId: String? = null
        var createdAt: ZonedDateTime? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> payload = createMessageEventResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                // Rejects a JSON null; an absent conversation_id is handled after construction
                // instead.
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
        val result = payload?.let { WebSocketEvent.CreateMessage(it) }
            ?: throw Util.missingProperty("payload", "payload", reader)
        // When conversation_id was missing, the event keeps the conversationId it already had,
        // because this value is a property rather than a constructor argument.
        result.conversationId = conversationId ?: result.conversationId
        if (isCreatedAtSet) {
            result.createdAt = createdAt
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.CreateMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // The payload is written first, through the same adapter fromJson uses, so reading the
        // output back yields an equal payload as far as that adapter is symmetric.
        createMessageEventResponseAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(50).run {
            append("GeneratedJsonAdapter(")
            append("WebSocketEvent.CreateMessage")
            append(')')
            toString()
        }
    }
}
