/*
 * Reads and writes a Total as a JSON object with a single "total" integer, delegating the number
 * itself to Moshi's Int adapter. Reading accepts the key among others, skips unknown ones and
 * fails if "total" is absent or null; writing rejects a null Total.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TotalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Total>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "total")

    public override fun fromJson(reader: JsonReader): Total {
        reader.beginObject()

        var total: Int? = null

        while (reader.hasNext()) {
            // selectName gives 0 for "total" and -1 for any other key; a repeated "total"
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key leaves total null, which raises the missing-property error here.
        return Total(
            total = total ?: throw missingProperty("total", "total", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Total?) {
        // Null handling is left to nullSafe(), so a bare null input throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Total").append(')')
    }
}
