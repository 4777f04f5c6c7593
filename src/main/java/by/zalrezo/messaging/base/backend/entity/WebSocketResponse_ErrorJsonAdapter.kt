/*
 * Converts WebSocketResponse.Error to and from JSON. Its WebSocketError is stored in the property
 * error but travels under the JSON key response, next to request_id. The error body is delegated
 * to Moshi's adapter for WebSocketError, and the ID to a String adapter. Reading requires response
 * and treats request_id as optional. Writing emits both keys, response first.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_ErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Error>() {

    /**
     * The order sets the selectName indices: 0 for response and 1 for request_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    private val webSocketErrorAdapter: JsonAdapter<WebSocketError> = moshi.adapter(
        WebSocketError::class.java, setOf(), "error"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Error {
        reader.beginObject()
        var _error: WebSocketError? = null
        var _requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For this field the property name and JSON key differ, so the message names both,
                // error and response, to point at either side.
                0 -> _error = webSocketErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "error", "response", reader
                )
                1 -> _requestId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // Without a response key the whole parse fails, because an Error cannot be built without a
        // WebSocketError.
        val _result = WebSocketResponse.Error(_error ?: throw Util.missingProperty("error", "response", reader))
        // When request_id is absent, requestId stays at the random UUID the base class assigned at
        // construction.
        _requestId?.let {
            _result.requestId = it
        }
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        webSocketErrorAdapter.toJson(writer, value_.error)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact result length: 21 + 23 + 1.
     */
    override fun toString(): String = buildString(
        45
    ) {
        append("GeneratedJsonAdapter(").append(
            "WebSocketResponse.Error"
        ).append(')')
    }
}
