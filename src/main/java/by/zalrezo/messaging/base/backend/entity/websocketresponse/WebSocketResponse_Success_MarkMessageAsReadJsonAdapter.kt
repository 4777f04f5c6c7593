/*
 * Handles WebSocketResponse.Success.MarkMessageAsRead in JSON: "response" holds a
 * MarkMessageAsReadResponse and "request_id" holds a string. fromJson stores the keys in locals in
 * whatever order they arrive and rejects explicit nulls. It then requires "response" and sets
 * requestId after construction only if the key was present. toJson writes "response" followed by
 * "request_id".
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WebSocketResponse_Success_MarkMessageAsReadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketResponse.Success.MarkMessageAsRead>() {
  /**
   * The when branches below depend on this order: 0 is "response" and 1 is "request_id".
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("response", "request_id")

  private val responseAdapter: JsonAdapter<MarkMessageAsReadResponse> =
      moshi.adapter(MarkMessageAsReadResponse::class.java, emptySet(), "response")

  /**
   * The "requestId" argument is the property name used in Moshi's error messages, not the JSON
   * key.
   */
  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): WebSocketResponse.Success.MarkMessageAsRead {
    var response: MarkMessageAsReadResponse? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> response = responseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("response", "response", reader)
        // Example: {"request_id":null,...} throws here, while leaving the key out entirely keeps
        // the default requestId.
        1 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader in step with the object for any
          // unknown fields.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check for a missing "response" happens only once the loop has finished and the object
    // has been closed.
    return WebSocketResponse.Success.MarkMessageAsRead(
        response = response ?: throw Util.missingProperty("response", "response", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: WebSocketResponse.Success.MarkMessageAsRead?) {
    // Callers that need null support should use nullSafe(), which handles null before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    responseAdapter.toJson(writer, value_.response)
    writer.name("request_id")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.MarkMessageAsRead").append(')')
    }
}
