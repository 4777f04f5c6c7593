/*
 * Converts WebSocketRequest.DeleteConversations to and from a JSON object with the keys "payload"
 * and "request_id". fromJson reads the keys in any order and hands each value to a nested adapter
 * taken from the Moshi instance at construction. It builds the object only after the closing brace
 * is consumed. toJson writes both keys back in a fixed order, payload first.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketRequest_DeleteConversationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.DeleteConversations>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for "payload", 1 for
     * "request_id" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

    private val deleteConversationsPayloadAdapter: JsonAdapter<DeleteConversationsPayload> =
        moshi.adapter(DeleteConversationsPayload::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    /**
     * The capacity 58 is the exact length of the result: 21 characters of prefix, 36 of type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("WebSocketRequest.DeleteConversations").append(')')
    }

    override fun fromJson(reader: JsonReader): WebSocketRequest.DeleteConversations {
        var payload: DeleteConversationsPayload? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins; an explicit
                // JSON null throws instead of clearing the field.
                0 -> payload = deleteConversationsPayloadAdapter.fromJson(reader) ?: throw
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
        return WebSocketRequest.DeleteConversations(
	        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
	    ).apply {
	        // When request_id was absent, requestId keeps the value the constructor gave it rather
	        // than being overwritten.
	        this.requestId = requestId ?: this.requestId
	    }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketRequest.DeleteConversations?) {
	    // Only non-null values are accepted, and a null throws before anything is written.
	    if (value_ == null) {
		    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
	    writer.beginObject()
	    writer.name("payload")
        deleteConversationsPayloadAdapter.toJson(writer, value_.payload)
	    writer.name("request_id")
	    stringAdapter.toJson(writer, value_.requestId)
	    writer.endObject()
    }
}
