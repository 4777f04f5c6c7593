/*
 * Reads and writes a WebSocketResponse.Success.SendMessage reply as a JSON object holding
 * "response" and "request_id". Each nested value goes through an adapter fetched from Moshi once
 * at construction. fromJson collects the two values in locals while walking the keys and builds
 * the object only after endObject, so a reply with no "response" fails before any object exists.
 * toJson mirrors the same layout.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketResponse_Success_SendMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Success.SendMessage>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    @JvmField
    public val responseAdapter: JsonAdapter<SendMessageResponse> =
        moshi.adapter(SendMessageResponse::class.java, emptySet(), "response")

    @JvmField
    public val requestIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): WebSocketResponse.Success.SendMessage {
        reader.beginObject()
        var response: SendMessageResponse? = null
        var requestId: String? = null
        while (reader.hasNext()) {
            // A key that appears twice runs its branch again, so the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> response =
                    responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "response", "response", reader
                    )
                1 -> requestId =
                    requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestId",
                        "request_id",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName and then
                    // skipValue are both needed to move past the pair; without skipValue the loop
                    // would read the unknown value as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketResponse.Success.SendMessage(
            response = response ?: throw Util.missingProperty("response", "response", reader)
        ).apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.SendMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * Capacity 59 is 21 + 37 + 1 characters, the exact length of the label.
     */
    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.SendMessage")
        append(')')
    }
}
