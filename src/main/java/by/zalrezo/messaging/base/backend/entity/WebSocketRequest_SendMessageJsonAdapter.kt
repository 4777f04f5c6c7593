/*
 * Encodes and decodes WebSocketRequest.SendMessage as a JSON object of "payload" and "request_id".
 * The payload type is imported from the websocketrequest subpackage, and its adapter and the
 * String adapter are fetched from Moshi once per adapter instance. fromJson accepts the keys in
 * any order and skips unknown keys, and it fails on nulls or a missing payload. toJson writes
 * payload and then request_id.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.messaging.base.backend.entity.websocketrequest.SendMessagePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketRequest_SendMessageJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketRequest.SendMessage>() {
    /**
     * selectName returns 0 for "payload", 1 for "request_id" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val sendMessagePayloadAdapter: JsonAdapter<SendMessagePayload> =
            moshi.adapter(SendMessagePayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    /**
     * The capacity 50 is 21 prefix characters, 28 for "WebSocketRequest.SendMessage" and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.SendMessage") .append(')')
    }

    override fun fromJson(reader: JsonReader): WebSocketRequest.SendMessage {
        var payload: SendMessagePayload? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The payload object is parsed fully by its own adapter; a literal null throws
                // with both the Kotlin and JSON names in the message.
                0 -> payload = sendMessagePayloadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload", reader)
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "request_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens only after the whole object is read, so payload is checked once,
        // and a missing key raises a missing-property error.
        return WebSocketRequest.SendMessage(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        ).apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.SendMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // The payload is written by the nested adapter between the name and the request_id key, so
        // its structure appears inline.
        sendMessagePayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
