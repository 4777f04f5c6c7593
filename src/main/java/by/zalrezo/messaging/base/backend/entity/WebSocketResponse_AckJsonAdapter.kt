/*
 * Maps WebSocketResponse.Ack to and from a JSON object that holds only request_id. Reading builds
 * the Ack first and copies request_id onto it if present; otherwise the Ack keeps the random UUID
 * assigned by the base class. Writing emits the ID unconditionally.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_AckJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketResponse.Ack>() {

    private val options: JsonReader.Options = JsonReader.Options.of("request_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Ack {
        reader.beginObject()
        var _requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a null value fails the parse, unlike a missing key, which is
                // accepted.
                0 -> _requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val _result = WebSocketResponse.Ack()
        _requestId?.let {
            _result.requestId  = it
        }
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Ack?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        // requestId is a non-null String, so this always writes a string value, including the
        // random default for an Ack decoded without request_id.
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Ack").append(')')
        }
}
