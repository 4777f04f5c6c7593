/*
 * Maps WebSocketRequest.ConversationSyncWithDelta to and from JSON with the keys payload and
 * request_id. The payload goes through the Moshi adapter for ConversationSyncWithDeltaPayload.
 * Reading and writing follow the same order and null rules as the sibling request adapters. An
 * absent or null payload fails, an absent request_id keeps the constructor's random id, and
 * unknown keys are skipped.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_ConversationSyncWithDeltaJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.ConversationSyncWithDelta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload",
      "request_id")

  /**
   * Both property adapters are resolved once, when this adapter is built, and are then reused for
   * every call.
   */
  private val conversationSyncWithDeltaPayloadAdapter: JsonAdapter<ConversationSyncWithDeltaPayload>
      = moshi.adapter(ConversationSyncWithDeltaPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.ConversationSyncWithDelta? {
    var payload: ConversationSyncWithDeltaPayload? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload =
            conversationSyncWithDeltaPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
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
    return WebSocketRequest.ConversationSyncWithDelta(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: WebSocketRequest.ConversationSyncWithDelta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    conversationSyncWithDeltaPayloadAdapter.toJson(writer, value_.payload)
    writer.name("request_id")
    // requestId is never null on write, since it starts as a UUID string and fromJson assigns only
    // non-null values.
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  /**
   * 64 = 21 + 42 for "WebSocketRequest.ConversationSyncWithDelta" + 1.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.ConversationSyncWithDelta").append(')') }
}
