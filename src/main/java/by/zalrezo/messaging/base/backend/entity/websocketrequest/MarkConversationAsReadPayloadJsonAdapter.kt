/*
 * Reads and writes MarkConversationAsReadPayload as a JSON object with the single required string
 * key conversation_id. fromJson walks the object key by key, skips unknown names and builds the
 * payload after endObject. toJson emits that one key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkConversationAsReadPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarkConversationAsReadPayload>() {
  /**
   * Index 0 here is what selectName returns for conversation_id, matching branch 0 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "conversationId")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MarkConversationAsReadPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): MarkConversationAsReadPayload {
    reader.beginObject()
    var conversationId: String? = null
    while (reader.hasNext()) {
      // A repeated conversation_id overwrites the earlier one: for example, keys holding a then b
      // yield b.
      when (reader.selectName(options)) {
        0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
            "conversation_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {} the loop never runs, conversationId stays null and missingProperty is thrown.
    return MarkConversationAsReadPayload(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversation_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarkConversationAsReadPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_id")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.endObject()
  }
}
