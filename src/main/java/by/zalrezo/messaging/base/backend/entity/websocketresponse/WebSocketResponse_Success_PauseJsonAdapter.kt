/*
 * Converts WebSocketResponse.Success.Pause to and from a JSON object that carries only
 * "request_id". The class is built with no arguments, so {} and objects made only of unknown keys
 * both parse. requestId is copied onto the result only when the key was present. toJson writes
 * that single key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WebSocketResponse_Success_PauseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketResponse.Success.Pause>() {
  /**
   * Only one name is matched, so selectName returns 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): WebSocketResponse.Success.Pause {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of leaving requestId at its default.
        0 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Every key other than "request_id" is skipped together with its value, even a nested
          // one.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was missing, the local stays null, and the Elvis then keeps the instance's
    // initial requestId.
    return WebSocketResponse.Success.Pause().apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter, value_: WebSocketResponse.Success.Pause?) {
    // Wrap this adapter with nullSafe() to allow a null Pause to be written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.Pause").append(')')
    }
}
