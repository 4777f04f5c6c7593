/*
 * Converts GetConversationPayload to and from a JSON object with a single conversation_id key
 * whose string value goes through a String adapter obtained from Moshi. Reading ignores every
 * other key, and writing emits exactly that one key.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetConversationPayloadJsonAdapter(moshi: Moshi) : 
      JsonAdapter<GetConversationPayload>() {
      private val options: JsonReader.Options = JsonReader.Options.of("conversation_id")

      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "conversationId")

      /**
       * A null conversation_id throws at once via unexpectedNull, and an object without the key
       * throws via missingProperty after endObject. A repeated key keeps the last string.
       */
      override fun fromJson(reader: JsonReader): GetConversationPayload {
            var conversationId: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                  when (reader.selectName(options)) {
                        0 -> {
                              conversationId = stringAdapter.fromJson(reader)
                              if (conversationId == null) {
                                    throw Util.unexpectedNull("conversationId", "conversation_id",
                                        reader)
                              }
                        }
                        -1 -> {
                              // Unknown name, skip it.
                              reader.skipName()
                              // skipValue consumes the whole value, nested content included, so
                              // unknown keys are tolerated.
                              reader.skipValue()
                        }
                  }
            }
            reader.endObject()
            return GetConversationPayload(conversationId = conversationId ?: throw
                Util.missingProperty("conversationId", "conversation_id", reader))
      }

      /**
       * A null value throws NullPointerException instead of producing JSON null; wrap the adapter
       * with nullSafe() for nullable output.
       */
      override fun toJson(writer: JsonWriter, value_: GetConversationPayload?) {
            if (value_ == null) {
                  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("conversation_id")
            stringAdapter.toJson(writer, value_.conversationId)
            writer.endObject()
      }

      /**
       * 44 is the exact length of "GeneratedJsonAdapter(GetConversationPayload)": 21 for the
       * prefix, 22 for the name and 1 for the parenthesis.
       */
      override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("GetConversationPayload").append(')')
      }
}
