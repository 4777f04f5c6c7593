/*
 * Converts NotificationChannel to and from a JSON object with the keys id, name and is_enable,
 * using Long, String and Boolean adapters resolved once from Moshi at construction. Reading
 * accepts the keys in any order and skips unknown ones. It builds the value only after the object
 * closes, so each of the three keys must have appeared with a non-null value. Writing emits all
 * three keys in a fixed order.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationChannel>() {
    /**
     * Each key's position in this list is the index that selectName returns below, so reordering
     * the list would swap branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "is_enable")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): NotificationChannel {
        // A null local means the key has not been seen yet. A repeated key overwrites the earlier
        // value, so {"id":1,"id":2} gives id 2.
        var id: Long? = null
        var name: String? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a present key fails here. An absent key fails
                    // later, at construction.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isEnabled", "is_enable", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so extra keys
                    // from the server are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never arrived reaches missingProperty, which reports both the Kotlin name and
        // the JSON key, such as isEnabled and is_enable.
        return NotificationChannel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enable",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationChannel?) {
        // A null value is rejected. Nullable positions need this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("is_enable")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length: 21 for GeneratedJsonAdapter(, 19 for
        // NotificationChannel and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("NotificationChannel").append(')')
        }
    }
}
