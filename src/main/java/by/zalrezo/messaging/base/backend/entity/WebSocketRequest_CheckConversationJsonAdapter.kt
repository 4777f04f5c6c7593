/*
 * Converts WebSocketRequest.CheckConversation to and from JSON, reading keys in any order and
 * writing "payload" then "request_id". The payload value is delegated to Moshi's
 * CheckConversationPayload adapter and the id to its String adapter. A missing payload is an
 * error, while a missing id leaves the constructor's UUID in place.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class WebSocketRequest_CheckConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketRequest.CheckConversation>() {
    /**
     * selectName maps "payload" to 0 and "request_id" to 1 by position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val checkConversationPayloadAdapter: JsonAdapter<CheckConversationPayload> =
        moshi.adapter(CheckConversationPayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketRequest.CheckConversation {
        var payload: CheckConversationPayload? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched on each iteration, so a duplicated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payload = checkConversationPayloadAdapter.fromJson(reader)
                    // {"payload": null} fails here with an unexpected-null error, which is
                    // distinct from the missing-property error thrown after the loop.
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
                1 -> {
                    requestId = stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (payload == null) {
            throw Util.missingProperty("payload", "payload", reader)
        }
        return WebSocketRequest.CheckConversation(
            payload = payload
        ).also {
            // For example, {"payload":{...},"request_id":"r1"} yields requestId "r1"; without that
            // key the random id stays.
            it.requestId = requestId ?: it.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.CheckConversation?) {
        // Null values are refused; callers that need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        checkConversationPayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * Capacity 56 equals the result length: 21 for "GeneratedJsonAdapter(", 34 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.CheckConversation").append(')')
    }
}
