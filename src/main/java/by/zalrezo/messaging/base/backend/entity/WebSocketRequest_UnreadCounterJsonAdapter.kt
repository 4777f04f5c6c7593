/*
 * Converts WebSocketRequest.UnreadCounter, which has no fields of its own, to and from a JSON
 * object whose only known key is request_id. Reading skips every other key and builds the object
 * with its no-argument constructor. Writing emits request_id alone.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketRequest_UnreadCounterJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketRequest.UnreadCounter>() {

    private val options: JsonReader.Options = JsonReader.Options.of("request_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketRequest.UnreadCounter {
        reader.beginObject()
        var _requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A request_id key with an explicit JSON null is an error. A missing key is
                // tolerated and leaves the constructor's value in place.
                0 -> _requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val _result = WebSocketRequest.UnreadCounter()
        _requestId?.let {
            _result.requestId  = it
        }
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.UnreadCounter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("WebSocketRequest.UnreadCounter").append(')')
        }
}
