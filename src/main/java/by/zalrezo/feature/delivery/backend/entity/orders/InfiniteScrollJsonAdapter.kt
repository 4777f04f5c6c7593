/*
 * Reads and writes InfiniteScroll as a JSON object with the string keys "prev_cursor" and
 * "next_cursor". Both fields pass through one nullable String adapter. Unlike the other adapters
 * here, no field is required, so fromJson never throws for a missing or null cursor. Keys may
 * arrive in any order, and unknown keys are skipped.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfiniteScrollJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfiniteScroll>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prev_cursor", "next_cursor")

    /**
     * One adapter serves both cursors; "previousCursor" is only the field name it reports.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "previousCursor")

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("InfiniteScroll").append(')')
        }

    override fun fromJson(reader: JsonReader): InfiniteScroll {
        var previousCursor: String? = null
        var nextCursor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "prev_cursor" key overwrites an earlier one, and the same
                // holds for "next_cursor" on the next line.
                0 -> previousCursor = nullableStringAdapter.fromJson(reader)
                1 -> nextCursor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields InfiniteScroll(previousCursor = null, nextCursor = null).
        return InfiniteScroll(
            previousCursor = previousCursor,
            nextCursor = nextCursor,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InfiniteScroll?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written in the fixed order prev_cursor then next_cursor, whatever order
        // they were read in.
        writer.beginObject()
        writer.name("prev_cursor")
        nullableStringAdapter.toJson(writer, value.previousCursor)
        writer.name("next_cursor")
        nullableStringAdapter.toJson(writer, value.nextCursor)
        writer.endObject()
    }
}
