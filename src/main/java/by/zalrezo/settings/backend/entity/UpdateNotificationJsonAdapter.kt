/*
 * Converts UpdateNotification to and from JSON with two keys, enable and notification. The nested
 * notification object goes to the Notification adapter that Moshi supplies, so that adapter's
 * field rules apply inside it. This class only checks the outer keys, failing on nulls or absent
 * keys and skipping any others.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateNotification>() {

  /**
   * Indices 0 and 1 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "notification")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enable")
  private val notificationAdapter: JsonAdapter<Notification> = moshi.adapter(Notification::class.java,
      emptySet(), "notification")

  override fun fromJson(reader: JsonReader): UpdateNotification {
    var enable: Boolean? = null
    var notification: Notification? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
            "enable", reader)
        // The delegate consumes the whole nested object, so the loop resumes at the next outer
        // key.
        1 -> notification = notificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notification",
            "notification", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateNotification(
        enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
        notification = notification ?: throw Util.missingProperty("notification", "notification",
            reader)
    )
  }

  /**
   * Keys are written enable then notification; the notification carries its own is_enabled,
   * separate from enable.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateNotification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.enable)
    writer.name("notification")
    notificationAdapter.toJson(writer, value_.notification)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("UpdateNotification").append(')')
  }
}
