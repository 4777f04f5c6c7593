/*
 * Handles WebSocketResponse.Success.BlockUser, a success reply with no body, as a JSON object that
 * carries only request_id. Reading loops over the keys in any order, keeps request_id and skips
 * everything else. Writing emits request_id even when it is still the random default from the base
 * class.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_BlockUserJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketResponse.Success.BlockUser>() {

    val options: JsonReader.Options = JsonReader.Options.of("request_id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.BlockUser {
        reader.beginObject()
        var _requestId: String? = null
        while (reader.hasNext()) {
            // options holds a single name, so selectName yields 0 for request_id or -1 for any
            // other key. No other index can occur.
            when (reader.selectName(options)) {
                0 -> _requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is created with no arguments, and only requestId is copied in afterwards, if
        // it was read.
        val _result = WebSocketResponse.Success.BlockUser()
        _requestId?.let {
            _result.requestId  = it
        }
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.BlockUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.BlockUser").append(')')
        }
}
