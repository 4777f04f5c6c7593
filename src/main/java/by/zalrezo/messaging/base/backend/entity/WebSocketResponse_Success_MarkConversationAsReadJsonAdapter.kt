/*
 * Serializes WebSocketResponse.Success.MarkConversationAsRead to JSON and back, with a required
 * "response" that holds a MarkConversationAsRead and an optional "request_id". fromJson loops over
 * the keys, decodes known ones with nested adapters made once from Moshi and ignores the rest. It
 * fails if "response" never appeared, then builds the object and puts the parsed id in place.
 * toJson writes "response" and then "request_id".
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_MarkConversationAsReadJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketResponse.Success.MarkConversationAsRead>() {
    /**
     * selectName gives the position in this list, 0 or 1, and -1 for a key not in it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    private val responseAdapter: JsonAdapter<MarkConversationAsRead> =
            moshi.adapter(MarkConversationAsRead::class.java, emptySet(), "response")

    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.MarkConversationAsRead {
        var response: MarkConversationAsRead? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key is repeated, the last occurrence wins.
                    response = responseAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                }

                1 -> {
                    requestId = requestIdAdapter.fromJson(reader)
                    if (requestId == null) {
                        // A present null is an error; a missing "request_id" is not.
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    // The name is consumed first and then its value, which leaves the reader on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence can only be judged after every key is read, hence after endObject.
        if (response == null) {
            throw Util.missingProperty("response", "response", reader)
        }
        return WebSocketResponse.Success.MarkConversationAsRead(response).apply {
            // requestId is left at the constructor's value when the JSON gave none.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WebSocketResponse.Success.MarkConversationAsRead?,
    ) {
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
        // 70 = 21 ("GeneratedJsonAdapter(") + 48 (the type name) + 1 (')'), the exact string
        // length.
        return buildString(70) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.MarkConversationAsRead").append(')')
        }
    }
}
