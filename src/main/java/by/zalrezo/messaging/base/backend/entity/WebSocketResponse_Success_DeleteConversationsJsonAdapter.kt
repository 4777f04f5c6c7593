/*
 * Reads and writes WebSocketResponse.Success.DeleteConversations, whose JSON form holds only an
 * optional "request_id" string. fromJson scans the keys and keeps the last request id it sees. It
 * builds the object with its no-argument constructor, so an empty object {} is accepted.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_DeleteConversationsJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketResponse.Success.DeleteConversations>() {
    /**
     * With one name, selectName yields 0 for "request_id" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id")

    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.DeleteConversations {
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestId = requestIdAdapter.fromJson(reader)
                    if (requestId == null) {
                        // A JSON null is refused, but leaving the key out is fine.
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    // Other keys are dropped with their values, which may be nested objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketResponse.Success.DeleteConversations().apply {
            // If no id was read, the constructor's value stays in place.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.Success.DeleteConversations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String {
        // 67 = 21 for "GeneratedJsonAdapter(" + 45 for the type name + 1 for ')', the exact
        // length.
        return buildString(67) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.DeleteConversations").append(')')
        }
    }
}
