/*
 * Reads and writes WebSocketRequest.CheckConversation as a JSON object with a
 * ConversationIdPayload under "payload" and a string under "request_id". Both values are delegated
 * to adapters taken from the Moshi instance. fromJson must consume the whole object, from
 * beginObject to endObject, before building the result. The request needs its payload at
 * construction, while request_id can only be assigned afterwards.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_CheckConversationJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.CheckConversation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload",
      "request_id")

  private val conversationIdPayloadAdapter: JsonAdapter<ConversationIdPayload> =
      moshi.adapter(ConversationIdPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.CheckConversation? {
    var payload: ConversationIdPayload? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload =
            conversationIdPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WebSocketRequest.CheckConversation(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      // With {"payload":{...}} alone, requestId is null here, so the UUID set by the constructor
      // stays.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.CheckConversation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    conversationIdPayloadAdapter.toJson(writer, value_.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  /**
   * 56 = 21 for "GeneratedJsonAdapter(" + 34 for "WebSocketRequest.CheckConversation" + 1 for ")".
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.CheckConversation").append(')') }
}
