/*
 * Maps WebSocketResponse.Success.MarkMessageAsRead to and from a JSON object with a required
 * "response", read as a MarkMessageAsRead, and an optional "request_id" string. fromJson reads
 * keys in any order through the options table and uses one nested adapter per key. It throws if
 * the response is missing, then builds the object and overlays the id. toJson writes the two keys
 * in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_MarkMessageAsReadJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketResponse.Success.MarkMessageAsRead>() {
    /**
     * Each name's position is the index selectName returns: "response" is 0 and "request_id" is 1,
     * with -1 for others.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    private val responseAdapter: JsonAdapter<MarkMessageAsRead> =
            moshi.adapter(MarkMessageAsRead::class.java, emptySet(), "response")

    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.MarkMessageAsRead {
        var response: MarkMessageAsRead? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "response" key overwrites the earlier value.
                    response = responseAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                }

                1 -> {
                    requestId = requestIdAdapter.fromJson(reader)
                    if (requestId == null) {
                        // An explicit null fails here, but an absent key only leaves the local
                        // null.
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their full values, so new server fields don't
                    // stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, once every key has been seen.
        if (response == null) {
            throw Util.missingProperty("response", "response", reader)
        }
        return WebSocketResponse.Success.MarkMessageAsRead(response).apply {
            // If no id was parsed, the elvis keeps the constructor's default.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.Success.MarkMessageAsRead?) {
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
        // 65 is the exact length: 21 for the prefix, 43 for the type name and 1 for ')'.
        return buildString(65) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.MarkMessageAsRead").append(')')
        }
    }
}
