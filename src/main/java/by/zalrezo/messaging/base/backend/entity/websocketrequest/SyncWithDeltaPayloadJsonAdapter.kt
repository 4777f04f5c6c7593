/*
 * Converts SyncWithDeltaPayload to and from JSON with Moshi. Reading matches conv_ids and
 * last_sync_time by option index and drops unknown keys with their values, then requires both
 * fields. Writing emits conv_ids and then last_sync_time. last_sync_time is read and written as
 * text, with no date parsing or format check.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SyncWithDeltaPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyncWithDeltaPayload>() {
    /**
     * Index 0 is conv_ids and index 1 is last_sync_time, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("conv_ids", "last_sync_time")

    /**
     * A parameterized List<String> type is built so that Moshi resolves a collection adapter with
     * String elements rather than one for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "conversationIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "lastSyncTime")

    override fun fromJson(reader: JsonReader): SyncWithDeltaPayload {
        var conversationIds: List<String>? = null
        var lastSyncTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null list throws, while an empty array is accepted and gives an empty list.
                0 -> conversationIds = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("conversationIds", "conv_ids", reader)
                // A JSON null for last_sync_time throws at once, and any string, including an
                // empty one, is accepted.
                1 -> lastSyncTime = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("lastSyncTime", "last_sync_time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required, so for example {"conv_ids": []} throws missingProperty for
        // lastSyncTime.
        return SyncWithDeltaPayload(conversationIds
            ?: throw Util.missingProperty("conversationIds", "conv_ids", reader), lastSyncTime
            ?: throw Util.missingProperty("lastSyncTime", "last_sync_time", reader))
    }

    override fun toJson(writer: JsonWriter, value: SyncWithDeltaPayload?) {
        // A null payload is refused rather than written as a JSON null, so callers must use
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conv_ids")
        listOfStringAdapter.toJson(writer, value.conversationIds)
        writer.name("last_sync_time")
        stringAdapter.toJson(writer, value.lastSyncTime)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 is the exact label length: 21 characters of prefix, 20 for the type name and
        // 1 for the parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("SyncWithDeltaPayload").append(')')
        }
    }
}
