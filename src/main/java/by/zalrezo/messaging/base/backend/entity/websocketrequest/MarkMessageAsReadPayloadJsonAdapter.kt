/*
 * Reads and writes MarkMessageAsReadPayload as a JSON object with two required string keys,
 * conversation_id and message_id. Both values go through one shared string adapter. fromJson
 * accepts the keys in either order and builds the payload only once both have been seen. toJson
 * always writes conversation_id first.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkMessageAsReadPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarkMessageAsReadPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "message_id")

  /**
   * One adapter serves both properties because both have the type String.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "conversationId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MarkMessageAsReadPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): MarkMessageAsReadPayload {
    reader.beginObject()
    var conversationId: String? = null
    var messageId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For an object with message_id before conversation_id, branch 1 runs first and then
        // branch 0; the result is the same as with the opposite order.
        0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
            "conversation_id", reader)
        1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "message_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in declaration order, so an object lacking both keys reports
    // conversation_id as missing.
    return MarkMessageAsReadPayload(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversation_id", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_id")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.name("message_id")
    stringAdapter.toJson(writer, value_.messageId)
    writer.endObject()
  }
}
