/*
 * Converts MarkMessageAsReadPayload to and from a JSON object with two string keys,
 * conversation_id and message_id. One string adapter is looked up once in the constructor and
 * serves both fields. fromJson reads keys in any order and skips unknown ones. It constructs the
 * payload only once the object is closed, so both ids must appear. toJson always writes
 * conversation_id before message_id.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkMessageAsReadPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkMessageAsReadPayload>() {
  /**
   * Option indices match the when branches: 0 is conversation_id and 1 is message_id, and
   * selectName returns -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "message_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")

  override fun fromJson(reader: JsonReader): MarkMessageAsReadPayload {
    reader.beginObject()
    var conversationId: String? = null
    var messageId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // conversationId
          conversationId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("conversationId", "conversation_id", reader)
        }
        1 -> {
          // messageId
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "message_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"message_id":"m"} the loop ends with conversationId still null, so
    // missingProperty throws here. A JSON null value instead throws unexpectedNull inside the
    // loop.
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

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("MarkMessageAsReadPayload").append(')')
  }
}
