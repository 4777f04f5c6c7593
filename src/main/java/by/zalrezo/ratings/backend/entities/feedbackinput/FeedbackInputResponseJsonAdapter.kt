/*
 * Reads and writes the outer FeedbackInputResponse, which nests a template object and an extra
 * object. fromJson walks the keys and passes each value to the adapter Moshi supplies for its
 * type. Reading the template therefore also runs that type's own nested question and text-review
 * adapters. Both keys are required and may not be null. toJson mirrors this, writing template and
 * then extra.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInputResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackInputResponse>() {

    /**
     * Index 0 is template and index 1 is extra.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("template", "extra")

    /**
     * Delegate adapters are fetched once, when this adapter is built, so Moshi must be able to
     * supply both nested types at that point.
     */
    private val feedbackInputTemplateResponseAdapter: JsonAdapter<FeedbackInputTemplateResponse> =
        moshi.adapter<FeedbackInputTemplateResponse>(FeedbackInputTemplateResponse::class.java,
            emptySet(),
            "template")

    private val feedbackInputExtraResponseAdapter: JsonAdapter<FeedbackInputExtraResponse> =
        moshi.adapter<FeedbackInputExtraResponse>(FeedbackInputExtraResponse::class.java, emptySet(), "extra")

    override fun fromJson(reader: JsonReader): FeedbackInputResponse {
        var template: FeedbackInputTemplateResponse? = null
        var extra: FeedbackInputExtraResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    template = feedbackInputTemplateResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "template", "template", reader)
                }
                1 -> {
                    extra = feedbackInputExtraResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "extra", "extra", reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if either key was never seen; a repeated key keeps its last value.
        return FeedbackInputResponse(
            template ?: throw Util.missingProperty("template", "template", reader),
            extra ?: throw Util.missingProperty("extra", "extra", reader))
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackInputResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("template")
        feedbackInputTemplateResponseAdapter.toJson(writer, value_.template)
        writer.name("extra")
        feedbackInputExtraResponseAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }

    /**
     * A capacity of 43 equals the length of the text built here.
     */
    override fun toString(): String = StringBuilder(43)
        .append("GeneratedJsonAdapter(").append("FeedbackInputResponse").append(')')
        .toString()
}
