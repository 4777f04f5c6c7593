/*
 * Serializes WebSocketRequest.CreateConversation to a JSON object and parses it back. Parsing
 * loops over the keys and dispatches by index from the options table. The payload goes through
 * Moshi's CreateConversationPayload adapter, the id through its String adapter, and other keys are
 * discarded. After the loop the payload must be set, while the id is optional and replaces the
 * default UUID only when given. Writing always emits both keys, payload first and request_id
 * second.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class WebSocketRequest_CreateConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketRequest.CreateConversation>() {
    /**
     * The list order is the contract with the when below: index 0 is payload and index 1 is
     * request_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val createConversationPayloadAdapter: JsonAdapter<CreateConversationPayload> =
        moshi.adapter(CreateConversationPayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketRequest.CreateConversation {
        var payload: CreateConversationPayload? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Reading consumes the whole payload value, leaving the reader at the next
                    // key.
                    payload = createConversationPayloadAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull(
                            "payload", "payload", reader
                        )
                    }
                }

                1 -> {
                    requestId = stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull(
                            "requestId", "request_id", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // A missing payload is an error, unlike a missing request_id.
        if (payload == null) {
            throw Util.missingProperty("payload", "payload", reader)
        }

        return WebSocketRequest.CreateConversation(
            payload = payload,
        ).also {
            // Example: JSON with only a payload yields an object whose requestId is a freshly
            // generated UUID.
            it.requestId = requestId ?: it.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.CreateConversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        createConversationPayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 57 is the exact length of "GeneratedJsonAdapter(WebSocketRequest.CreateConversation)".
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.CreateConversation")
            .append(')')
    }
}
