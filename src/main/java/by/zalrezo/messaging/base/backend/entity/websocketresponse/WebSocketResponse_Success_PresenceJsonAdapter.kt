/*
 * Converts a WebSocketResponse.Success.Presence reply to and from a JSON object with Moshi. The
 * nested adapters come from the given Moshi once, in the constructor, and both directions reuse
 * them. fromJson matches each key against the options table, hands known values to their adapter
 * and builds the object after the closing brace. toJson writes both keys back in a fixed order.
 * The JSON key "response" fills the property presence.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketResponse_Success_PresenceJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketResponse.Success.Presence>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    @JvmField
    public val presenceAdapter: JsonAdapter<PresenceInfoResponse> =
        moshi.adapter(PresenceInfoResponse::class.java, emptySet(), "presence")

    @JvmField
    public val requestIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): WebSocketResponse.Success.Presence {
        reader.beginObject()
        var presence: PresenceInfoResponse? = null
        var requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> presence =
                    presenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "presence", "response", reader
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only "response" is required: an object without it fails here with missingProperty, which
        // names both the property and the JSON key.
        return WebSocketResponse.Success.Presence(
            presence = presence ?: throw Util.missingProperty("presence", "response", reader)
        ).apply {
            // requestId is assigned after construction; when the key was absent, the object keeps
            // the requestId it started with.
            this.requestId = requestId ?: this.requestId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.Presence?) {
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
     * The capacity of 56 fits the label exactly: 21 characters for "GeneratedJsonAdapter(", 34 for
     * the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.Presence")
        append(')')
    }
}
