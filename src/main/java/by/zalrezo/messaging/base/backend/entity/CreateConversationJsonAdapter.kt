/*
 * Converts CreateConversation to and from a JSON object with five snake_case keys. Reading matches
 * each key to its position in options, skips unknown keys, and keeps the last value when a key
 * repeats. Every field is required: an explicit null throws as soon as it is read, while an absent
 * key throws only once the object has been closed. Writing always emits all five keys in the same
 * order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class CreateConversationJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateConversation>() {
  /**
   * Positions here are the branch numbers in fromJson, so reordering names means renumbering the
   * branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id",
      "message_id", "message_created_at", "created_at", "sequence_id")

  /**
   * Shared by both id fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")

  /**
   * Used for both timestamps; the Moshi instance has to supply a ZonedDateTime adapter, or
   * building this adapter fails.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "messageCreatedAt")

  /**
   * The primitive long adapter makes a fractional or out-of-range number fail instead of being
   * truncated.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sequenceId")

  override fun fromJson(reader: JsonReader): CreateConversation {
    var conversationId: String? = null
    var messageId: String? = null
    var messageCreatedAt: ZonedDateTime? = null
    var createdAt: ZonedDateTime? = null
    var sequenceId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A present but null value fails here, and the error names both the property and its JSON
        // key.
        0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "conversationId", "conversation_id", reader)
        1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "message_id", reader)
        2 -> messageCreatedAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messageCreatedAt", "message_created_at", reader)
        3 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        4 -> sequenceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceId",
            "sequence_id", reader)
      }
    }
    reader.endObject()
    // Example: an object with all keys except sequence_id passes the loop, then fails here with a
    // missing-property error for sequenceId under sequence_id.
    return CreateConversation(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversation_id", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
        messageCreatedAt = messageCreatedAt ?: throw Util.missingProperty("messageCreatedAt",
            "message_created_at", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        sequenceId = sequenceId ?: throw Util.missingProperty("sequenceId", "sequence_id", reader)
    )
  }

  /**
   * The output key order is fixed and does not follow the order of the input.
   */
  override fun toJson(writer: JsonWriter, value_: CreateConversation?) {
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
    writer.name("sequence_id")
    longAdapter.toJson(writer, value_.sequenceId)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CreateConversation").append(')')
  }
}
