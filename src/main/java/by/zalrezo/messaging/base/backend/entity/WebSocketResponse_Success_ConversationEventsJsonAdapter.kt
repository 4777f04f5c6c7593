/*
 * Maps WebSocketResponse.Success.ConversationEvents to a JSON object whose required "response" key
 * holds a ConversationEvents and whose optional "request_id" holds a string. fromJson takes keys
 * in any order, passes each value to the nested adapter chosen for it and rejects a missing
 * response. It then builds the object and puts the parsed id over the default. toJson always
 * writes "response" first and "request_id" second.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_ConversationEventsJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketResponse.Success.ConversationEvents>() {
    /**
     * selectName returns the index in this list, 0 or 1, or -1 for a name that isn't listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    private val responseAdapter: JsonAdapter<ConversationEvents> =
            moshi.adapter(ConversationEvents::class.java, emptySet(), "response")

    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.ConversationEvents {
        var response: ConversationEvents? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "response" appears twice, the second value wins.
                    response = responseAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                }

                1 -> {
                    requestId = requestIdAdapter.fromJson(reader)
                    if (requestId == null) {
                        // A present but null "request_id" is an error, while a missing one is
                        // allowed.
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    // Both calls are needed, because the name and then its value must be consumed
                    // before the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the object closes, since the key may come late.
        if (response == null) {
            throw Util.missingProperty("response", "response", reader)
        }
        return WebSocketResponse.Success.ConversationEvents(response).apply {
            // Without "request_id" in the JSON, the default requestId from the constructor stays.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.Success.ConversationEvents?) {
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
        // 66 is exactly 21 + 44 + 1: the prefix, the type name and the closing ')'.
        return buildString(66) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.ConversationEvents").append(')')
        }
    }
}
