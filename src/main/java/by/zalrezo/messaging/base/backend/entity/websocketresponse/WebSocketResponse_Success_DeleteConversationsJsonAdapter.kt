/*
 * Maps WebSocketResponse.Success.DeleteConversations to and from a JSON object whose only known
 * key is "request_id". The class is built with no arguments, so any object, even {}, parses
 * successfully. requestId is copied onto the new instance only when the key was present, and
 * toJson writes just that one key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WebSocketResponse_Success_DeleteConversationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketResponse.Success.DeleteConversations>() {
  /**
   * Because there is only one name here, selectName returns either 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): WebSocketResponse.Success.DeleteConversations {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "request_id" throws instead of falling back to the default requestId.
        0 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value means that a payload such as
          // {"ids":[1,2],"request_id":"a"} still reaches "request_id".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "request_id" never appeared, the local is still null, so the right side of the Elvis
    // leaves the instance's initial requestId in place.
    return WebSocketResponse.Success.DeleteConversations().apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: WebSocketResponse.Success.DeleteConversations?) {
    // For a nullable value, callers should use nullSafe(), which handles null before this check.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.DeleteConversations").append(')')
    }
}
