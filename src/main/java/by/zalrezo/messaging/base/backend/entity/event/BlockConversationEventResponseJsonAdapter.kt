/*
 * Converts BlockConversationEventResponse to and from a JSON object with one string field.
 * fromJson walks the object's keys, matches each against options and reads the value through
 * stringAdapter. toJson writes the same key back, so its output reads back through fromJson.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BlockConversationEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlockConversationEventResponse>() {
  /**
   * selectName returns index 0 of this table for "conversation_id"; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")

  override fun fromJson(reader: JsonReader): BlockConversationEventResponse {
    // Stays null until the key is seen; a repeated key simply overwrites the earlier value.
    var conversationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here. This is a separate error from the key being
          // absent, which is caught after the loop.
          conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
              "conversation_id", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value leaves the reader at the next key, so
          // unknown fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If conversationId is still null here, the key never appeared, so a missing-property error is
    // thrown.
    return BlockConversationEventResponse(conversationId ?: throw Util.missingProperty("conversationId",
        "conversation_id", reader))
  }

  override fun toJson(writer: JsonWriter, value: BlockConversationEventResponse?) {
    if (value == null) {
      // A null value is refused; writing null needs the nullSafe wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_id")
    stringAdapter.toJson(writer, value.conversationId)
    writer.endObject()
  }

  /**
   * Capacity 52 is the exact length: 21 prefix characters, 30 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BlockConversationEventResponse").append(')') }
}
