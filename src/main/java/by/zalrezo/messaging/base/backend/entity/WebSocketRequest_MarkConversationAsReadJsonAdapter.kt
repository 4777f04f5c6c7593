/*
 * Serializes WebSocketRequest.MarkConversationAsRead as a JSON object with "payload" and
 * "request_id", and parses it back. The payload value is delegated to an adapter for
 * MarkConversationAsReadPayload, and request_id to a String adapter; both are obtained from Moshi
 * when this adapter is built. Unknown keys are skipped, and explicit nulls or a missing payload
 * abort decoding with an exception.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketRequest_MarkConversationAsReadJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketRequest.MarkConversationAsRead>() {

    /**
     * Index 0 from selectName means "payload" and index 1 means "request_id"; any other key yields
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val markConversationAsReadPayloadAdapter:
            JsonAdapter<MarkConversationAsReadPayload> =
                    moshi.adapter(MarkConversationAsReadPayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    /**
     * The capacity 61 is 21 prefix characters plus 39 for
     * "WebSocketRequest.MarkConversationAsRead" plus 1.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.MarkConversationAsRead").append(')')
    }

    override fun fromJson(reader: JsonReader): WebSocketRequest.MarkConversationAsRead {
        var payload: MarkConversationAsReadPayload? = null
        var requestId: String? = null
        // beginObject throws if the next token is not a JSON object, so arrays or primitives are
        // rejected up front.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = markConversationAsReadPayloadAdapter.fromJson(reader) ?: throw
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
        return WebSocketRequest.MarkConversationAsRead(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        ).apply {
            // The constructor takes only payload, so requestId is patched in afterwards and keeps
            // its initial value when the key is absent.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.MarkConversationAsRead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has exactly two keys, payload first, then request_id.
        writer.beginObject()
        writer.name("payload")
        markConversationAsReadPayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
