/*
 * Serializes WebSocketRequest.ConversationSync into a JSON object with payload and request_id,
 * delegating the ConversationSyncPayload to a Moshi-supplied adapter. Reading walks the object
 * once, requires a non-null payload and treats request_id as optional. When request_id is absent,
 * a fresh random id is kept. The name label "GetMessagesByTimestamp" belongs to the class itself
 * and appears in neither direction.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_ConversationSyncJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.ConversationSync>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload",
      "request_id")

  private val conversationSyncPayloadAdapter: JsonAdapter<ConversationSyncPayload> =
      moshi.adapter(ConversationSyncPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.ConversationSync? {
    var payload: ConversationSyncPayload? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload =
            conversationSyncPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                "payload", reader)
        // A request_id given as JSON null throws instead of falling back to a random id; only an
        // absent key falls back.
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
    return WebSocketRequest.ConversationSync(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.ConversationSync?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    // Writing starts with payload, so the output has the shape
    // {"payload":{...},"request_id":"..."}.
    conversationSyncPayloadAdapter.toJson(writer, value_.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  /**
   * 55 = 21 + 33 for "WebSocketRequest.ConversationSync" + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.ConversationSync").append(')') }
}
