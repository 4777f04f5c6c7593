/*
 * Converts a Comment to and from a JSON object with a single string field, body. Reading matches
 * each name against the prepared options, skips unknown names, and fails when body is null or
 * absent. Writing rejects a null Comment and emits only body.
 */
package by.zalrezo.complaint.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * Index 0 is body; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): Comment {
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than leaving body unset.
                0 -> body = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("body", "body", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body that never appeared is only detected here, after the whole object has been read.
        return Comment(
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Comment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length: 21 for the prefix, 7 for Comment, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Comment").append(')')
    }
}
