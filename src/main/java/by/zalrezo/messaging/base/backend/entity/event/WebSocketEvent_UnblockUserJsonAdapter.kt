/*
 * Reads and writes a WebSocketEvent.UnblockUser as JSON with four keys: payload, incoming,
 * conversation_id and created_at. Both payload and the boolean incoming must be present, because
 * both feed the constructor. conversation_id and created_at are optional and are set on the built
 * event afterwards. The delegate adapters come from Moshi once, at construction, and are reused
 * for every read and write.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class WebSocketEvent_UnblockUserJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketEvent.UnblockUser>() {
    /**
     * The extra key shifts the indices: 0 for payload, 1 for incoming, 2 for conversation_id and 3
     * for created_at.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("payload", "incoming", "conversation_id", "created_at")
    private val blockUserEventResponseAdapter: JsonAdapter<BlockUserEventResponse> =
        moshi.adapter(BlockUserEventResponse::class.java, emptySet(), "payload")
    /**
     * This adapter is requested for the primitive boolean type. The JSON key incoming maps to the
     * Kotlin property isIncoming.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isIncoming")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): WebSocketEvent.UnblockUser {
        reader.beginObject()

        var payload: BlockUserEventResponse? = null
        // Boxed and nullable, so that after the loop "never seen" can be told apart from false.
        var incoming: Boolean? = null
        var conversationId: String? = null
        var shouldReadCreatedAt: Boolean = false
        var createdAt: ZonedDateTime? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payload = blockUserEventResponseAdapter.fromJson(reader)
                    payload
                        ?: throw Util.unexpectedNull(
                            "payload",
                            "payload", reader
                        )
                }
                1 -> {
                    incoming = booleanAdapter.fromJson(reader)
                    // The error message names both the property isIncoming and the JSON key
                    // incoming, so a failure can be traced from either side.
                    incoming ?: throw Util.unexpectedNull(
                        "isIncoming", "incoming",
                        reader
                    )
                }
                2 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    conversationId
                        ?: throw Util.unexpectedNull(
                            "conversationId",
                            "conversation_id", reader
                        )
                }
                3 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    shouldReadCreatedAt = true
                }
            }
        }
        reader.endObject()

        payload = payload ?: throw Util.missingProperty(
            "payload", "payload", reader
        )
        // A body with payload but no incoming, such as {"payload":{...}}, fails here with a
        // missing-property error rather than defaulting to false.
        incoming = incoming
            ?: throw Util.missingProperty(
                "isIncoming",
                "incoming", reader
            )
        // Only the required values go through the constructor. The optional ones are assigned
        // after it.
        val result = WebSocketEvent.UnblockUser(payload = payload, isIncoming = incoming)
        result.conversationId = conversationId ?: result.conversationId
        if (shouldReadCreatedAt) {
            result.createdAt = createdAt
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.UnblockUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        blockUserEventResponseAdapter.toJson(writer, value_.payload)
        writer.name("incoming")
        booleanAdapter.toJson(writer, value_.isIncoming)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 = 21 prefix characters + 26 for the type name + 1 for the parenthesis.
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("WebSocketEvent.UnblockUser")
            .append(')').toString()
    }
}
