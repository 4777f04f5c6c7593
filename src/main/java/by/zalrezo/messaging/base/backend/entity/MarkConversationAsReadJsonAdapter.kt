/*
 * Reads and writes MarkConversationAsRead as a JSON object whose single key, sequence_id, carries
 * seqId through a Long adapter obtained from Moshi. The key is required: fromJson rejects a JSON
 * null and a missing key, and skips any other key.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarkConversationAsReadJsonAdapter(moshi: Moshi) : JsonAdapter<MarkConversationAsRead>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sequence_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "seqId")

    override fun fromJson(reader: JsonReader): MarkConversationAsRead {
        var seqId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated sequence_id overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> seqId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqId", "sequence_id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // seqId is still null only if the key never appeared, and then Util.missingProperty's
        // exception is thrown.
        return MarkConversationAsRead(
                seqId ?: throw Util.missingProperty("seqId", "sequence_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkConversationAsRead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sequence_id")
        longAdapter.toJson(writer, value_.seqId)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the length of GeneratedJsonAdapter(MarkConversationAsRead).
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("MarkConversationAsRead").append(')')
        }
    }
}
