/*
 * Converts Status to and from a JSON object with two required keys, name and time. fromJson reads
 * them in any order and skips unknown keys. It rejects a JSON null for either key at once, and a
 * missing key once the object ends. toJson writes name, then time. The time value is parsed and
 * formatted entirely by the ZonedDateTime adapter taken from the Moshi instance, so its text
 * format is set there and not here.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import org.threeten.bp.ZonedDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusJsonAdapter(moshi: Moshi) : JsonAdapter<Status>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "time")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The property is timestamp while the JSON key is time, so the error messages from Util name
     * both.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Status {
        var name: String? = null
        var timestamp: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    timestamp = zonedDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "time", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name": "shipped"} ends the loop with timestamp still null and throws
        // missingProperty naming timestamp and time.
        return Status(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Status?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("time")
        zonedDateTimeAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Status)"
}
