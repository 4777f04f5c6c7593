/*
 * Handles JSON for WebSocketRequest.ConversationEvents. fromJson scans the object's keys, parses
 * "payload" through Moshi's ConversationEventsPayload adapter and "request_id" through the String
 * adapter, then constructs the request and applies the parsed id. toJson writes the same two keys,
 * payload first.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class WebSocketRequest_ConversationEventsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketRequest.ConversationEvents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val conversationEventsPayloadAdapter: JsonAdapter<ConversationEventsPayload> =
        moshi.adapter(ConversationEventsPayload::class.java, emptySet(), "payload")

    /**
     * Both adapters are obtained once in the constructor and reused for every call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketRequest.ConversationEvents {
        var payload: ConversationEventsPayload? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payload = conversationEventsPayloadAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
                1 -> {
                    // A present request_id must be a string; null is rejected the same way as a
                    // null payload.
                    requestId = stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without a payload key throws a missing-property error.
        if (payload == null) {
            throw Util.missingProperty("payload", "payload", reader)
        }
        return WebSocketRequest.ConversationEvents(
            payload = payload
        ).also {
            // The elvis operator keeps the UUID assigned in WebSocketRequest when the JSON had no
            // request_id.
            it.requestId = requestId ?: it.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.ConversationEvents?) {
        // Passing null throws; wrapping with nullSafe() lets null be written instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        conversationEventsPayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * Capacity 57 fits the text exactly: 21 characters, plus 35 for the class name, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.ConversationEvents")
            .append(')')
    }
}
