/*
 * Converts WebSocketRequest.UnreadCounter to and from a JSON object whose single known member is
 * "request_id", handled by a string adapter from Moshi. fromJson skips unknown members and builds
 * the object with the no-argument constructor. toJson always writes just that key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_UnreadCounterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketRequest.UnreadCounter>() {
  /**
   * "request_id" is index 0, and every other name comes back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  /**
   * 52 is the exact length: 21 for "GeneratedJsonAdapter(", 30 for
   * "WebSocketRequest.UnreadCounter" and 1 for ")".
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.UnreadCounter").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebSocketRequest.UnreadCounter {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws immediately. If the key repeats, the last value read is kept.
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName already took the unknown name, so this drops its value, nested content
          // included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "request_id" was absent, the constructor's value survives the assignment below.
    return WebSocketRequest.UnreadCounter().apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.UnreadCounter?) {
    // Rejects null rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
