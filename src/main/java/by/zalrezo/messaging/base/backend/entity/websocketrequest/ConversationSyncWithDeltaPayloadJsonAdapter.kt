/*
 * Reads and writes ConversationSyncWithDeltaPayload as a JSON object with two required string
 * keys, sharing one String adapter for both fields. fromJson skips unknown names, throws on a JSON
 * null for either key, and throws after the loop if either key never appeared. toJson writes
 * conversation_id and then last_sync_time.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ConversationSyncWithDeltaPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationSyncWithDeltaPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "last_sync_time")
    /**
     * One non-null String adapter serves both fields, because both map to a required JSON string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

    /**
     * Capacity 54 is 21 characters of prefix, 32 of class name and 1 parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ConversationSyncWithDeltaPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationSyncWithDeltaPayload? {
        var conversationId: String? = null
        var lastSyncTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> conversationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)

                // The timestamp is kept as the raw string with no format check, so any string
                // value is accepted.
                1 -> lastSyncTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastSyncTime", "last_sync_time", reader)
            }
        }
        reader.endObject()
        // Both keys are mandatory: {"conversation_id":"c"} reaches this point and throws a
        // missing-property error naming lastSyncTime.
        return ConversationSyncWithDeltaPayload(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
            lastSyncTime = lastSyncTime ?: throw Util.missingProperty("lastSyncTime", "last_sync_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationSyncWithDeltaPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value.conversationId)
        writer.name("last_sync_time")
        stringAdapter.toJson(writer, value.lastSyncTime)
        writer.endObject()
    }
}
