/*
 * Reads and writes a WebSocketEvent.MarkMessageRejected, whose payload is a
 * MarkMessageAsRejectedEventResponse, as a JSON object with the keys payload, conversation_id and
 * created_at. The three delegate adapters are fetched from Moshi once and shared by every call.
 * Parsing requires payload and rejects an explicit null for payload or conversation_id. Absent
 * optional keys stay at the values the event's constructor gave them. Serialising always emits all
 * three keys.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class WebSocketEvent_MarkMessageRejectedJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketEvent.MarkMessageRejected>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "conversation_id", "created_at")
    private val markMessageAsRejectedEventResponseAdapter: JsonAdapter<MarkMessageAsRejectedEventResponse> =
        moshi.adapter(MarkMessageAsRejectedEventResponse::class.java, emptySet(), "payload")
    /**
     * The last argument only names the property in Moshi's error messages. The JSON key comes from
     * options, not from this name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(), "createdAt"
        )

    override fun fromJson(reader: JsonReader): WebSocketEvent.MarkMessageRejected {
        reader.beginObject()

        var payload: MarkMessageAsRejectedEventResponse? = null
        var conversationId: String? = null
        var createdAt: ZonedDateTime? = null
        var shouldReadCreatedAt: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key is simply read again, so its last occurrence wins.
                    payload = markMessageAsRejectedEventResponseAdapter.fromJson(reader)
                    payload
                        ?: throw Util.unexpectedNull(
                            "payload",
                            "payload",
                            reader
                        )
                }
                1 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    // An explicit null here throws at once. A missing conversation_id is allowed
                    // and keeps the constructor's value.
                    conversationId
                        ?: throw Util.unexpectedNull(
                            "conversationId",
                            "conversation_id",
                            reader
                        )
                }
                2 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    shouldReadCreatedAt = true
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object when control
        // returns to the caller.
        reader.endObject()

        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        val result = WebSocketEvent.MarkMessageRejected(payload = payload)
        result.conversationId = conversationId ?: result.conversationId
        if (shouldReadCreatedAt) {
            result.createdAt = createdAt
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.MarkMessageRejected?) {
        // Null is refused here. Writing a nullable event needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        markMessageAsRejectedEventResponseAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 56 matches the result: 21 prefix characters, 34 for the type name and
        // the closing parenthesis.
        return StringBuilder(56).append("GeneratedJsonAdapter(").append("WebSocketEvent.MarkMessageRejected")
            .append(')').toString()
    }
}
