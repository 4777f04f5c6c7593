/*
 * Reads and writes the JSON form of a mark-as-read conversation event, using the keys payload,
 * sequence_id and conversation_id. fromJson collects each known key into a local and skips unknown
 * keys. It then builds the event from the payload alone and copies the other two values onto it.
 * toJson always writes all three keys in a fixed order. The payload, long and string adapters all
 * come from the Moshi instance passed to the constructor.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConversationEvent_MarkMessageAsReadJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationEvent.MarkMessageAsRead>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "sequence_id", "conversation_id")
    private val markMessageAsReadEventPayloadAdapter: JsonAdapter<MarkMessageAsReadEventPayload> =
        moshi.adapter(MarkMessageAsReadEventPayload::class.java, emptySet(), "payload")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "seqId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")
    override fun toString(): String = "GeneratedJsonAdapter(ConversationEvent.MarkMessageAsRead)"
    override fun fromJson(reader: JsonReader): ConversationEvent.MarkMessageAsRead {
        var payload: MarkMessageAsReadEventPayload? = null
        var seqId: Long? = null
        var conversationId: String? = null
        // Keys may arrive in any order, and each match overwrites its local, so a repeated key
        // keeps its last value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val fromNetwork = markMessageAsReadEventPayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "payload",
                            "payload",
                            reader
                        )

                    payload = fromNetwork
                }
                1 -> {
                    seqId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "seqId",
                            "sequence_id",
                            reader
                        )
                }
                2 -> {
                    conversationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "conversationId",
                            "conversation_id",
                            reader
                        )
                }
                -1 -> {
                    // Unknown keys such as "extra": 1 are dropped together with their value, so
                    // parsing continues at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The event is built only after endObject because the constructor takes just the payload.
        // A missing payload key throws here, while a null payload value was already rejected
        // inside the loop.
        val result = ConversationEvent.MarkMessageAsRead(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
        // Absent optional fields keep the defaults of the constructed event
        result.seqId = seqId ?: result.seqId
        result.conversationId = conversationId ?: result.conversationId
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ConversationEvent.MarkMessageAsRead?) {
        // A null event is rejected with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even if it was absent in the input, so reading and then writing
        // adds sequence_id and conversation_id with the event's default values.
        writer.beginObject()
        writer.name("payload")
        markMessageAsReadEventPayloadAdapter.toJson(writer, value_.payload)
        writer.name("sequence_id")
        longAdapter.toJson(writer, value_.seqId)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.endObject()
    }
}
