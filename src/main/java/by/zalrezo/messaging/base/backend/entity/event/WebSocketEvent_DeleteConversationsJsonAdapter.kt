/*
 * Converts WebSocketEvent.DeleteConversations to and from a JSON object containing a
 * DeleteConversationsEventResponse payload, a conversation_id and a created_at. The three adapters
 * are resolved from Moshi once at construction and reused for every read and write. fromJson
 * requires payload, rejects a null conversation_id, and lets created_at be null. Only payload goes
 * into the constructor; the other two are set on the result afterwards.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Generated JsonAdapter for [WebSocketEvent.DeleteConversations].
 */
class WebSocketEvent_DeleteConversationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketEvent.DeleteConversations>() {

    /**
     * Index order matters: selectName matches an incoming key against this list and returns its
     * position, which the when below dispatches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload",
        "conversation_id",
        "created_at")

    private val deleteConversationsEventResponseAdapter: JsonAdapter<DeleteConversationsEventResponse> =
        moshi.adapter<DeleteConversationsEventResponse>(DeleteConversationsEventResponse::class.java,
            emptySet(),
            "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): WebSocketEvent.DeleteConversations {
        // Records that created_at was seen. A missing key and a null value both leave the local
        // null, so the flag is what tells them apart.
        var isCreatedAtSet = false
        reader.beginObject()
        var payload: DeleteConversationsEventResponse? = null
        var conversationId: String? = null
        var createdAt: ZonedDateTime? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A payload that is present but JSON null throws unexpectedNull immediately,
                // before the rest of the object is read.
                0 -> payload = deleteConversationsEventResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                1 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                    "conversation_id",
                    reader)
                2 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    isCreatedAtSet = true
                }
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Finishes the object before validating, so errors about a missing payload are raised only
        // after every key has been consumed.
        reader.endObject()
        val result = payload?.let { WebSocketEvent.DeleteConversations(it) }
            ?: throw Util.missingProperty("payload", "payload", reader)
        // An absent key leaves the constructor's conversationId untouched; a present key replaces
        // it.
        result.conversationId = conversationId ?: result.conversationId
        if (isCreatedAtSet) {
            result.createdAt = createdAt
        }
        return result
    }

    /**
     * All three keys are written in the same order as the options list, with createdAt passed
     * through its nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: WebSocketEvent.DeleteConversations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        deleteConversationsEventResponseAdapter.toJson(writer, value_.payload)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(56).run {
            append("GeneratedJsonAdapter(")
            append("WebSocketEvent.DeleteConversations")
            append(')')
            toString()
        }
    }
}
