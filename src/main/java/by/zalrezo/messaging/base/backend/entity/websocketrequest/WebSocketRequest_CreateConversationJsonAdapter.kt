/*
 * Converts WebSocketRequest.CreateConversation to and from a JSON object with the keys "payload"
 * and "request_id", passing each value to an adapter obtained from Moshi once, at construction.
 * Reading collects both values while it walks the object and builds the result at the end. Writing
 * emits payload before request_id. A JSON null for either key is rejected rather than stored.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_CreateConversationJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.CreateConversation>() {
  /**
   * Capacity 57 is the exact length of the text: 21 for the prefix, 35 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.CreateConversation").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val createConversationPayloadAdapter: JsonAdapter<CreateConversationPayload> =
      moshi.adapter(CreateConversationPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.CreateConversation {
    var payload: CreateConversationPayload? = null
    var requestId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = createConversationPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        else -> reader.skipName().run { reader.skipValue() }
      }
    }
    reader.endObject()
    return WebSocketRequest.CreateConversation(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      // If the JSON has no request_id key, the property keeps whatever value the constructor
      // assigned. If the key appears twice, the later occurrence overwrites the earlier one inside
      // the loop.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value: WebSocketRequest.CreateConversation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    createConversationPayloadAdapter.toJson(writer, value.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
