/*
 * Reads and writes WebSocketResponse.Success.CreateConversation as a JSON object with the keys
 * "response" and "request_id". The response part is handed to the Moshi adapter for
 * CreateConversationResponse, and requestId goes through the String adapter. Parsing fails when
 * "response" is missing or null. A missing "request_id" leaves the object's own requestId
 * unchanged.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WebSocketResponse_Success_CreateConversationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketResponse.Success.CreateConversation>() {
  /**
   * Each when branch in fromJson matches one of these positions: 0 is "response" and 1 is
   * "request_id". Reordering the names without changing the branches would swap the fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("response", "request_id")

  private val responseAdapter: JsonAdapter<CreateConversationResponse> =
      moshi.adapter(CreateConversationResponse::class.java, emptySet(), "response")

  /**
   * The third argument names the property in Moshi's error messages. It does not affect how the
   * value is decoded.
   */
  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): WebSocketResponse.Success.CreateConversation {
    var response: CreateConversationResponse? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Elvis throw rejects {"response":null} with a message that includes the reader's
        // path.
        0 -> response = responseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("response", "response", reader)
        1 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys such as "extra":[1,2] are discarded whole, so new server fields do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property check runs only after endObject, so every key has been seen before the
    // adapter decides that "response" is absent.
    return WebSocketResponse.Success.CreateConversation(
        response = response ?: throw Util.missingProperty("response", "response", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: WebSocketResponse.Success.CreateConversation?) {
    // Wrapping this adapter with nullSafe() makes a null value come out as JSON null instead of
    // reaching this throw.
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

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("WebSocketResponse.Success.CreateConversation").append(')')
    }
}
