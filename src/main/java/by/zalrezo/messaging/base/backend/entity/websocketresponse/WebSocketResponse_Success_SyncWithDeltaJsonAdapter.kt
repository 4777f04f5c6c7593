/*
 * Converts a WebSocketResponse.Success.SyncWithDelta reply, carrying a SyncWithDeltaResponse
 * payload and a request id, between JSON and Kotlin through Moshi. Adapters for the payload and
 * the id are taken from the Moshi instance at construction and held in public fields. fromJson
 * fills local variables key by key and builds the reply after the object closes. toJson writes the
 * same two keys back, so unknown keys met while reading are not written out again.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketResponse_Success_SyncWithDeltaJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Success.SyncWithDelta>() {
    /**
     * The indexes of these names drive the when branches below: 0 for "response", 1 for
     * "request_id", and -1 for anything else.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    @JvmField
    public val responseAdapter: JsonAdapter<SyncWithDeltaResponse> =
        moshi.adapter(SyncWithDeltaResponse::class.java, emptySet(), "response")

    @JvmField
    public val requestIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): WebSocketResponse.Success.SyncWithDelta {
        reader.beginObject()
        var response: SyncWithDeltaResponse? = null
        var requestId: String? = null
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
        return WebSocketResponse.Success.SyncWithDelta(
            response = response ?: throw Util.missingProperty("response", "response", reader)
        ).apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.SyncWithDelta?) {
        // A null reply is rejected; wrapping this adapter with nullSafe() handles null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 61 characters = 21 + 39 + 1, the exact label length.
     */
    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.SyncWithDelta")
        append(')')
    }
}
