/*
 * Maps WebSocketRequest.DeleteConversations to a two-key JSON object, "payload" and "request_id",
 * and back again. It uses a DeleteConversationsPayload adapter and a String adapter, both looked
 * up from Moshi when the instance is built. fromJson holds both values in locals until endObject,
 * so the object is built once from complete input. toJson writes the keys in the same order every
 * time.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSocketRequest_DeleteConversationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebSocketRequest.DeleteConversations>() {
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("WebSocketRequest.DeleteConversations").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "request_id")

  private val deleteConversationsPayloadAdapter: JsonAdapter<DeleteConversationsPayload> =
      moshi.adapter(DeleteConversationsPayload::class.java, emptySet(), "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): WebSocketRequest.DeleteConversations {
    var payload: DeleteConversationsPayload? = null
    var requestId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order of the keys in options. Any other key gives -1 and lands
      // in else, where its name and value are skipped so reading can continue.
      when (reader.selectName(options)) {
        0 -> payload = deleteConversationsPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        else -> reader.skipName().run { reader.skipValue() }
      }
    }
    reader.endObject()
    return WebSocketRequest.DeleteConversations(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    ).apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  public override
      fun toJson(writer: JsonWriter, value: WebSocketRequest.DeleteConversations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    deleteConversationsPayloadAdapter.toJson(writer, value.payload)
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
