/*
 * Parses and writes WebSocketResponse.Success.CreateConversation as JSON, where "response" must
 * carry a CreateConversation and "request_id" may carry a string. fromJson reads keys one at a
 * time against the options table and uses an adapter built once from Moshi for each value. After
 * the object closes it fails if no response came, then builds the result. toJson emits the same
 * two names in a set order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketResponse_Success_CreateConversationJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebSocketResponse.Success.CreateConversation>() {
    /**
     * The index of each name is what the when below matches: 0 for "response", 1 for "request_id",
     * -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "request_id")

    private val responseAdapter: JsonAdapter<CreateConversation> =
            moshi.adapter(CreateConversation::class.java, emptySet(), "response")

    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): WebSocketResponse.Success.CreateConversation {
        var response: CreateConversation? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate of this key overwrites the earlier value.
                    response = responseAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                }

                1 -> {
                    requestId = requestIdAdapter.fromJson(reader)
                    if (requestId == null) {
                        // An explicit null here throws JsonDataException, naming both the property
                        // and the JSON key.
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    // An unrecognised key's value is skipped whole, so it is ignored rather than
                    // rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only known once all keys are read, so this waits until after endObject.
        if (response == null) {
            throw Util.missingProperty("response", "response", reader)
        }
        return WebSocketResponse.Success.CreateConversation(response).apply {
            // The elvis keeps the constructor's requestId when the JSON had none.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value: WebSocketResponse.Success.CreateConversation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value.response)
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 66 fits the string exactly: 21 prefix chars, 44 for the type name and 1
        // for ')'.
        return buildString(66) {
            append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.CreateConversation").append(')')
        }
    }
}
