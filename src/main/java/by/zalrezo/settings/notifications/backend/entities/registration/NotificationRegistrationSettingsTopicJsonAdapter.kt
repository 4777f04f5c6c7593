/*
 * Converts NotificationRegistrationSettingsTopic to and from a JSON object with the keys id,
 * display_title, sub_title and order. Each value passes through an adapter taken from the Moshi
 * instance at construction. fromJson fills nullable locals as keys arrive in any order and builds
 * the topic only after the object closes, while toJson always writes the four keys in one fixed
 * order.
 */
package by.zalrezo.settings.notifications.backend.entities.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationRegistrationSettingsTopicJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationRegistrationSettingsTopic>() {
    /**
     * Key order here fixes the indexes that selectName returns, so it must match the when branches
     * 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display_title", "sub_title", "order")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One String adapter serves both title and subTitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    override fun fromJson(reader: JsonReader): NotificationRegistrationSettingsTopic {
        // Locals stay null until their key is read; if a key appears twice, the later value
        // overwrites the earlier one.
        var id: Long? = null
        var title: String? = null
        var subTitle: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed, whose name
            // and value are then skipped so extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "display_title",
                    reader)
                2 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "sub_title",
                    reader)
                3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the four keys is absent from the object, missingProperty throws, naming both
        // the Kotlin property and the JSON key.
        return NotificationRegistrationSettingsTopic(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "display_title", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "sub_title", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationRegistrationSettingsTopic?) {
        // A null topic cannot be written directly; wrapping the adapter with nullSafe() makes it
        // emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("display_title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sub_title")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NotificationRegistrationSettingsTopic"})"
}
