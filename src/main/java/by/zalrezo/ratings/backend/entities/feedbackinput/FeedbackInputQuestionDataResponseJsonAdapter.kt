/*
 * Converts a JSON object with "question" and "checkboxes" keys to and from
 * FeedbackInputQuestionDataResponse. Each nested value goes to an adapter obtained from the
 * supplied Moshi once, at construction. fromJson reads keys in any order into nullable locals and
 * builds the object only after the whole JSON object has been consumed. toJson always writes both
 * keys in a fixed order.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import by.zalrezo.ratings.backend.entities.RatingLocalizedEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FeedbackInputQuestionDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedbackInputQuestionDataResponse>() {
    /**
     * selectName returns the index of the matched name in this list, so branch 0 must stay
     * "question" and branch 1 must stay "checkboxes"; reordering here requires renumbering the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "question", 
        "checkboxes"
    )

    private val ratingLocalizedEntityAdapter: JsonAdapter<RatingLocalizedEntity> =
        moshi.adapter(RatingLocalizedEntity::class.java, emptySet(), "question")

    private val feedbackInputCheckboxesResponseAdapter:
            JsonAdapter<FeedbackInputCheckboxesResponse> =
        moshi.adapter(FeedbackInputCheckboxesResponse::class.java, emptySet(), "checkboxes")

    override fun fromJson(reader: JsonReader): FeedbackInputQuestionDataResponse {
        var question: RatingLocalizedEntity? = null
        var checkboxes: FeedbackInputCheckboxesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, while a duplicate key simply
                // overwrites the value read earlier.
                0 -> question = ratingLocalizedEntityAdapter.fromJson(reader)
                    ?: throw unexpectedNull("question", "question", reader)

                1 -> checkboxes = feedbackInputCheckboxesResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("checkboxes", "checkboxes", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is reported here as a missingProperty error, after endObject, so a payload
        // lacking "checkboxes" fails only once the object has been fully read.
        return FeedbackInputQuestionDataResponse(
            question = question ?: throw missingProperty("question", "question", reader),
            checkboxes = checkboxes ?: throw missingProperty("checkboxes", "checkboxes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackInputQuestionDataResponse?) {
        // Rejects null instead of writing JSON null; callers that need nullable values must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        ratingLocalizedEntityAdapter.toJson(writer, value_.question)
        writer.name("checkboxes")
        feedbackInputCheckboxesResponseAdapter.toJson(writer, value_.checkboxes)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("FeedbackInputQuestionDataResponse").append(')')
    }
}
