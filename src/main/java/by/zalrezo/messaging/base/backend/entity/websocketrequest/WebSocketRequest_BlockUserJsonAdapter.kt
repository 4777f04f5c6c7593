/*
 * Converts WebSocketRequest.BlockUser to and from a JSON object with the keys "payload" and
 * "request_id". Each value is handed to an adapter fetched from the Moshi instance at
 * construction. fromJson collects both fields in one pass, builds the request, and overwrites its
 * random requestId only when one was read. toJson writes the same two keys in a fixed order and
 * never the name label.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_BlockUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.BlockUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload",
      "request_id")

  private val blockUserPayloadAdapter: JsonAdapter<BlockUserPayload> =
      moshi.adapter(BlockUserPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.BlockUser? {
    var payload: BlockUserPayload? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for payload, 1 for request_id and -1 for any other key. A repeated
      // key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> payload =
            blockUserPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload",
                reader)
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
    // A missing payload key throws here, after endObject. An explicit null payload has already
    // thrown inside the loop.
    return WebSocketRequest.BlockUser(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.BlockUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    blockUserPayloadAdapter.toJson(writer, value_.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact length: 21 for "GeneratedJsonAdapter(", 26 for the type name and 1
   * for ")".
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.BlockUser").append(')') }
}
