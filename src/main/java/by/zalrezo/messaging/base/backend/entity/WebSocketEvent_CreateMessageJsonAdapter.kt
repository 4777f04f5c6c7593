/*
 * Converts WebSocketEvent.CreateMessage to and from JSON, using the adapter for the top-level
 * CreateMessage type for the payload. Parsing tolerates unknown keys and a missing conversation_id
 * or sequence_id, but not a missing payload or any null value.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketEvent_CreateMessageJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketEvent.CreateMessage>()
{
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "conversation_id", "sequence_id")
    /**
     * Outside WebSocketEvent the bare name CreateMessage resolves to the top-level payload class,
     * not the nested event.
     */
    private val createMessageAdapter: JsonAdapter<CreateMessage> = moshi.adapter(CreateMessage::class.java, emptySet(), "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "seqId")
    override fun fromJson(reader: JsonReader): WebSocketEvent.CreateMessage
    {
        var payload: CreateMessage? = null
        var conversationId: String? = null
        // Boxed so that a missing sequence_id leaves null and the event keeps its default 0.
        var seqId: Long? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(this.options))
            {
                0 -> payload = this.createMessageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)
                1 -> conversationId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                2 -> seqId = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seqId", "sequence_id", reader)
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Inside apply the locals shadow the event's properties, so the left side of each elvis
        // reads the parsed value and this reads the event's field.
        return WebSocketEvent.CreateMessage(payload ?: throw Util.missingProperty("payload", "payload", reader)).apply {
            this.conversationId = conversationId ?: this.conversationId
            this.seqId = seqId ?: this.seqId
        }
    }
    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.CreateMessage?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the reader's options list.
        writer.beginObject()
        writer.name("payload")
        this.createMessageAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        this.stringAdapter.toJson(writer, value_.conversationId)
        writer.name("sequence_id")
        this.longAdapter.toJson(writer, value_.seqId)
        writer.endObject()
    }
    /**
     * 50 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(50)
    {
        append("GeneratedJsonAdapter(").append("WebSocketEvent.CreateMessage").append(')')
    }
}
