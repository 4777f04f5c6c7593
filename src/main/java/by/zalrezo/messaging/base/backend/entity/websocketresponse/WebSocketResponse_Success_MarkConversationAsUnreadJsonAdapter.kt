/*
 * Reads and writes WebSocketResponse.Success.MarkConversationAsUnread, whose JSON form carries
 * only "request_id". The class takes no constructor arguments, so {} parses into an instance with
 * the default requestId. Any other keys are skipped. toJson always emits exactly one key,
 * "request_id".
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WebSocketResponse_Success_MarkConversationAsUnreadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketResponse.Success.MarkConversationAsUnread>() {
  /**
   * A single-entry list, so selectName yields 0 for "request_id" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): WebSocketResponse.Success.MarkConversationAsUnread {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null "request_id" throws instead of keeping the default.
        0 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Because both the name and the value are consumed, an unexpected "response" field here
          // is skipped without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Elvis keeps the instance's initialiser value when the local stayed null because the key
    // was absent.
    return WebSocketResponse.Success.MarkConversationAsUnread().apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: WebSocketResponse.Success.MarkConversationAsUnread?) {
    // Wrap the adapter with nullSafe() to allow null values to be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.MarkConversationAsUnread").append(')')
    }
}
