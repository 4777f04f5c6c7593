/*
 * Turns WebSocketRequest.MarkMessageAsRead into a two-key JSON object and back. Parsing scans the
 * object once, routes "payload" to the MarkMessageAsReadPayload adapter and "request_id" to a
 * String adapter, and discards any other member. The request is built from payload only after the
 * object closes. requestId is then set separately on the built object.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketRequest_MarkMessageAsReadJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketRequest.MarkMessageAsRead>() {
    /**
     * The order of names here decides the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val markMessageAsReadPayloadAdapter: JsonAdapter<MarkMessageAsReadPayload> =
            moshi.adapter(MarkMessageAsReadPayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    /**
     * The capacity 56 is 21 prefix characters, 34 for "WebSocketRequest.MarkMessageAsRead" and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.MarkMessageAsRead") .append(')')
    }

    override fun fromJson(reader: JsonReader): WebSocketRequest.MarkMessageAsRead {
        var payload: MarkMessageAsReadPayload? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When "payload" occurs twice, the second value replaces the first; a JSON null
                // for it throws instead.
                0 -> payload = markMessageAsReadPayloadAdapter.fromJson(reader) ?: throw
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
        return WebSocketRequest.MarkMessageAsRead(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        ).apply {
            // An absent request_id leaves requestId at whatever the newly built object already
            // holds.
            this.requestId = requestId ?: this.requestId
        }
    }

    /**
     * A null argument throws NullPointerException; only nullSafe() wrapping allows writing null.
     */
    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.MarkMessageAsRead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        markMessageAsReadPayloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
