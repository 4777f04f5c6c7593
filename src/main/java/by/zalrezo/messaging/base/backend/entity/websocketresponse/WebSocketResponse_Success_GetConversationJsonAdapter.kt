/*
 * Parses and writes WebSocketResponse.Success.GetConversation, whose payload under "response" is a
 * ConversationResponse from the parent entity package. fromJson collects both keys into locals in
 * one pass over the object. It then builds the instance with the required response and sets
 * requestId afterwards only if the key was present. toJson writes "response" and then "request_id"
 * inside a single object.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WebSocketResponse_Success_GetConversationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketResponse.Success.GetConversation>() {
  /**
   * selectName compares each key against these entries, returning 0 for "response", 1 for
   * "request_id" and -1 otherwise.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("response", "request_id")

  /**
   * Every parsed conversation is passed to this adapter, so the format of the nested object is
   * decided by ConversationResponse's own adapter.
   */
  private val responseAdapter: JsonAdapter<ConversationResponse> =
      moshi.adapter(ConversationResponse::class.java, emptySet(), "response")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): WebSocketResponse.Success.GetConversation {
    var response: ConversationResponse? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected at once, while a missing key is only detected after the
        // loop. These two cases produce different error messages.
        0 -> response = responseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("response", "response", reader)
        1 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: {"request_id":"7","response":{...}} sets requestId to "7" after construction.
    // Without "request_id", the value from the class's own initialiser remains.
    return WebSocketResponse.Success.GetConversation(
        response = response ?: throw Util.missingProperty("response", "response", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: WebSocketResponse.Success.GetConversation?) {
    // Use nullSafe() when a value may be null, because this method refuses to accept one.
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

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.GetConversation").append(')')
    }
}
