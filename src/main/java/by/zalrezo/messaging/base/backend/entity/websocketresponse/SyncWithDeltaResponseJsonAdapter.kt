package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SyncWithDeltaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyncWithDeltaResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("updates", "deletes", "last_sync_ts")
    private val listOfConversationResponseAdapter = moshi.adapter<List<ConversationResponse>>(
        Types.newParameterizedType(List::class.java, ConversationResponse::class.java),
        emptySet(),
        "updates"
    )
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "deletes"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lastSyncTS")

    override fun fromJson(reader: JsonReader): SyncWithDeltaResponse {
        var updates: List<ConversationResponse>? = null
        var deletes: List<String>? = null
        var lastSyncTS: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> updates = listOfConversationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updates", "updates", reader)
                1 -> deletes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deletes", "deletes", reader)
                2 -> lastSyncTS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastSyncTS", "last_sync_ts", reader)
            }
        }
        reader.endObject()
        // Absent keys take the constructor defaults.
        return SyncWithDeltaResponse(
            updates = updates ?: emptyList(),
            deletes = deletes ?: emptyList(),
            lastSyncTS = lastSyncTS ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncWithDeltaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updates")
        listOfConversationResponseAdapter.toJson(writer, value_.updates)
        writer.name("deletes")
        listOfStringAdapter.toJson(writer, value_.deletes)
        writer.name("last_sync_ts")
        stringAdapter.toJson(writer, value_.lastSyncTS)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SyncWithDeltaResponse").append(')')
    }
}
