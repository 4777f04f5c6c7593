/*
 * Reads and writes MarkConversationAsUnreadPayload as a JSON object whose required key
 * conversation_ids holds a string array, kept in conversationId. The list adapter from Moshi
 * handles the array itself. This class only finds the key, rejects null or absence, and skips
 * unknown keys.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarkConversationAsUnreadPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarkConversationAsUnreadPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_ids")

  /**
   * Requested as the parameterized type List<String>, so Moshi supplies a collection adapter that
   * reads each element as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "conversationId")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("MarkConversationAsUnreadPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): MarkConversationAsUnreadPayload {
    reader.beginObject()
    var conversationId: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only JSON null or a missing key is
        // rejected.
        0 -> conversationId = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "conversationId", "conversation_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarkConversationAsUnreadPayload(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversation_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarkConversationAsUnreadPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_ids")
    listOfStringAdapter.toJson(writer, value_.conversationId)
    writer.endObject()
  }
}
