/*
 * Converts WebSocketResponse.Success.GetConversation to and from a JSON object with a required
 * "response" key, read as a ConversationItem, and an optional "request_id" string. fromJson
 * matches each key against the options table and passes its value to the right adapter from Moshi,
 * skipping unknown keys. After the object closes it checks the response and builds the result.
 * toJson writes both keys in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_GetConversationJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketResponse.Success.GetConversation>() {
    /**
     * The list order defines the indexes matched below: "response" is 0, "request_id" is 1 and an
     * unknown key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    private val responseAdapter: JsonAdapter<ConversationItem> =
            moshi.adapter(ConversationItem::class.java, emptySet(), "response")

    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.GetConversation {
        var response: ConversationItem? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Keys can come in any order, and a repeat of this one replaces the earlier
                    // value.
                    response = responseAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                }

                1 -> {
                    requestId = requestIdAdapter.fromJson(reader)
                    if (requestId == null) {
                        // An explicit null is rejected here, but a missing key passes and is
                        // handled at the end.
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    // The value is skipped along with its name, even when it is a nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check sits after endObject because "response" can be the final key.
        if (response == null) {
            throw Util.missingProperty("response", "response", reader)
        }
        return WebSocketResponse.Success.GetConversation(response).apply {
            // When "request_id" was absent, requestId keeps the value the constructor set.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.Success.GetConversation?) {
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
        // 63 is the exact length: 21 for the prefix, 41 for the type name and 1 for ')'.
        return buildString(63) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.GetConversation").append(')')
        }
    }
}
