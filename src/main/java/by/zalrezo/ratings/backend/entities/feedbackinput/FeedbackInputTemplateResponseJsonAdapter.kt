/*
 * Converts the template object to and from FeedbackInputTemplateResponse. It holds an integer id,
 * a nested question, a nested text review and a boolean flag. fromJson reads the keys in any order
 * into nullable locals and passes the two nested objects to the adapters Moshi supplies for their
 * types. It builds the result only after endObject, and all four keys are required and may not be
 * null. toJson writes the keys in the same fixed order.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInputTemplateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedbackInputTemplateResponse>() {

    /**
     * The indexes are 0 for template_id, 1 for question, 2 for text_review and 3 for
     * text_review_enabled; the when branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("template_id",
        "question",
        "text_review",
        "text_review_enabled")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "templateId")

    private val feedbackInputQuestionResponseAdapter: JsonAdapter<FeedbackInputQuestionResponse> =
        moshi.adapter<FeedbackInputQuestionResponse>(FeedbackInputQuestionResponse::class.java,
            emptySet(),
            "question")

    private val feedbackInputTextReviewResponseAdapter: JsonAdapter<FeedbackInputTextReviewResponse> =
        moshi.adapter<FeedbackInputTextReviewResponse>(FeedbackInputTextReviewResponse::class.java,
            emptySet(),
            "textReview")

    /**
     * The flag has no default here, so a missing key fails rather than reading as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isTextReviewEnabled")

    override fun fromJson(reader: JsonReader): FeedbackInputTemplateResponse {
        var templateId: Int? = null
        var question: FeedbackInputQuestionResponse? = null
        var textReview: FeedbackInputTextReviewResponse? = null
        var isTextReviewEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value; an explicit null throws, naming
                    // both the property and the JSON key.
                    templateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId",
                        "template_id",
                        reader)
                }
                1 -> {
                    question = feedbackInputQuestionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "question", "question", reader)
                }
                2 -> {
                    textReview = feedbackInputTextReviewResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "textReview", "text_review", reader)
                }
                3 -> {
                    isTextReviewEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isTextReviewEnabled", "text_review_enabled", reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Unknown keys are consumed whole, so new server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object lacking text_review_enabled reads the other three keys, then throws
        // here naming isTextReviewEnabled and text_review_enabled.
        return FeedbackInputTemplateResponse(
            templateId ?: throw Util.missingProperty("templateId", "template_id", reader),
            question ?: throw Util.missingProperty("question", "question", reader),
            textReview ?: throw Util.missingProperty("textReview", "text_review", reader),
            isTextReviewEnabled ?: throw Util.missingProperty("isTextReviewEnabled", "text_review_enabled",
                reader))
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackInputTemplateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in the order of the options list, with nested objects written by
        // their own adapters.
        writer.beginObject()
        writer.name("template_id")
        intAdapter.toJson(writer, value_.templateId)
        writer.name("question")
        feedbackInputQuestionResponseAdapter.toJson(writer, value_.question)
        writer.name("text_review")
        feedbackInputTextReviewResponseAdapter.toJson(writer, value_.textReview)
        writer.name("text_review_enabled")
        booleanAdapter.toJson(writer, value_.isTextReviewEnabled)
        writer.endObject()
    }

    /**
     * A capacity of 51 equals the length of the text built here.
     */
    override fun toString(): String = StringBuilder(51)
        .append("GeneratedJsonAdapter(").append("FeedbackInputTemplateResponse").append(')')
        .toString()
}
