/*
 * Converts WebSocketEvent.BlockUser to and from JSON. Reading collects payload, incoming,
 * conversation_id and sequence_id into nullable locals. It builds the event from the two required
 * values, then copies the two inherited fields onto it when they were present. Writing always
 * emits all four keys, the inherited ones included.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketEvent_BlockUserJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketEvent.BlockUser>()
{
    /**
     * Positions 0 to 3 match the when branches below; unknown keys come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "incoming", "conversation_id", "sequence_id")
    private val blockUserPayloadAdapter: JsonAdapter<BlockUserPayload> = moshi.adapter(BlockUserPayload::class.java, emptySet(), "payload")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isIncoming")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "seqId")
    override fun fromJson(reader: JsonReader): WebSocketEvent.BlockUser
    {
        // Starting at null lets an absent key be told apart from a present one; a repeated key
        // overwrites the earlier value.
        var payload: BlockUserPayload? = null
        var isIncoming: Boolean? = null
        var conversationId: String? = null
        var seqId: Long? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(this.options))
            {
                // A key present with a JSON null throws here; a missing key is only checked after
                // the loop.
                0 -> payload = this.blockUserPayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)
                1 -> isIncoming = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isIncoming", "incoming", reader)
                2 -> conversationId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                3 -> seqId = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seqId", "sequence_id", reader)
                -1 ->
                {
                    // Unknown keys and their values, nested objects included, are consumed and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If payload or incoming is missing, missingProperty is thrown, and only after the whole
        // object has been read.
        return WebSocketEvent.BlockUser(payload ?: throw Util.missingProperty("payload", "payload", reader), isIncoming
                ?: throw Util.missingProperty("isIncoming", "incoming", reader)).apply {
            // When conversation_id was absent, the elvis keeps the field's own empty-string
            // default; seqId likewise keeps 0.
            this.conversationId = conversationId ?: this.conversationId
            this.seqId = seqId ?: this.seqId
        }
    }
    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.BlockUser?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        this.blockUserPayloadAdapter.toJson(writer, value_.payload)
        writer.name("incoming")
        this.booleanAdapter.toJson(writer, value_.isIncoming)
        writer.name("conversation_id")
        this.stringAdapter.toJson(writer, value_.conversationId)
        writer.name("sequence_id")
        this.longAdapter.toJson(writer, value_.seqId)
        writer.endObject()
    }
    /**
     * 46 is the exact length: 21 characters of prefix, 24 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46)
    {
        append("GeneratedJsonAdapter(").append("WebSocketEvent.BlockUser").append(')')
    }
}
