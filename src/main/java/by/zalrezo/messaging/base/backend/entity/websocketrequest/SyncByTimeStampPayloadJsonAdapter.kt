/*
 * Converts SyncByTimeStampPayload to and from JSON with Moshi, using an Int adapter for limit and
 * a nullable ZonedDateTime adapter for last_ts. Reading matches keys by index against the option
 * table and skips unknown ones. Writing emits both keys, limit first.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class SyncByTimeStampPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyncByTimeStampPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "last_ts")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "limit")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "lastMessageTs")

    override fun fromJson(reader: JsonReader): SyncByTimeStampPayload {
        // limit is held as Int? so an absent key can be detected after the loop and reported by
        // missingProperty.
        var limit: Int? = null
        var lastMessageTs: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for limit throws immediately, while zero or negative numbers pass
                // through with no range check.
                0 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                    "limit", reader)
                // A null last_ts is kept as null, the same as leaving the key out.
                1 -> lastMessageTs = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only limit is required, so an input such as {"limit": 20} yields lastMessageTs = null.
        return SyncByTimeStampPayload(limit ?: throw Util.missingProperty("limit", "limit",
            reader), lastMessageTs)
    }

    override fun toJson(writer: JsonWriter, value: SyncByTimeStampPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("last_ts")
        nullableZonedDateTimeAdapter.toJson(writer, value.lastMessageTs)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 44 is the exact label length: 21 characters of prefix, 22 for the type name and
        // 1 for the parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("SyncByTimeStampPayload").append(')')
        }
    }
}
