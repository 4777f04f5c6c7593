/*
 * Reads and writes WebSocketRequest.BlockUser as a JSON object with "payload" and "request_id"
 * keys. fromJson walks the object once, matching keys against a fixed options table and handing
 * the payload value to Moshi's BlockUserPayload adapter. It then builds the request and swaps in
 * the parsed id if one was present. toJson emits payload first and request_id second.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class WebSocketRequest_BlockUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketRequest.BlockUser>() {
    /**
     * Key order defines the indices selectName returns: 0 for payload and 1 for request_id,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val blockUserPayloadAdapter: JsonAdapter<BlockUserPayload> =
        moshi.adapter(BlockUserPayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketRequest.BlockUser {
        var payload: BlockUserPayload? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra fields do not fail
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    payload = blockUserPayloadAdapter.fromJson(reader)
                    // An explicit JSON null for payload throws at once rather than being treated
                    // as absent.
                    if (payload == null) {
                        throw Util.unexpectedNull(
                            "payload", "payload", reader
                        )
                    }
                }

                1 -> {
                    requestId = stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull(
                            "requestId", "request_id", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Payload is required, while request_id is optional.
        if (payload == null) {
            throw Util.missingProperty("payload", "payload", reader)
        }

        return WebSocketRequest.BlockUser(
            payload = payload,
        ).also {
            // Without a request_id in the JSON, the instance keeps the random UUID it got at
            // construction.
            it.requestId = requestId ?: it.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.BlockUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        blockUserPayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "WebSocketRequest.BlockUser" + ")"
}
