/*
 * Reads and writes NotificationsData as a JSON object with a single notifications array. The array
 * itself goes through a list adapter obtained from Moshi for List<Notification>, which in turn
 * uses the Notification adapter for each element. This class only handles the surrounding object,
 * skipping unknown keys and rejecting a null or missing array.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationsDataJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("notifications")
    /**
     * Built as a parameterized type because a plain class literal can't carry the Notification
     * element type.
     */
    private val listOfNotificationAdapter: JsonAdapter<List<Notification>> =
        moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, Notification::class.java), emptySet(), "notifications")

    override fun fromJson(reader: JsonReader): NotificationsData {
      var notifications: List<Notification>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> notifications = listOfNotificationAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("notifications", "notifications", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // An object lacking the notifications key throws here; an empty array is accepted as an
      // empty list.
      return NotificationsData(
        notifications = notifications ?: throw Util.missingProperty("notifications",
            "notifications", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationsData?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("notifications")
      listOfNotificationAdapter.toJson(writer, value_.notifications)
      writer.endObject()
    }

    override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NotificationsData").append(')')
    }
  }
