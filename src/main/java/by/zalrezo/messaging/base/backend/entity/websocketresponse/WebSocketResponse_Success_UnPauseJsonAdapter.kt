/*
 * Converts a WebSocketResponse.Success.UnPause reply, which carries only a request id, to and from
 * JSON with Moshi. fromJson reads an optional "request_id" and skips every other key, and toJson
 * writes "request_id" as the only key. Nothing is required, so an empty object parses to a reply
 * built with the no-argument constructor.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketResponse_Success_UnPauseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Success.UnPause>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("request_id")

    @JvmField
    public val requestIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): WebSocketResponse.Success.UnPause {
        reader.beginObject()
        var requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for request_id throws unexpectedNull, unlike an absent key.
                0 -> requestId =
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
    // The reply is built with no arguments, and requestId is overwritten only if the key was read.
    return WebSocketResponse.Success.UnPause().apply {
        this.requestId = requestId ?: this.requestId
    }
    }

    public override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.UnPause?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 55 = 21 + 33 + 1, the exact label length.
     */
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.UnPause")
        append(')')
    }
}
