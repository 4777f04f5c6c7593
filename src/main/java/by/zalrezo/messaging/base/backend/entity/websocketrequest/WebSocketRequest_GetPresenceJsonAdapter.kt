/*
 * Serialises WebSocketRequest.GetPresence as an object with "payload" and "request_id" keys and
 * parses it back. Each value is passed to a Moshi-supplied adapter held in a field. The key table
 * in options is built once, so selectName can match names by index. The payload key must be
 * present and non-null. request_id is optional on input but is written on every output.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_GetPresenceJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.GetPresence>() {
  /**
   * Capacity 50 is 21 prefix characters, plus 28 for the type name, plus one for the parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.GetPresence").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val getPresencePayloadAdapter: JsonAdapter<GetPresencePayload> =
      moshi.adapter(GetPresencePayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.GetPresence {
    var payload: GetPresencePayload? = null
    var requestId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = getPresencePayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        else -> reader.skipName().run { reader.skipValue() }
      }
    }
    reader.endObject()
    return WebSocketRequest.GetPresence(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      // Falling back to this.requestId keeps the constructor's value when the JSON had no
      // request_id key.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value: WebSocketRequest.GetPresence?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    getPresencePayloadAdapter.toJson(writer, value.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
