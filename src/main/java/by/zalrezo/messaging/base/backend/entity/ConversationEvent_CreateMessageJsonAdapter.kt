/*
 * Reads and writes ConversationEvent.CreateMessage as a JSON object with the keys payload,
 * sequence_id and conversation_id. The payload goes through the CreateMessage adapter obtained
 * from Moshi, and the two ids use long and string adapters. fromJson collects the values into
 * locals and builds the event from the payload alone. It then copies any ids that were present
 * onto the base-class fields. toJson writes all three keys in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConversationEvent_CreateMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationEvent.CreateMessage>() {

    /**
     * The order matters: selectName returns 0 for payload, 1 for sequence_id, 2 for
     * conversation_id and -1 for any other key.
     */
    private val options: Options = Options.of("payload", "sequence_id", "conversation_id")

    private val createMessageAdapter: JsonAdapter<CreateMessage> = moshi.adapter(
        CreateMessage::class.java,
        emptySet<Annotation>(),
        "payload"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet<Annotation>(),
        "seqId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "conversationId"
    )

    override fun fromJson(reader: JsonReader): ConversationEvent.CreateMessage {
        var payload: CreateMessage? = null
        var seqId: Long? = null
        var conversationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = createMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload",
                    "payload",
                    reader
                )
                // Only payload is required. An id that is present but null still throws, while an
                // absent id is simply left unset.
                1 -> seqId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "seqId",
                    "sequence_id",
                    reader
                )
                2 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversationId",
                    "conversation_id",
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
        val result = ConversationEvent.CreateMessage(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
        // The ids are applied only when present, and otherwise the base defaults stay. For
        // example, {"payload":{…},"sequence_id":7} gives seqId 7 and the declared default
        // conversationId.
        seqId?.let {
            result.seqId = it
        }
        conversationId?.let {
            result.conversationId = it
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ConversationEvent.CreateMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        createMessageAdapter.toJson(writer, value.payload)
        writer.name("sequence_id")
        // Defaults are written as well, so an event read without sequence_id is written back with
        // sequence_id 0.
        longAdapter.toJson(writer, value.seqId)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value.conversationId)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ConversationEvent.CreateMessage").append(')')
    }
}
