/*
 * Converts WebSocketRequest.UnblockUser to and from JSON, with a required "payload" handled by the
 * BlockUserPayload adapter and an optional "request_id" string. fromJson scans the object into
 * locals in any key order and skips unknown names. It then constructs the instance from the
 * payload and applies requestId. toJson emits payload and then request_id.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_UnblockUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketRequest.UnblockUser>() {
  /**
   * Indexes 0 ("payload") and 1 ("request_id") must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val blockUserPayloadAdapter: JsonAdapter<BlockUserPayload> =
      moshi.adapter(BlockUserPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for "WebSocketRequest.UnblockUser" + 1 for ")".
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.UnblockUser").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebSocketRequest.UnblockUser {
    var payload: BlockUserPayload? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull, which is distinct from the missingProperty error
        // raised when the key is absent.
        0 -> payload = blockUserPayloadAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name was just consumed by skipName, and here its value is dropped so the
          // loop can read the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject, so the payload check sees the whole object.
    // {"request_id":"r"} alone fails here.
    return WebSocketRequest.UnblockUser(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      // requestId is set after construction, so a missing key keeps the constructor's value.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.UnblockUser?) {
    // Null cannot be serialized here, and callers must use nullSafe() for that.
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
}
