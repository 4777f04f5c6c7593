/*
 * Converts TextSpan to and from a JSON object with two integer keys, begin and end. fromJson reads
 * both in one pass, skipping other keys, and requires each to be present and non-null before
 * building the span; toJson writes begin and then end.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TextSpanJsonAdapter : JsonAdapter<TextSpan> {
    private val options: JsonReader.Options = JsonReader.Options.of("begin", "end")

    private val intAdapter: JsonAdapter<Int>

     public constructor(moshi: Moshi) {
        // One int adapter, registered under the begin name, serves both begin and end.
        this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "begin")
    }

    override public fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TextSpan").append(')')
    }

    override public fun fromJson(reader: JsonReader): TextSpan {
        var begin: Int? = null
        var end: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    begin = this.intAdapter.fromJson(reader)
                    // A JSON null for begin stops parsing here, before any later keys are read.
                    if (begin == null) {
                        throw Util.unexpectedNull("begin", "begin", reader)
                    }
                }
                1 -> {
                    end = this.intAdapter.fromJson(reader)
                    if (end == null) {
                        throw Util.unexpectedNull("end", "end", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"begin":3,"end":7} gives TextSpan(begin = 3, end = 7), while {"begin":3}
        // reaches here with end null and throws missingProperty for end.
        return TextSpan(begin = begin ?: throw Util.missingProperty("begin", "begin", reader), end =
                end ?: throw Util.missingProperty("end", "end", reader))
    }

    override public fun toJson(writer: JsonWriter, value_: TextSpan?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("begin")
        this.intAdapter.toJson(writer, value_.begin)

        writer.name("end")
        this.intAdapter.toJson(writer, value_.end)

        writer.endObject()
    }
}
