/*
 * Converts WebSocketResponse.Success.MarkConversationAsRead to and from JSON. The required
 * "response" is decoded as MarkConversationAsReadResponse, and the optional "request_id" is
 * decoded as a String. Both nested adapters are created once, when this adapter is constructed.
 * Parsing goes through the object's keys in any order, then checks for "response" and builds the
 * result. Serialising writes both keys back in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WebSocketResponse_Success_MarkConversationAsReadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketResponse.Success.MarkConversationAsRead>() {
  /**
   * The when branches in fromJson depend on this order: index 0 is "response" and index 1 is
   * "request_id".
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("response", "request_id")

  private val responseAdapter: JsonAdapter<MarkConversationAsReadResponse> =
      moshi.adapter(MarkConversationAsReadResponse::class.java, emptySet(), "response")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): WebSocketResponse.Success.MarkConversationAsRead {
    var response: MarkConversationAsReadResponse? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When a key is repeated, the last value wins. A JSON null under either key throws a data
        // exception instead.
        0 -> response = responseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("response", "response", reader)
        1 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its whole value, however deeply nested, are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "response" never appeared, this throws after the object has been fully consumed.
    // requestId is not part of the constructor, so it is assigned in apply, and only when the key
    // was present.
    return WebSocketResponse.Success.MarkConversationAsRead(
        response = response ?: throw Util.missingProperty("response", "response", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: WebSocketResponse.Success.MarkConversationAsRead?) {
    // nullSafe() handles a null value before this method is called, so this throw is reached only
    // by unwrapped callers.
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

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.MarkConversationAsRead").append(')')
    }
}
