/*
 * Reads and writes WebSocketEvent.BlockUser as a JSON object with payload, incoming,
 * conversation_id and created_at. Unlike the single-argument events, two values are needed to
 * construct it: the payload and the incoming flag. fromJson gathers all four keys in any order,
 * builds the event, and then assigns conversationId and createdAt as properties. toJson emits all
 * four keys in one fixed order.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Generated JsonAdapter for [WebSocketEvent.BlockUser].
 */
class WebSocketEvent_BlockUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.BlockUser>() {

    /**
     * selectName returns the index of a name in this list, so index 1 is incoming and index 2 is
     * conversation_id. The when in fromJson depends on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload",
        "incoming",
        "conversation_id",
        "created_at")

    private val blockUserEventResponseAdapter: JsonAdapter<BlockUserEventResponse> =
        moshi.adapter<BlockUserEventResponse>(BlockUserEventResponse::class.java, emptySet(), "payload")

    /**
     * The third argument is the Kotlin property name isIncoming, while the JSON key is incoming.
     * Both names are passed to the error helpers so that messages show each one.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isIncoming")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): WebSocketEvent.BlockUser {
        // Stays false unless created_at was read. This lets an explicit JSON null clear createdAt
        // while a missing key leaves the constructor's value in place.
        var isCreatedAtSet = false
        reader.beginObject()
        var payload: BlockUserEventResponse? = null
        var isIncoming: Boolean? = null
        var conversationId: String? = null
        var createdAt: ZonedDateTime? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> payload = blockUserEventResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                // A JSON null for incoming is rejected here; the Boolean local only stays null
                // when the key never appears.
                1 -> isIncoming = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isIncoming", "incoming", reader)
                2 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                    "conversation_id",
                    reader)
                3 -> {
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
        // Both constructor arguments are required. Because the incoming check runs inside let, a
        // body missing both keys reports payload, whereas a body with payload but no incoming
        // reports isIncoming.
        val result = payload?.let { WebSocketEvent.BlockUser(it,
            isIncoming ?: throw Util.missingProperty("isIncoming", "incoming", reader)) }
            ?: throw Util.missingProperty("payload", "payload", reader)
        // Keeps the existing conversationId when the key was absent, since it is set after
        // construction and not passed in.
        result.conversationId = conversationId ?: result.conversationId
        if (isCreatedAtSet) {
            result.createdAt = createdAt
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.BlockUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        blockUserEventResponseAdapter.toJson(writer, value_.payload)
        writer.name("incoming")
        // The flag is written under its JSON name incoming, matching what fromJson expects to read
        // back.
        booleanAdapter.toJson(writer, value_.isIncoming)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(46).run {
            append("GeneratedJsonAdapter(")
            append("WebSocketEvent.BlockUser")
            append(')')
            toString()
        }
    }
}
