/*
 * Converts CreateConversationPayload to and from a JSON object with the keys
 * client_conversation_id, ad_id and message. Each value goes through an adapter that Moshi
 * supplies when this adapter is built. fromJson collects the keys in any order into nullable
 * locals and builds the payload only after the closing brace. A key given as JSON null fails at
 * once with unexpectedNull, while an absent key fails at the end with missingProperty. toJson
 * writes the three keys in that fixed order.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateConversationPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateConversationPayload>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the when
   * branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_conversation_id", "ad_id",
      "message")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "clientConversationId")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "adId")

  private val sendMessagePayloadAdapter: JsonAdapter<SendMessagePayload> =
      moshi.adapter(SendMessagePayload::class.java, emptySet(), "message")

  /**
   * The capacity 47 is the exact length of GeneratedJsonAdapter(CreateConversationPayload): 21
   * characters of prefix, 25 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateConversationPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateConversationPayload {
    reader.beginObject()
    var clientConversationId: String? = null
    var adId: Long? = null
    var message: SendMessagePayload? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientConversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientConversationId",
            "client_conversation_id", reader)
        1 -> adId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id",
            reader)
        2 -> message = sendMessagePayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateConversationPayload(
        clientConversationId = clientConversationId ?: throw Util.missingProperty("clientConversationId", "client_conversation_id", reader),
        adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateConversationPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_conversation_id")
    stringAdapter.toJson(writer, value_.clientConversationId)
    writer.name("ad_id")
    longAdapter.toJson(writer, value_.adId)
    writer.name("message")
    sendMessagePayloadAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
