/*
 * Reads and writes GetConversationPayload as a JSON object with one required string key,
 * conversation_id. fromJson skips unknown keys and throws when the key holds null or never
 * appears. toJson writes just that key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetConversationPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetConversationPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "conversationId")

  /**
   * 44 is the exact length of the result: 21 characters of prefix, 22 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetConversationPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): GetConversationPayload {
    reader.beginObject()
    var conversationId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
            "conversation_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetConversationPayload(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversation_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetConversationPayload?) {
    // Callers must pass a non-null value here; a nullable field needs the nullSafe wrapper, which
    // handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_id")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.endObject()
  }
}
