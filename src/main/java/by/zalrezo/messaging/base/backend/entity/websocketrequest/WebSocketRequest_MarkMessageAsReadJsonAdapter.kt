/*
 * Turns WebSocketRequest.MarkMessageAsRead into a JSON object with "payload" and "request_id" keys
 * and reads such an object back. The two delegate adapters are resolved from Moshi once per
 * instance and carry the format of each field. Parsing accepts the keys in any order and ignores
 * other keys. It requires a non-null payload and keeps the constructor's requestId when that key
 * is missing.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_MarkMessageAsReadJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.MarkMessageAsRead>() {
  /**
   * The buffer of 56 matches 21 + 34 + 1 characters.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.MarkMessageAsRead").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val markMessageAsReadPayloadAdapter: JsonAdapter<MarkMessageAsReadPayload> =
      moshi.adapter(MarkMessageAsReadPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.MarkMessageAsRead {
    var payload: MarkMessageAsReadPayload? = null
    var requestId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for payload throws here. A missing payload key is caught only after the
        // loop, when the object is constructed.
        0 -> payload = markMessageAsReadPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        else -> reader.skipName().run { reader.skipValue() }
      }
    }
    reader.endObject()
    return WebSocketRequest.MarkMessageAsRead(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value: WebSocketRequest.MarkMessageAsRead?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    markMessageAsReadPayloadAdapter.toJson(writer, value.payload)
    writer.name("request_id")
    // request_id is always written, even when its value came from the constructor rather than from
    // parsed JSON, so the output carries both keys.
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
