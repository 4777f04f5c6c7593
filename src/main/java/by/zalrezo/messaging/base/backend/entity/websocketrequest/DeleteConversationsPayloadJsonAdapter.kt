/*
 * Reads and writes DeleteConversationsPayload as a JSON object whose only known key is ids, which
 * maps to the property limit. Any other key is skipped on read.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteConversationsPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteConversationsPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  /**
   * Requested as the parameterized type List<String>, so Moshi returns a list adapter that handles
   * the array and each string element.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "limit")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DeleteConversationsPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): DeleteConversationsPayload {
    reader.beginObject()
    var limit: List<String>? = null
    while (reader.hasNext()) {
      // selectName leaves an unmatched name unread and returns -1, which is why that branch calls
      // skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> limit = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
            "ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without ids, such as {}, reaches here with limit still null and throws
    // missingProperty.
    return DeleteConversationsPayload(
        limit = limit ?: throw Util.missingProperty("limit", "ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteConversationsPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    listOfStringAdapter.toJson(writer, value_.limit)
    writer.endObject()
  }
}
