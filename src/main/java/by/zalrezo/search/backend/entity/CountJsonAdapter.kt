/*
 * Reads and writes Count as a one-key JSON object. Other keys are skipped when reading, and count
 * must be present and not null.
 */
package by.zalrezo.search.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CountJsonAdapter(moshi: Moshi) : JsonAdapter<Count>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): Count {
        reader.beginObject()
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here; absence fails after the loop through
                // Util.missingProperty.
                0 -> count = (intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader))
            }
        }
        reader.endObject()
        return Count(
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    /**
     * Writes an object such as {"count": 5}; a null Count throws instead of being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: Count?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    /**
     * 27 matches the length of "GeneratedJsonAdapter(Count)": 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Count").append(')')
    }
}
