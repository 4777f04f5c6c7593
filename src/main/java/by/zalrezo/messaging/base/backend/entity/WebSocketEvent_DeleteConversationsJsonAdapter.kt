/*
 * Converts WebSocketEvent.DeleteConversations to and from a JSON object with the keys "payload",
 * "conversation_id" and "sequence_id", handing each value to an adapter taken from the Moshi
 * instance at construction. fromJson gathers the fields into nullable locals in whatever order
 * they arrive, builds the event from the payload, then copies the two optional fields onto it;
 * toJson writes all three keys in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketEvent_DeleteConversationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.DeleteConversations>() {
    /**
     * Each key's position here is the index that the when branches in fromJson match, so
     * reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "conversation_id", "sequence_id")

    private val deleteConversationsAdapter: JsonAdapter<DeleteConversations> =
        moshi.adapter<DeleteConversations>(DeleteConversations::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "conversationId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "seqId")

    override fun fromJson(reader: JsonReader): WebSocketEvent.DeleteConversations {
        var payload: DeleteConversations? = null
        var conversationId: String? = null
        var seqId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not listed in options, and that key and its value are
            // skipped, so extra fields do not fail the parse. A repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> payload = deleteConversationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                    "payload", reader)
                1 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                    "conversation_id", reader)
                2 -> seqId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqId", "sequence_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Payload is the only constructor argument. A missing key throws here, while an explicit
        // null was already rejected inside the loop.
        return WebSocketEvent.DeleteConversations(payload ?: throw Util.missingProperty("payload", "payload",
            reader)).apply {
            // When conversation_id or sequence_id is absent, the value set by the constructor is
            // kept.
            this.conversationId = conversationId ?: this.conversationId
            this.seqId = seqId ?: this.seqId
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.DeleteConversations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        deleteConversationsAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("sequence_id")
        longAdapter.toJson(writer, value_.seqId)
        writer.endObject()
    }

    /**
     * Capacity 56 is the exact length: 21 for "GeneratedJsonAdapter(", 34 for the type name and 1
     * for ")".
     */
    override fun toString(): String = buildString(56) {
        append(
            "GeneratedJsonAdapter(").append("WebSocketEvent.DeleteConversations").append(')')
    }
}
