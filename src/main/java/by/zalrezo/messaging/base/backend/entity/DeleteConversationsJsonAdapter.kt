/*
 * Converts DeleteConversations to and from a JSON object with a single conversation_ids key. Its
 * value is read and written by a List<String> adapter obtained from Moshi; fromJson skips every
 * other key, and toJson writes exactly one key.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteConversationsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteConversations>() {
      private val options: JsonReader.Options = JsonReader.Options.of("conversation_ids")

      private val listOfStringAdapter: JsonAdapter<List<String>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "ids")

      /**
       * A null list throws at once via unexpectedNull, and an object lacking the key throws via
       * missingProperty after endObject. If the key repeats, the last list wins.
       */
      override fun fromJson(reader: JsonReader): DeleteConversations {
            var ids: List<String>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                  when (reader.selectName(options)) {
                        0 -> {
                              ids = listOfStringAdapter.fromJson(reader)
                              if (ids == null) {
                                    throw Util.unexpectedNull("ids", "conversation_ids", reader)
                              }
                        }
                        -1 -> {
                              // Unknown name, skip it.
                              reader.skipName()
                              // skipValue drops the entire value, nested content included, so
                              // extra keys never make the read fail.
                              reader.skipValue()
                        }
                  }
            }
            reader.endObject()
            return DeleteConversations(ids = ids ?: throw Util.missingProperty("ids",
                "conversation_ids", reader))
      }

      /**
       * A null value throws NullPointerException instead of writing JSON null; wrap the adapter
       * with nullSafe() to allow that.
       */
      override fun toJson(writer: JsonWriter, value_: DeleteConversations?) {
            if (value_ == null) {
                  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("conversation_ids")
            listOfStringAdapter.toJson(writer, value_.ids)
            writer.endObject()
      }

      /**
       * 41 is the exact length of "GeneratedJsonAdapter(DeleteConversations)": 21 for the prefix,
       * 19 for the name and 1 for the parenthesis.
       */
      override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DeleteConversations").append(')')
      }
}
