/*
 * Converts AIOrder to and from JSON. Unlike the offer adapter, it never fails on the id key:
 * absent, null and present values all map straight onto the nullable id.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AIOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AIOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AIOrder {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears twice, the later value overwrites the earlier one.
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than id are skipped whole, including any nested values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AIOrder(
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value: AIOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With Moshi's default writer settings, a null id drops the whole id entry rather than
        // writing null.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AIOrder)"
}
