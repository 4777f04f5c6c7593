/*
 * Maps WebSocketRequest.GetPresence to and from a JSON object holding "payload" and "request_id".
 * fromJson collects both values into locals while scanning the object, then constructs the request
 * from payload and afterwards copies in requestId if it was present. toJson mirrors this by
 * writing payload and then request_id through the same nested adapters.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketRequest_GetPresenceJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.GetPresence>() {
    /**
     * The indexes 0 and 1 from selectName follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val getPresencePayloadAdapter: JsonAdapter<GetPresencePayload> =
            moshi.adapter(GetPresencePayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    /**
     * The capacity 50 equals 21 prefix characters, 28 for "WebSocketRequest.GetPresence" and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.GetPresence") .append(')')
    }

    override fun fromJson(reader: JsonReader): WebSocketRequest.GetPresence {
        var payload: GetPresencePayload? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null payload throws here, which is distinct from the missing-key
                // error raised after the loop.
                0 -> payload = getPresencePayloadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload", reader)
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "request_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketRequest.GetPresence(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        ).apply {
            // requestId is assigned after construction, so an absent key leaves the constructor's
            // value in place.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.GetPresence?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order, payload before request_id, whatever order they were
        // read in.
        writer.name("payload")
        getPresencePayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
