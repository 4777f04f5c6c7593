/*
 * Converts WebSocketRequest.SyncByTimestamp to and from JSON, with a mandatory "payload" read and
 * written by the SyncByTimeStampPayload adapter and an optional "request_id" string. Values are
 * buffered in locals while the object is scanned, so key order in the input does not matter. The
 * object is built only after endObject, and requestId is applied to the constructed instance.
 * toJson always writes payload first and request_id second.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_SyncByTimestampJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketRequest.SyncByTimestamp>() {
  /**
   * selectName yields 0 for "payload", 1 for "request_id" and -1 otherwise. These drive the when
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val syncByTimeStampPayloadAdapter: JsonAdapter<SyncByTimeStampPayload> =
      moshi.adapter(SyncByTimeStampPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  /**
   * 54 characters: 21 for "GeneratedJsonAdapter(", 32 for "WebSocketRequest.SyncByTimestamp" and 1
   * for ")".
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.SyncByTimestamp").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebSocketRequest.SyncByTimestamp {
    var payload: SyncByTimeStampPayload? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null payload throws unexpectedNull here, while an absent one is caught later
        // by missingProperty.
        0 -> payload = syncByTimeStampPayloadAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unknown name, so only its value remains to drop
          // before the loop continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor requires the payload, so a missing "payload" throws even when "request_id"
    // was present.
    return WebSocketRequest.SyncByTimestamp(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      // A missing "request_id" leaves the constructor's own value. A duplicated key has already
      // kept the last value read.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.SyncByTimestamp?) {
    // Passing null throws. Wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    syncByTimeStampPayloadAdapter.toJson(writer, value_.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
