/*
 * Converts NotificationsSettings to and from a JSON object whose info key holds the disclaimer and
 * whose settings key holds the topic list, each handled by a Moshi adapter obtained at
 * construction. fromJson ignores unknown keys and requires both keys with non-null values. toJson
 * writes info first, then settings.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NotificationsSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationsSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("info", "settings")

  private val notificationDisclaimerAdapter: JsonAdapter<NotificationDisclaimer> =
      moshi.adapter(NotificationDisclaimer::class.java, emptySet(), "disclaimer")

  private val listOfNotificationTopicAdapter: JsonAdapter<List<NotificationTopic>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationTopic::class.java),
      emptySet(), "topics")

  override fun fromJson(reader: JsonReader): NotificationsSettings? {
    var disclaimer: NotificationDisclaimer? = null
    var topics: List<NotificationTopic>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, while an absent key is only
          // caught after endObject by missingProperty.
          disclaimer = notificationDisclaimerAdapter.fromJson(reader)
          if (disclaimer == null) {
            throw Util.unexpectedNull("disclaimer", "info", reader)
          }
        }
        1 -> {
          topics = listOfNotificationTopicAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topics", "settings", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither property has a default, so the constructor is called directly with no mask or
    // reflection.
    return NotificationsSettings(
        disclaimer = disclaimer ?: throw Util.missingProperty("disclaimer", "info", reader),
        topics = topics ?: throw Util.missingProperty("topics", "settings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationsSettings?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    notificationDisclaimerAdapter.toJson(writer, value.disclaimer)
    writer.name("settings")
    listOfNotificationTopicAdapter.toJson(writer, value.topics)
    writer.endObject()
  }

  /**
   * The capacity of 43 equals the length of GeneratedJsonAdapter(NotificationsSettings).
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NotificationsSettings").append(')')  }
}
