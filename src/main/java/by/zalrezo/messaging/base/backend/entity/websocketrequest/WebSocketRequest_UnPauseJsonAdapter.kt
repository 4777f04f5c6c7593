/*
 * Converts WebSocketRequest.UnPause to and from a JSON object that holds just "request_id", read
 * and written through a string adapter from Moshi. Unknown members are skipped while reading.
 * Writing always produces exactly that one key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_UnPauseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketRequest.UnPause>() {
  /**
   * Only one name is listed, so selectName returns 0 for it and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  /**
   * 46 = 21 for "GeneratedJsonAdapter(" + 24 for "WebSocketRequest.UnPause" + 1 for ")".
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.UnPause").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebSocketRequest.UnPause {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws, so requestId stays null only when the key is absent.
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the value of a name that skipName has already consumed, including any nested
          // structure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no "request_id" in the input, the constructor's default is kept. The last occurrence
    // wins if the key repeats.
    return WebSocketRequest.UnPause().apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.UnPause?) {
    // Null input throws. nullSafe() is the way to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
