/*
 * Converts WebSocketEvent.UnblockUser to and from a JSON object keyed "payload", "incoming",
 * "conversation_id" and "sequence_id". The payload uses the BlockUserPayload adapter, and the JSON
 * key "incoming" maps to the property isIncoming. fromJson reads keys in any order into nullable
 * locals and builds the event from the required payload and incoming, then overlays
 * conversation_id and sequence_id only when present. toJson writes all four keys in a fixed order
 * with adapters obtained from Moshi at construction.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketEvent_UnblockUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.UnblockUser>() {
    /**
     * fromJson's when branches test these positions, so changing the order means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("payload", "incoming", "conversation_id", "sequence_id")

    private val blockUserPayloadAdapter: JsonAdapter<BlockUserPayload> =
        moshi.adapter<BlockUserPayload>(BlockUserPayload::class.java, emptySet(), "payload")

    /**
     * The "isIncoming" argument is the property name Moshi uses in its error if it cannot supply a
     * Boolean adapter; the JSON key itself is "incoming".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isIncoming")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "conversationId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "seqId")

    override fun fromJson(reader: JsonReader): WebSocketEvent.UnblockUser {
        var payload: BlockUserPayload? = null
        var incoming: Boolean? = null
        var conversationId: String? = null
        var seqId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key missing from options, and that key and its value
            // are skipped. A duplicated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> payload = blockUserPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                    "payload", reader)
                // An explicit null for incoming throws instead of defaulting, so {"incoming":null}
                // fails even if the rest of the object is valid.
                1 -> incoming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIncoming", "incoming",
                    reader)
                2 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                    "conversation_id", reader)
                3 -> seqId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqId", "sequence_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both constructor values are required: payload is checked first, then incoming, and a
        // missing key throws a JsonDataException naming the property and its JSON key.
        return WebSocketEvent.UnblockUser(payload ?: throw Util.missingProperty("payload", "payload", reader),
            incoming ?: throw Util.missingProperty("isIncoming", "incoming", reader)).apply {
                // Absent optional keys keep the values the constructor assigned.
                this.conversationId = conversationId ?: this.conversationId
                this.seqId = seqId ?: this.seqId
            }
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.UnblockUser?) {
        // A null value throws; wrapping the adapter with nullSafe makes it write a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        blockUserPayloadAdapter.toJson(writer, value_.payload)
        writer.name("incoming")
        booleanAdapter.toJson(writer, value_.isIncoming)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("sequence_id")
        longAdapter.toJson(writer, value_.seqId)
        writer.endObject()
    }

    /**
     * 48 equals 21 for "GeneratedJsonAdapter(" plus 26 for the type name plus 1 for ")".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("WebSocketEvent.UnblockUser").append(')')
    }
}
