/*
 * Converts WebSocketRequest.UnblockUser to and from a JSON object that holds a BlockUserPayload
 * under payload and a string under request_id. Each of those two values is read and written by an
 * adapter taken from Moshi at construction. Reading accepts the keys in any order and skips
 * unknown ones. It requires payload, while request_id is optional. Writing always emits both keys,
 * payload first.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketRequest_UnblockUserJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketRequest.UnblockUser>() {

    /**
     * The order fixes the indices that selectName returns: 0 for payload, 1 for request_id and -1
     * for any other key, which the when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val blockUserPayloadAdapter: JsonAdapter<BlockUserPayload> = moshi.adapter(BlockUserPayload::class.java, setOf(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketRequest.UnblockUser {
        reader.beginObject()
        var _payload: BlockUserPayload? = null
        var _requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _payload = blockUserPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                1 -> _requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If payload never appeared, parsing fails here with an error naming both the property and
        // the JSON key. An explicit null was already rejected inside the loop.
        val _result = WebSocketRequest.UnblockUser(_payload ?: throw Util.missingProperty("payload", "payload", reader))
        // requestId is not a constructor parameter, so it is assigned after construction and only
        // if the key was present. Otherwise it keeps whatever the constructor set.
        _requestId?.let {
            _result.requestId  = it
        }
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.UnblockUser?) {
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
        buildString(50) {
            append("GeneratedJsonAdapter(").append("WebSocketRequest.UnblockUser").append(')')
        }
}
