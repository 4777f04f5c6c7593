/*
 * Converts WebSocketRequest.SendMessage to and from a JSON object with a required "payload",
 * handled by the SendMessagePayload adapter from Moshi, and a "request_id" string. fromJson
 * gathers both values in any order, then builds the object through its constructor, which needs
 * the payload. It sets requestId afterwards. toJson always writes payload first and request_id
 * second.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_SendMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketRequest.SendMessage>() {
  /**
   * The indexes must line up with the when branches in fromJson: 0 is "payload" and 1 is
   * "request_id".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val sendMessagePayloadAdapter: JsonAdapter<SendMessagePayload> =
      moshi.adapter(SendMessagePayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for "WebSocketRequest.SendMessage" + 1 for ")".
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.SendMessage").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebSocketRequest.SendMessage {
    var payload: SendMessagePayload? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under either known key fails at once, before the object is built.
        0 -> payload = sendMessagePayloadAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name was already consumed by skipName, so this discards its value and the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of "payload" is checked only after endObject. An object such as {"x":1} is read to
    // its end and then fails with missingProperty.
    return WebSocketRequest.SendMessage(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      // The property is assigned after construction, so a missing "request_id" keeps the
      // constructor's value.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.SendMessage?) {
    // Null is refused here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    sendMessagePayloadAdapter.toJson(writer, value_.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
