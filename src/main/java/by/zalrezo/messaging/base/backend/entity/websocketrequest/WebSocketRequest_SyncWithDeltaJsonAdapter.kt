/*
 * Converts WebSocketRequest.SyncWithDelta to and from a JSON object carrying a required "payload",
 * handled by the SyncWithDeltaPayload adapter, and a "request_id" string. fromJson first reads
 * every member into locals, skipping unknown names. It then builds the instance from the payload
 * and applies requestId last. toJson writes the two keys in that fixed order.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_SyncWithDeltaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketRequest.SyncWithDelta>() {
  /**
   * The order of the names fixes their indexes: 0 is "payload" and 1 is "request_id", as the when
   * in fromJson expects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val syncWithDeltaPayloadAdapter: JsonAdapter<SyncWithDeltaPayload> =
      moshi.adapter(SyncWithDeltaPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  /**
   * 21 for "GeneratedJsonAdapter(" plus 30 for "WebSocketRequest.SyncWithDelta" plus 1 for ")"
   * gives exactly 52.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.SyncWithDelta").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebSocketRequest.SyncWithDelta {
    var payload: SyncWithDeltaPayload? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null values throw straight away, so neither local can be set back to null by the input.
        0 -> payload = syncWithDeltaPayloadAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is already consumed, so skipValue drops the value, however deeply nested, and
          // leaves the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read. An input without "payload", such as
    // {"request_id":"a"}, fails here.
    return WebSocketRequest.SyncWithDelta(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      // The request id is kept only when present. Otherwise the value from the constructor stays.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.SyncWithDelta?) {
    // A null value is rejected rather than serialized as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    syncWithDeltaPayloadAdapter.toJson(writer, value_.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
