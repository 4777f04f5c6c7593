/*
 * Converts SendMessagePayload to and from a JSON object with Moshi. Reading walks the object key
 * by key, matches each name against a fixed option table by index and hands the value to the
 * adapter for its type. Writing emits the six keys in a fixed order. The sub-adapters are looked
 * up once from the supplied Moshi when this adapter is built, and every call reuses them. The four
 * non-nullable fields fail on an explicit JSON null and on absence, while conversation_id and
 * attachments accept both.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import by.zalrezo.messaging.base.backend.entity.AttachmentPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class SendMessagePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SendMessagePayload>() {
    /**
     * Key order here fixes the indices 0 to 5 that selectName returns and the when branches match
     * on, so reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("conversation_id", "client_message_id", "text", "type", "created_at",
            "attachments")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "conversationid")

    /**
     * One String adapter is shared by client_message_id, text and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "clientMessageId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableListOfAttachmentPayloadAdapter:
        JsonAdapter<List<AttachmentPayload>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentPayload::class.java),
            emptySet(), "attachments")

    override fun fromJson(reader: JsonReader): SendMessagePayload {
        // Locals start as null so that a key never seen can be told apart after the loop, where
        // the required ones are checked.
        var conversationid: String? = null
        var clientMessageId: String? = null
        var text: String? = null
        var type: String? = null
        var createdAt: ZonedDateTime? = null
        var attachments: List<AttachmentPayload>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each occurrence overwrites the local, so the last value wins.
            when (reader.selectName(options)) {
                // A JSON null here is kept, the same as the key being absent.
                0 -> conversationid = nullableStringAdapter.fromJson(reader)
                // An explicit null for a required key throws at once, naming both the Kotlin
                // property and the JSON key.
                1 -> clientMessageId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clientMessageId",
                        "client_message_id",
                        reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                4 -> createdAt =
                    zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                5 -> attachments = nullableListOfAttachmentPayloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not in options are dropped together with their whole value, nested or
                    // not, so extra keys don't break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw here in argument order, so only the first absent one among
        // client_message_id, text, type and created_at is reported.
        return SendMessagePayload(conversationid, clientMessageId ?: throw
        Util.missingProperty("clientMessageId", "client_message_id", reader),
            text ?: throw Util.missingProperty("text", "text", reader), type ?: throw
        Util.missingProperty("type", "type", reader), createdAt ?: throw
        Util.missingProperty("createdAt", "created_at", reader), attachments)
    }

    override fun toJson(writer: JsonWriter, value: SendMessagePayload?) {
        if (value == null) {
            // A null payload is rejected rather than written as a JSON null, and callers that need
            // that must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The writer's serializeNulls setting decides whether a null conversation_id or
        // attachments keeps its key in the output.
        writer.beginObject()
        writer.name("conversation_id")
        nullableStringAdapter.toJson(writer, value.conversationid)
        writer.name("client_message_id")
        stringAdapter.toJson(writer, value.clientMessageId)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("attachments")
        nullableListOfAttachmentPayloadAdapter.toJson(writer, value.attachments)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact label length: 21 characters of prefix, 18 for the type name and
        // 1 for the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("SendMessagePayload").append(')')
        }
    }
}
