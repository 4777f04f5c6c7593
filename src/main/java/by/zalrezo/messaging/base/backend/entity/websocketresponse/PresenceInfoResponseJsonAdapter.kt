package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class PresenceInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PresenceInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("online", "lastActivity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "online")

  /**
   * ZonedDateTime has no built-in Moshi adapter, so the Moshi passed in must have one registered
   * or construction fails.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "time")

  override fun fromJson(reader: JsonReader): PresenceInfoResponse {
    reader.beginObject()
    var online: Boolean? = null
    var time: ZonedDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // online is a primitive Boolean, so a JSON null is rejected here rather than defaulting to
        // false.
        0 -> {
          // online
          online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online",
              reader)
        }
        1 -> {
          // time
          time = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
              "lastActivity", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required; a missing "online" or "lastActivity" throws.
    return PresenceInfoResponse(
        online = online ?: throw Util.missingProperty("online", "online", reader),
        time = time ?: throw Util.missingProperty("time", "lastActivity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PresenceInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("online")
    booleanAdapter.toJson(writer, value_.online)
    writer.name("lastActivity")
    // Output format of lastActivity is whatever the registered ZonedDateTime adapter writes.
    zonedDateTimeAdapter.toJson(writer, value_.time)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("PresenceInfoResponse").append(')')
  }
}
