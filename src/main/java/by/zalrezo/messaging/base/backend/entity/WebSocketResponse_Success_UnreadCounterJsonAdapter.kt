/*
 * Converts an UnreadCounter success message to and from a JSON object with "response" and
 * "request_id" keys. The "response" key holds an unread count payload parsed by a delegate
 * adapter, and "request_id" holds a string. fromJson collects both values in any order and skips
 * unknown names. It then requires the payload, builds the message and applies the id afterward.
 * toJson writes the payload first and the id second.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.messaging.base.backend.entity.UnreadCount as UnreadCounter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_UnreadCounterJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketResponse.Success.UnreadCounter>() {
    val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    /**
     * Parses the payload under the "response" key, using the aliased UnreadCount type.
     */
    val unreadCounterAdapter: JsonAdapter<UnreadCounter?> = moshi.adapter(UnreadCounter::class.java, emptySet(),
            "response")

    val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.UnreadCounter? {
        var response: UnreadCounter? = null
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here right away; a missing key fails only when the message
                    // is built after the loop.
                    response = unreadCounterAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("response",
                            "response", reader)
                }
                1 -> {
                    requestId = requestIdAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
                            "request_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The payload is a constructor argument and has no default, so its absence raises a
        // missing-property error that names both the property and the JSON key.
        return WebSocketResponse.Success.UnreadCounter(
                response = response ?: throw Util.missingProperty("response", "response", reader)
        ).apply {
            // Keeps the object's own requestId when no "request_id" key was read.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.UnreadCounter?) {
        // Null input is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        unreadCounterAdapter.toJson(writer, value_.response)
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 61 = 21 for "GeneratedJsonAdapter(" + 39 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.UnreadCounter")
                .append(')')
    }
}
