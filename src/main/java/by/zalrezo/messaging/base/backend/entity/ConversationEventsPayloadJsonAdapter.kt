/*
 * Converts ConversationEventsPayload to and from a JSON object with the keys conversation_id and
 * last_sequence_id. fromJson reads the keys in any order into nullable locals and skips unknown
 * ones. It builds the payload only when both keys were found. toJson writes both keys in the same
 * order every time.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationEventsPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationEventsPayload>() {
    /**
     * Index 0 maps to conversation_id and index 1 to last_sequence_id, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "last_sequence_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastSequenceId")
    override fun toString(): String = "GeneratedJsonAdapter(ConversationEventsPayload)"
    override fun fromJson(reader: JsonReader): ConversationEventsPayload {
        // These locals are nullable so that an absent key can be told apart from any real value,
        // including 0.
        var lastSequenceId: Long? = null
        var conversationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conversationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                }
                1 -> {
                    lastSequenceId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastSequenceId", "last_sequence_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are required. For input {"conversation_id":"a"}, the second elvis throws
        // missingProperty for last_sequence_id.
        return ConversationEventsPayload(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
            lastSequenceId = lastSequenceId ?: throw Util.missingProperty("lastSequenceId", "last_sequence_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationEventsPayload?) {
        // A null input is refused with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("last_sequence_id")
        longAdapter.toJson(writer, value_.lastSequenceId)
        writer.endObject()
    }
}
