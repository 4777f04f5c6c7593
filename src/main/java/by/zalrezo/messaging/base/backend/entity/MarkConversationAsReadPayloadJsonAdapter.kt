/*
 * Reads and writes MarkConversationAsReadPayload as a JSON object with the single required key
 * conversation_id, handled by a String adapter from Moshi. fromJson skips unknown keys and fails
 * on a JSON null or a missing key. Otherwise it calls the constructor directly. toJson always
 * writes that one key.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarkConversationAsReadPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<MarkConversationAsReadPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "conversationId")

    override fun fromJson(reader: JsonReader): MarkConversationAsReadPayload {
        var conversationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later conversation_id replaces an earlier one in the same object.
                0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                        "conversation_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} leaves conversationId null, so Util.missingProperty's exception is
        // thrown here.
        return MarkConversationAsReadPayload(
                conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkConversationAsReadPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the length of GeneratedJsonAdapter(MarkConversationAsReadPayload).
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("MarkConversationAsReadPayload").append(')')
        }
    }
}
