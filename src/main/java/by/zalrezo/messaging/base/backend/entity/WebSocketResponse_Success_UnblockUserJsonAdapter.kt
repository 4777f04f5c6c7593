/*
 * Reads and writes an UnblockUser success message, which carries only a request id, as a JSON
 * object with a single "request_id" key. Parsing ignores every other key, creates the message with
 * no arguments and then copies the parsed id into it. Writing emits an object that holds just that
 * key.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_UnblockUserJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketResponse.Success.UnblockUser>() {

    /**
     * With a single entry, index 0 means "request_id"; a "response" key or any other name gives -1
     * and is skipped.
     */
    val options: JsonReader.Options = JsonReader.Options.of("request_id")

    val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.UnblockUser? {
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null id is rejected, but an absent key is allowed and leaves the
                    // default in place.
                    requestId = requestIdAdapter?.fromJson(reader)
                            ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required here, so even an empty JSON object yields a message.
        return WebSocketResponse.Success.UnblockUser().apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.UnblockUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 59 = 21 for "GeneratedJsonAdapter(" + 37 for "WebSocketResponse.Success.UnblockUser" + 1 for
     * ")".
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.UnblockUser")
                .append(')')
    }
}
