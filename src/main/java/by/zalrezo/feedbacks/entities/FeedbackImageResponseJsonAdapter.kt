/*
 * Converts FeedbackImageResponse to and from JSON with required "preview" and "full-size" string
 * keys. No bitmask or reflected constructor is needed, because neither property has a default. A
 * key that is missing and a value that is null are each reported with their own exception.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATED_SINCE_KOTLIN", "DEPRECATION")
class FeedbackImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackImageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preview", "full-size")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "preview")

    override fun fromJson(reader: JsonReader): FeedbackImageResponse {
        reader.beginObject()
        // Null here means the key has not been read yet, and the check after the loop relies on
        // it.
        var preview = null as String?
        var fullSize = null as String?
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails right away through unexpectedNull, naming both the
                // property and the JSON key.
                0 ->
                    preview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview", "preview",
                        reader)
                1 ->
                    fullSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullSize", "full-size",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails through missingProperty only after the whole object has
        // been consumed.
        return FeedbackImageResponse(preview ?: throw Util.missingProperty("preview", "preview", reader),
                fullSize ?: throw Util.missingProperty("fullSize", "full-size", reader))
    }

    override fun toJson(writer: JsonWriter, value: FeedbackImageResponse?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        with (writer) {
            beginObject()
            name("preview")
            stringAdapter.toJson(this, value.preview)
            name("full-size")
            stringAdapter.toJson(this, value.fullSize)
            endObject()
        }
    }

    override fun toString(): String {
        // 43 is the exact length of the resulting string.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("FeedbackImageResponse").append(')')
        return sb.toString()
    }
}
