/*
 * Converts DeleteConversationsEventResponse to and from a JSON object whose only key,
 * "conversation_ids", holds an array of strings. fromJson scans the object, decodes that array
 * into ids through listOfStringAdapter and skips every other key. toJson writes the list back
 * under the same key, so output from toJson reads back through fromJson.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class DeleteConversationsEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteConversationsEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_ids")

  /**
   * Requesting the parameterized List<String> type makes Moshi supply a list adapter that reads
   * each array element as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "ids")

  override fun fromJson(reader: JsonReader): DeleteConversationsEventResponse {
    // Null until the key is read; a repeated key overwrites the earlier list, and an empty array
    // yields an empty list.
    var ids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for the array throws here; an absent key is reported separately after the
          // loop.
          ids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids",
              "conversation_ids", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and its whole value keeps parsing going past fields this type does
          // not hold.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws a missing-property error when "conversation_ids" never appeared.
    return DeleteConversationsEventResponse(ids ?: throw Util.missingProperty("ids",
        "conversation_ids", reader))
  }

  override fun toJson(writer: JsonWriter, value: DeleteConversationsEventResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_ids")
    listOfStringAdapter.toJson(writer, value.ids)
    writer.endObject()
  }

  /**
   * 54 = 21 prefix characters + 32 for the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DeleteConversationsEventResponse").append(')') }
}
