/*
 * Converts IxleViaResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches the three keys by index and hands the nested template and extra objects to adapters for
 * FeedbackInputTemplateResponse and FeedbackInputExtraResponse taken from the same Moshi. After
 * the object ends, it checks that every key appeared. No property has a default, so construction
 * always goes through the primary constructor.
 */
package by.zalrezo.ratings.backend.entities

import by.zalrezo.ratings.backend.entities.feedbackinput.FeedbackInputExtraResponse
import by.zalrezo.ratings.backend.entities.feedbackinput.FeedbackInputTemplateResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxleViaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IxleViaResponse>() {
    /**
     * Indices 0, 1 and 2 map to feedback_id, template and extra in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedback_id", "template",
            "extra")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "feedbackId")

    /**
     * Resolved once when this adapter is built, so the Moshi passed in must already be able to
     * supply an adapter for this type, or the adapter's construction fails.
     */
    private val feedbackInputTemplateResponseAdapter: JsonAdapter<FeedbackInputTemplateResponse> =
            moshi.adapter(FeedbackInputTemplateResponse::class.java, emptySet(), "template")

    private val feedbackInputExtraResponseAdapter: JsonAdapter<FeedbackInputExtraResponse> =
            moshi.adapter(FeedbackInputExtraResponse::class.java, emptySet(), "extra")

    override fun fromJson(reader: JsonReader): IxleViaResponse {
        var feedbackId: String? = null
        var template: FeedbackInputTemplateResponse? = null
        var extra: FeedbackInputExtraResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for any of the three keys throws unexpectedNull, naming
                    // both the property and the JSON key, for example feedbackId and feedback_id.
                    feedbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackId", "feedback_id", reader)
                }
                1 -> {
                    template = feedbackInputTemplateResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("template", "template", reader)
                }
                2 -> {
                    extra = feedbackInputExtraResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extra", "extra", reader)
                }
                -1 -> {
                    // Unrecognised keys and their values are skipped, so added server fields do
                    // not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats in the JSON, the last value read wins, because each branch simply
        // overwrites its variable.
        return IxleViaResponse(
                feedbackId = feedbackId ?: throw Util.missingProperty("feedbackId", "feedback_id", reader),
                template = template ?: throw Util.missingProperty("template", "template", reader),
                extra = extra ?: throw Util.missingProperty("extra", "extra", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IxleViaResponse?) {
        // Null input is refused; wrap the adapter with nullSafe() to emit JSON null.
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

    override fun toString(): String = "GeneratedJsonAdapter(IxleViaResponse)"
}
