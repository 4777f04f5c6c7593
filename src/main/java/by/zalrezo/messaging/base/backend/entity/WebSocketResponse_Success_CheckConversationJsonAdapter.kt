/*
 * Converts a WebSocketResponse.Success.CheckConversation to and from a JSON object that needs a
 * "response" key, read as a ConversationId, and may have a "request_id" string. fromJson routes
 * each key through the options table to an adapter fetched once from Moshi. It then builds the
 * result and lays the request id over it, and toJson writes both keys back.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_CheckConversationJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketResponse.Success.CheckConversation>() {
    /**
     * Position sets what selectName returns: "response" is 0 and "request_id" is 1. Any other key
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    private val responseAdapter: JsonAdapter<ConversationId> =
            moshi.adapter(ConversationId::class.java, emptySet(), "response")

    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.CheckConversation {
        var response: ConversationId? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Keys may arrive in any order, and a repeated key replaces the earlier value.
                    response = responseAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                }

                1 -> {
                    requestId = requestIdAdapter.fromJson(reader)
                    if (requestId == null) {
                        // Only an explicit JSON null fails here; an absent key just leaves
                        // requestId null.
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    // An unknown key is skipped together with its whole value, nested parts
                    // included, so extra fields don't break the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is checked after endObject because "response" may be the last key.
        if (response == null) {
            throw Util.missingProperty("response", "response", reader)
        }
        return WebSocketResponse.Success.CheckConversation(response).apply {
            // If "request_id" is absent, the value the constructor set is kept.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.Success.CheckConversation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value.response)
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String {
        // 65 is the exact result length: 21 for "GeneratedJsonAdapter(", 43 for the type name and
        // 1 for ')'.
        return buildString(65) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.CheckConversation").append(')')
        }
    }
}
