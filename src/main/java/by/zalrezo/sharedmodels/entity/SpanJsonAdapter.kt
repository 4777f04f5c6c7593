/*
 * Converts Span to and from a JSON object whose four keys, "start", "end", "style" and "content",
 * must all be present and non-null. fromJson collects each value in a nullable local and skips
 * unknown keys. It then checks that none is missing before building the Span. toJson writes the
 * keys in a fixed order. One Int adapter serves both integers and one String adapter both strings,
 * and both are set up in init.
 */
package by.zalrezo.sharedmodels.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpanJsonAdapter(moshi: Moshi) : JsonAdapter<Span>() {
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    private val stringAdapter: JsonAdapter<String>
    override fun fromJson(reader: JsonReader): Span? {
        var start: Int? = null
        var end: Int? = null
        var style: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the Options.of order in init: 0 start, 1 end, 2 style, 3 content; a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    start = intAdapter.fromJson(reader)
                    if (start == null) {
                        // A key present with a JSON null value fails here at once with a
                        // JsonDataException, before the rest of the object is read.
                        throw Util.unexpectedNull("start", "start", reader)
                    }
                }
                1 -> {
                    end = intAdapter.fromJson(reader)
                    if (end == null) {
                        throw Util.unexpectedNull("end", "end", reader)
                    }
                }
                2 -> {
                    style = stringAdapter.fromJson(reader)
                    if (style == null) {
                        throw Util.unexpectedNull("style", "style", reader)
                    }
                }
                3 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, so they catch keys that never
        // appeared; for input {"start":0,"end":3,"style":"b"} the content check throws.
        if (start == null) {
            throw Util.missingProperty("start", "start", reader)
        }
        if (end == null) {
            throw Util.missingProperty("end", "end", reader)
        }
        if (style == null) {
            throw Util.missingProperty("style", "style", reader)
        }
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }

        return Span(start, end, style, content)
    }

    /**
     * A Span in a nullable property or list needs this adapter wrapped with nullSafe(), since a
     * null value throws here.
     */
    override fun toJson(writer: JsonWriter, value_: Span?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("start")
        intAdapter.toJson(writer, value_.start)
        writer.name("end")
        intAdapter.toJson(writer, value_.end)
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Span").append(')')
            .toString()
    }

    init {
        val start = "start"
        val end = "end"
        val style = "style"
        val content = "content"
        options = JsonReader.Options.of(start, end, style, content)
        val emptySet = emptySet<Annotation>()
        intAdapter = moshi.adapter<Int>(Int::class.java, emptySet, "start")


        stringAdapter = moshi.adapter<String>(String::class.java, emptySet, "style")

    }
}
