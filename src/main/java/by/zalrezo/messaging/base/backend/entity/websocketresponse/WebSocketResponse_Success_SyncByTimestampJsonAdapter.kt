/*
 * Maps a WebSocketResponse.Success.SyncByTimestamp reply, whose payload is a
 * ConversationsResponse, to and from JSON with Moshi. The constructor obtains the payload and
 * String adapters from the given Moshi. fromJson gathers "response" and "request_id" from the
 * object in any order, ignoring other keys, and then constructs the reply, while toJson emits the
 * two keys in a fixed order. Parsing fails on a null value for either key or on a missing
 * "response".
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketResponse_Success_SyncByTimestampJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Success.SyncByTimestamp>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    @JvmField
    public val responseAdapter: JsonAdapter<ConversationsResponse> =
        moshi.adapter(ConversationsResponse::class.java, emptySet(), "response")

    @JvmField
    public val requestIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): WebSocketResponse.Success.SyncByTimestamp {
        reader.beginObject()
        var response: ConversationsResponse? = null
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
        // endObject consumes the closing brace so the reader is left just after this object for
        // whoever called fromJson.
        reader.endObject()
        return WebSocketResponse.Success.SyncByTimestamp(
                response = response ?: throw Util.missingProperty("response", "response", reader)
            ).apply {
            // The parsed id replaces the reply's own requestId only when the key was present.
            this.requestId = requestId ?: this.requestId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.SyncByTimestamp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, response first and request_id second, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 63 = 21 for "GeneratedJsonAdapter(" + 41 for the type name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.SyncByTimestamp")
        append(')')
    }
}
