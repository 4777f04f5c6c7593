/*
 * Converts CreateConversationResponse to and from a JSON object with keys conversation_id,
 * message_id, message_created_at and created_at. All four are required. fromJson gathers them into
 * nullable locals in any order and skips unknown keys. The constructor call then throws if any
 * local stayed null, so no default mask or reflection is needed. toJson writes the four keys in a
 * fixed order.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class CreateConversationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateConversationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "message_id", "message_created_at", "created_at")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "conversationId")
    /**
     * Used for both timestamp fields. The Moshi instance must be able to supply a ZonedDateTime
     * adapter when this adapter is built.
     */
    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "messageCreatedAt")

    override fun fromJson(reader: JsonReader): CreateConversationResponse {
        var conversationId: String? = null
        var messageId: String? = null
        var messageCreatedAt: ZonedDateTime? = null
        var createdAt: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here. This is distinct from an
                // absent key, which missingProperty reports after the loop.
                0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "message_id", reader)
                2 -> messageCreatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageCreatedAt", "message_created_at", reader)
                3 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
            }
        }
        reader.endObject()
        // Checks run in argument order, so when several keys are missing the error names the
        // first, for example conversation_id before created_at.
        return CreateConversationResponse(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
            messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
            messageCreatedAt = messageCreatedAt ?: throw Util.missingProperty("messageCreatedAt", "message_created_at", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
        )
    }

    /**
     * Null input throws; wrap this adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CreateConversationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("message_created_at")
        zonedDateTimeAdapter.toJson(writer, value_.messageCreatedAt)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("CreateConversationResponse")
            append(')')
        }
    }
}
