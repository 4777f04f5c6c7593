/*
 * Turns a Presence success message into a JSON object and back. The "response" key carries the
 * presence data and the "request_id" key carries the request id. Reading fills local variables key
 * by key, builds the message from the presence value, then sets the id on the built object.
 * Writing emits both keys in a fixed order. The options table and the when branches in fromJson
 * rely on the same key order, with index 0 for "response" and index 1 for "request_id".
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_PresenceJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketResponse.Success.Presence>() {
    /**
     * Order matters: selectName returns the position of the matched name in this list, or -1 for
     * any other name.
     */
    val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    val presenceAdapter: JsonAdapter<PresenceInfo?> = moshi.adapter(PresenceInfo::class.java, emptySet(), "presence")

    val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")
    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.Presence? {
        var presence: PresenceInfo? = null
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; if a key appears twice, the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while a "response" key that is
                    // absent only fails after the loop, in the constructor call below.
                    presence = presenceAdapter?.fromJson(reader)
                            ?: throw Util.unexpectedNull("presence", "response", reader)
                }
                1 -> {
                    requestId = requestIdAdapter?.fromJson(reader)
                            ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketResponse.Success.Presence(
                presence = presence ?: throw Util.missingProperty("presence", "response", reader)
        ).apply {
            // request_id is optional: when it is absent, the value the object already had after
            // construction is kept.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.Presence?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        presenceAdapter.toJson(writer, value_.presence)
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * Capacity 56 is the exact text length: 21 for "GeneratedJsonAdapter(", 34 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.Presence").append(')')
    }
}
