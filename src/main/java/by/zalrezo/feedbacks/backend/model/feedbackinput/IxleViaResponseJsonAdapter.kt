/*
 * Converts IxleViaResponse to and from a JSON object whose feedback_id is a string and whose
 * template and extra are nested objects parsed by the adapters Moshi supplies for their types.
 * fromJson gathers the three values into nullable locals in whatever order the keys appear,
 * skipping unknown keys. It builds the object only once the object ends and all three are present.
 * toJson writes the keys back in the fixed order feedback_id, template, extra.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxleViaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IxleViaResponse>() {
    /**
     * Positions here are the numbers matched in fromJson: 0 is feedback_id, 1 is template and 2 is
     * extra.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedback_id", "template", "extra")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "feedbackId")
    private val feedbackInputTemplateResponseAdapter: JsonAdapter<FeedbackInputTemplateResponse> =
            moshi.adapter(FeedbackInputTemplateResponse::class.java, emptySet(), "template")
    private val feedbackInputExtraResponseAdapter: JsonAdapter<FeedbackInputExtraResponse> =
            moshi.adapter(FeedbackInputExtraResponse::class.java, emptySet(), "extra")

    /**
     * The capacity of 39 covers the 37 characters produced, so the builder does not resize.
     */
    override fun toString(): String = StringBuilder(39)
        .append("GeneratedJsonAdapter(").append("IxleViaResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): IxleViaResponse {
        var feedbackId: String? = null
        var template: FeedbackInputTemplateResponse? = null
        var extra: FeedbackInputExtraResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A null result throws with both the
                // property name feedbackId and the key feedback_id.
                0 -> feedbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackId",
                        "feedback_id", reader)
                1 -> template = feedbackInputTemplateResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("template", "template", reader)
                2 -> extra = feedbackInputExtraResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extra",
                        "extra", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty naming the Kotlin property and its JSON key, and
        // no field has a default.
        return IxleViaResponse(
                feedbackId = feedbackId ?: throw Util.missingProperty("feedbackId", "feedback_id", reader),
                template = template ?: throw Util.missingProperty("template", "template", reader),
                extra = extra ?: throw Util.missingProperty("extra", "extra", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IxleViaResponse?) {
        // A top-level null has to be handled by wrapping this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedback_id")
        stringAdapter.toJson(writer, value.feedbackId)
        writer.name("template")
        feedbackInputTemplateResponseAdapter.toJson(writer, value.template)
        writer.name("extra")
        feedbackInputExtraResponseAdapter.toJson(writer, value.extra)
        writer.endObject()
    }
}
