/*
 * Converts CreateConversationPayload to and from JSON with the keys client_conversation_id, ad_id
 * and message, and passes the nested message object to Moshi's adapter for SendMessagePayload. All
 * three fields are required. An explicit null fails inside the loop, a missing key fails when the
 * result is built, and unknown keys are skipped.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.messaging.base.backend.entity.websocketrequest.SendMessagePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateConversationPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateConversationPayload>() {
  /**
   * Positions here must match the branch numbers 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_conversation_id",
      "ad_id", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "clientConversationId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "adId")

  /**
   * The adapter that Moshi holds for SendMessagePayload reads and writes the whole nested object,
   * so that type's JSON shape is defined there.
   */
  private val sendMessagePayloadAdapter: JsonAdapter<SendMessagePayload> =
      moshi.adapter(SendMessagePayload::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): CreateConversationPayload {
    var clientConversationId: String? = null
    var adId: Long? = null
    var message: SendMessagePayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> clientConversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "clientConversationId", "client_conversation_id", reader)
        1 -> adId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id",
            reader)
        // A null nested object is rejected here, not left for the missing-property check.
        2 -> message = sendMessagePayloadAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("message", "message", reader)
      }
    }
    reader.endObject()
    // Example: {"client_conversation_id":"x","ad_id":7} leaves message null after the loop, so
    // building the result throws a missing-property error for message.
    return CreateConversationPayload(
        clientConversationId = clientConversationId ?:
        throw Util.missingProperty("clientConversationId", "client_conversation_id", reader),
        adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Always writes the three keys in this order, with message nested as an object.
   */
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

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("CreateConversationPayload").append(')')
  }
}
