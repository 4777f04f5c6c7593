/*
 * Reads and writes the single-field reply object. The reader loops over the keys and matches them
 * against the prepared options, and only after the object is closed does it check that reply_id
 * arrived. The writer always emits exactly that one key.
 */
package by.zalrezo.feedbacks.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteFeedbackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteFeedbackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reply_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "replyId")

    override fun fromJson(reader: JsonReader): DeleteFeedbackResponse {
        var replyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once. If the key occurs twice, the later value
                // wins.
                0 -> replyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyId", "reply_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing first means a missing reply_id is reported only after the whole object has been
        // consumed.
        reader.endObject()
        return DeleteFeedbackResponse(
            replyId = replyId ?: throw Util.missingProperty("replyId", "reply_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteFeedbackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reply_id")
        stringAdapter.toJson(writer, value_.replyId)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the length of the result: 21 characters of prefix, 22 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DeleteFeedbackResponse").append(')')
    }
}
