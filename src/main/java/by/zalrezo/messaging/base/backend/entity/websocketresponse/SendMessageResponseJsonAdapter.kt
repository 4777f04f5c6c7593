package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class SendMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "message_ts", "sequence_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serverId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "timestamp")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "sequenceId")

  override fun fromJson(reader: JsonReader): SendMessageResponse {
    reader.beginObject()
    var serverId: String? = null
    var timestamp: ZonedDateTime? = null
    var sequenceId: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> serverId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverId",
            "message_id", reader)
        1 -> timestamp = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "message_ts", reader)
        2 -> sequenceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceId",
            "sequence_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendMessageResponse(
        serverId = serverId ?: throw Util.missingProperty("serverId", "message_id", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "message_ts", reader),
        sequenceId = sequenceId ?: throw Util.missingProperty("sequenceId", "sequence_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_id")
    stringAdapter.toJson(writer, value_.serverId)
    writer.name("message_ts")
    zonedDateTimeAdapter.toJson(writer, value_.timestamp)
    writer.name("sequence_id")
    longAdapter.toJson(writer, value_.sequenceId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("SendMessageResponse").append(')')
  }
}
