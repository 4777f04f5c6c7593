/*
 * Reads and writes FeedbackInputUpdateResponse as a JSON object holding two nested objects,
 * template and data. Each is handed off to the adapter Moshi supplies for its type. fromJson
 * accepts the keys in any order, ignores other keys and then requires both, while toJson writes
 * template then data.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import by.zalrezo.feedbacks.backend.model.submitfeedback.EditFeedback
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInputUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackInputUpdateResponse>() {
    /**
     * Index 0 is template and 1 is data, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("template", "data")
    private val feedbackInputResponseAdapter: JsonAdapter<FeedbackInputResponse> =
            moshi.adapter(FeedbackInputResponse::class.java, emptySet(), "template")
    private val editFeedbackAdapter: JsonAdapter<EditFeedback> =
            moshi.adapter(EditFeedback::class.java, emptySet(), "data")

    /**
     * 49 is the 21-character prefix, plus the 27-character type name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(49)
        .append("GeneratedJsonAdapter(").append("FeedbackInputUpdateResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): FeedbackInputUpdateResponse {
        var template: FeedbackInputResponse? = null
        var data: EditFeedback? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the whole sub-object, so the loop resumes at the
                // next key of this object. A null result throws unexpectedNull.
                0 -> template = feedbackInputResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("template",
                        "template", reader)
                1 -> data = editFeedbackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value to be misread as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key missing from the object throws missingProperty here, after endObject, so the
        // reader has already consumed the whole object.
        return FeedbackInputUpdateResponse(
                template = template ?: throw Util.missingProperty("template", "template", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackInputUpdateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("template")
        feedbackInputResponseAdapter.toJson(writer, value.template)
        writer.name("data")
        editFeedbackAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
