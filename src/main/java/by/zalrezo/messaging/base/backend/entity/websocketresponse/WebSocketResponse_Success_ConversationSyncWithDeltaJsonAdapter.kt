/*
 * Converts between a JSON object and WebSocketResponse.Success.ConversationSyncWithDelta, where
 * the key "response" maps to response and "request_id" maps to requestId. Both nested adapters are
 * taken from the Moshi instance once, at construction. fromJson accepts the keys in any order and
 * requires "response". toJson always writes both keys, with response first.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WebSocketResponse_Success_ConversationSyncWithDeltaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketResponse.Success.ConversationSyncWithDelta>() {
  /**
   * The order of these names matters, because selectName returns 0 for "response" and 1 for
   * "request_id", and the when branches below depend on those indexes.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("response", "request_id")

  private val responseAdapter: JsonAdapter<ConversationSyncWithDeltaResponse> =
      moshi.adapter(ConversationSyncWithDeltaResponse::class.java, emptySet(), "response")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): WebSocketResponse.Success.ConversationSyncWithDelta
      {
    var response: ConversationSyncWithDeltaResponse? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one. An explicit JSON null
      // for either key throws rather than being stored.
      when (reader.selectName(options)) {
        0 -> response = responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
            "response", reader)
        1 -> requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well moves the reader past an unknown key, even when that key
          // holds a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // requestId is not a constructor argument, so it is set after construction. If "request_id"
    // was absent, the instance keeps its own initial value. For example, {"response":{}} builds an
    // object with the default requestId, while {"request_id":"r1"} throws here because "response"
    // is missing.
    return WebSocketResponse.Success.ConversationSyncWithDelta(
        response = response ?: throw Util.missingProperty("response", "response", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: WebSocketResponse.Success.ConversationSyncWithDelta?) {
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

  /**
   * The buildString argument only sets the initial capacity, so changing it does not change the
   * text.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.ConversationSyncWithDelta")
          .append(')')
    }
}
