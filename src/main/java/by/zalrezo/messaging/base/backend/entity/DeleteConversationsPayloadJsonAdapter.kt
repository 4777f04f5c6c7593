/*
 * Converts DeleteConversationsPayload to and from a JSON object with one key, ids, whose
 * List<String> value is stored in the property limit. A single list adapter from Moshi does both
 * reading and writing, and any other key is skipped.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteConversationsPayloadJsonAdapter(moshi: Moshi) : 
      JsonAdapter<DeleteConversationsPayload>() {
      private val options: JsonReader.Options = JsonReader.Options.of("ids")

      private val listOfStringAdapter: JsonAdapter<List<String>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "limit")

      /**
       * Throws at once if ids is null, and after endObject if ids never appeared; a repeated ids
       * key keeps the last list read.
       */
      override fun fromJson(reader: JsonReader): DeleteConversationsPayload {
            var limit: List<String>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                  when (reader.selectName(options)) {
                        0 -> {
                              limit = listOfStringAdapter.fromJson(reader)
                              if (limit == null) {
                                    throw Util.unexpectedNull("limit", "ids", reader)
                              }
                        }
                        -1 -> {
                              // Unknown name, skip it.
                              reader.skipName()
                              // skipValue discards the whole value, nested objects or arrays
                              // included, so unexpected keys do not make the read fail.
                              reader.skipValue()
                        }
                  }
            }
            reader.endObject()
            return DeleteConversationsPayload(limit = limit ?: throw Util.missingProperty("limit",
                "ids", reader))
      }

      /**
       * A null value throws NullPointerException rather than writing JSON null, so callers needing
       * null output must wrap the adapter with nullSafe().
       */
      override fun toJson(writer: JsonWriter, value_: DeleteConversationsPayload?) {
            if (value_ == null) {
                  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("ids")
            listOfStringAdapter.toJson(writer, value_.limit)
            writer.endObject()
      }

      /**
       * 48 equals the length of "GeneratedJsonAdapter(DeleteConversationsPayload)": 21 for the
       * prefix, 26 for the name and 1 for the parenthesis.
       */
      override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("DeleteConversationsPayload").append(')')
      }
}
