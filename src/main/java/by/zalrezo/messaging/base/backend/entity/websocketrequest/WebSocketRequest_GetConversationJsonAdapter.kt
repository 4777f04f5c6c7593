/*
 * Reads and writes WebSocketRequest.GetConversation as JSON holding a nested "payload" value and a
 * "request_id" string. Both inner values go through adapters fetched from the Moshi instance
 * passed to the constructor, so the payload's format is decided by the adapter registered for
 * GetConversationPayload. Parsing accepts extra keys and any key order. Serialising always emits
 * payload first, then request_id.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_GetConversationJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.GetConversation>() {
  /**
   * The 54 preallocated characters exactly fit the 21-character prefix, the 32-character type name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.GetConversation").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val getConversationPayloadAdapter: JsonAdapter<GetConversationPayload> =
      moshi.adapter(GetConversationPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.GetConversation {
    var payload: GetConversationPayload? = null
    var requestId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = getConversationPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        else -> reader.skipName().run { reader.skipValue() }
      }
    }
    reader.endObject()
    return WebSocketRequest.GetConversation(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value: WebSocketRequest.GetConversation?) {
    // A null value cannot be written here. Wrapping the adapter with nullSafe() makes it write
    // JSON null instead of reaching this throw.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    getConversationPayloadAdapter.toJson(writer, value.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
