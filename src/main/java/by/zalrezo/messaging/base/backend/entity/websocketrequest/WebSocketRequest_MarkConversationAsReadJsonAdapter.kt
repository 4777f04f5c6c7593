/*
 * Converts WebSocketRequest.MarkConversationAsRead between its object form and a JSON object
 * holding "payload" and "request_id". The constructor asks Moshi for a
 * MarkConversationAsReadPayload adapter and a String adapter, and both methods route each key's
 * value through them. On read, the values wait in nullable locals until the object closes. A
 * missing or null payload stops parsing with an exception that names the key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_MarkConversationAsReadJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.MarkConversationAsRead>() {
  /**
   * 61 is the exact string length: 21 + 39 + 1.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.MarkConversationAsRead")
          .append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val markConversationAsReadPayloadAdapter:
      JsonAdapter<MarkConversationAsReadPayload> = moshi.adapter(MarkConversationAsReadPayload::class.java,
      emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override
      fun fromJson(reader: JsonReader): WebSocketRequest.MarkConversationAsRead {
    var payload: MarkConversationAsReadPayload? = null
    var requestId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = markConversationAsReadPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        // An explicit null request_id throws here, whereas an absent key leaves the constructor's
        // value in place.
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        else -> reader.skipName().run { reader.skipValue() }
      }
    }
    reader.endObject()
    return WebSocketRequest.MarkConversationAsRead(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override
      fun toJson(writer: JsonWriter, value: WebSocketRequest.MarkConversationAsRead?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    // The payload adapter writes its value in place, nested between the "payload" name and the
    // request_id entry.
    markConversationAsReadPayloadAdapter.toJson(writer, value.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
