/*
 * Converts WebSocketRequest.Pause to and from a JSON object whose one known member is
 * "request_id", passing that string to an adapter taken from the supplied Moshi instance. Reading
 * matches each name against a prebuilt options table and skips unknown members, while writing
 * always emits the single key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_PauseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketRequest.Pause>() {
  /**
   * selectName gives 0 for "request_id", which is the only case fromJson reads, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  /**
   * Capacity 44 is the exact result length: 21 for "GeneratedJsonAdapter(", 22 for
   * "WebSocketRequest.Pause" and 1 for ")".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.Pause").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebSocketRequest.Pause {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. If the key repeats, the last value read wins.
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run first. skipValue
          // then drops the whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "request_id" never appears, the value set by the no-argument constructor is kept.
    return WebSocketRequest.Pause().apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketRequest.Pause?) {
    // A null input is rejected rather than written as JSON null. A caller that must write null
    // goes through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
