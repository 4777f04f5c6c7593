/*
 * Reads and writes NotificationsRegistrationSettings as a JSON object with the keys info and
 * notifications, passing each value to a nested adapter taken from Moshi. The topic list is
 * handled by a List adapter, which uses the topic adapter for each element. fromJson collects both
 * values in any key order and constructs the result only after endObject.
 */
package by.zalrezo.settings.notifications.backend.entities.registration

import by.zalrezo.settings.notifications.backend.entities.NotificationDisclaimer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NotificationsRegistrationSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationsRegistrationSettings>() {
    /**
     * Index 0 is info and index 1 is notifications, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "notifications")

    private val notificationDisclaimerAdapter: JsonAdapter<NotificationDisclaimer> =
        moshi.adapter(NotificationDisclaimer::class.java, emptySet(), "disclaimer")

    /**
     * Types.newParameterizedType builds the List<NotificationRegistrationSettingsTopic> type at
     * runtime, since a plain class literal cannot carry the element type.
     */
    private val listOfNotificationRegistrationSettingsTopicAdapter:
            JsonAdapter<List<NotificationRegistrationSettingsTopic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificationRegistrationSettingsTopic::class.java), emptySet(), "topics")

    override fun fromJson(reader: JsonReader): NotificationsRegistrationSettings {
        var disclaimer: NotificationDisclaimer? = null
        var topics: List<NotificationRegistrationSettingsTopic>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped along with their value; if a key is
            // repeated, the last value wins.
            when (reader.selectName(options)) {
                // A JSON null for info or notifications makes unexpectedNull throw rather than
                // build a settings object with null fields.
                0 -> disclaimer = notificationDisclaimerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disclaimer", "info", reader)
                1 -> topics = listOfNotificationRegistrationSettingsTopicAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topics", "notifications", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required, but an empty notifications array still passes and yields an
        // empty topic list.
        return NotificationsRegistrationSettings(
            disclaimer = disclaimer ?: throw Util.missingProperty("disclaimer", "info", reader),
            topics = topics ?: throw Util.missingProperty("topics", "notifications", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationsRegistrationSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        notificationDisclaimerAdapter.toJson(writer, value_.disclaimer)
        writer.name("notifications")
        listOfNotificationRegistrationSettingsTopicAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NotificationsRegistrationSettings"})"
}
