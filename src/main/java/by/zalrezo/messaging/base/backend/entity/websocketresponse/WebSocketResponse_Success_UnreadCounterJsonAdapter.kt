/*
 * Converts a WebSocketResponse.Success.UnreadCounter reply, carrying an UnreadCounterResponse
 * payload and a request id, between a JSON object and Kotlin with Moshi. The constructor takes the
 * two nested adapters from Moshi, and both fromJson and toJson reuse them. Reading accepts
 * "response" and "request_id" in any order, skips other keys, and needs "response" to be present
 * and non-null. Writing emits both keys, response first.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketResponse_Success_UnreadCounterJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Success.UnreadCounter>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    @JvmField
    public val responseAdapter: JsonAdapter<UnreadCounterResponse> =
        moshi.adapter(UnreadCounterResponse::class.java, emptySet(), "response")

    @JvmField
    public val requestIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): WebSocketResponse.Success.UnreadCounter {
        reader.beginObject()
        var response: UnreadCounterResponse? = null
        var requestId: String? = null
        // The loop ends at the closing brace; an empty object leaves response null and fails
        // below.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> response =
                    responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "response", "response", reader
                    )
                1 -> requestId =
                    requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestId",
                        "request_id",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until all keys are read, because the payload is a constructor
        // argument and may come after request_id.
        return WebSocketResponse.Success.UnreadCounter(
            response = response ?: throw Util.missingProperty("response", "response", reader)
        ).apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.UnreadCounter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        // The payload is written with the same adapter that reads it, under the key "response".
        responseAdapter.toJson(writer, value_.response)
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 61 = 21 + 39 + 1 characters, the exact label length.
     */
    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.UnreadCounter")
        append(')')
    }
}
