/*
 * Reads and writes a WebSocketResponse.Success.UnblockUser reply, whose only field is a request
 * id, as JSON through Moshi. The single String adapter is fetched once at construction. fromJson
 * walks the object, keeping the last "request_id" it sees and skipping unknown pairs, then builds
 * the reply. toJson always writes exactly one key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketResponse_Success_UnblockUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Success.UnblockUser>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("request_id")

    @JvmField
    public val requestIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): WebSocketResponse.Success.UnblockUser {
        reader.beginObject()
        var requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestId =
                    requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestId",
                        "request_id",
                        reader
                    )
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipValue after skipName discards the whole unknown pair, including nested
                // objects or arrays.
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    return WebSocketResponse.Success.UnblockUser().apply {
        // Without a "request_id" key the reply keeps its initial requestId.
        this.requestId = requestId ?: this.requestId
    }
    }

    public override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.UnblockUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 59 = 21 + 37 + 1 characters, the exact label length.
     */
    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.UnblockUser")
        append(')')
    }
}
