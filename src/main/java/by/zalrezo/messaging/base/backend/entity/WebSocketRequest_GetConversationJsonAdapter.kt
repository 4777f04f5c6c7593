/*
 * Reads and writes WebSocketRequest.GetConversation as a JSON object with two keys, "payload" and
 * "request_id". Both nested values go through adapters that are fetched once from Moshi in the
 * constructor and reused on every call. Decoding tolerates extra keys, requires payload and treats
 * request_id as optional. Encoding always emits both keys.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketRequest_GetConversationJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketRequest.GetConversation>() {
    /**
     * selectName maps "payload" to 0, "request_id" to 1 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val getConversationPayloadAdapter: JsonAdapter<GetConversationPayload> =
        moshi.adapter(GetConversationPayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    /**
     * The capacity 54 is 21 prefix characters plus 32 for "WebSocketRequest.GetConversation" plus
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.GetConversation") .append(')')
    }

    override fun fromJson(reader: JsonReader): WebSocketRequest.GetConversation {
        var payload: GetConversationPayload? = null
        var requestId: String? = null
        reader.beginObject()
        // The loop accepts keys in any order and stops at the closing brace; unknown keys have
        // both name and value skipped so that the next key lines up.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = getConversationPayloadAdapter.fromJson(reader) ?: throw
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
        return WebSocketRequest.GetConversation(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        ).apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.GetConversation?) {
        // A null value is rejected outright; callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        getConversationPayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
