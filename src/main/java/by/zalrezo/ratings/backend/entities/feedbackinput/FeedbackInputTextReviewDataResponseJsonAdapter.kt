/*
 * Reads and writes FeedbackInputTextReviewDataResponse as a JSON object with the keys title,
 * placeholder, max_length and min_length. One localized-entity adapter serves both text fields and
 * one Int adapter serves both lengths; each is fetched once from Moshi in the constructor.
 * fromJson collects values into nullable locals while scanning keys in any order and constructs
 * the result only after endObject. toJson emits the four keys in declaration order.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import by.zalrezo.ratings.backend.entities.RatingLocalizedEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FeedbackInputTextReviewDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedbackInputTextReviewDataResponse>() {
    /**
     * selectName returns the position of the matched name in this list, and the when branches 0 to
     * 3 depend on it, so reordering the names requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", 
        "placeholder", 
        "max_length", 
        "min_length"
    )

    private val ratingLocalizedEntityAdapter: JsonAdapter<RatingLocalizedEntity> =
        moshi.adapter(RatingLocalizedEntity::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxLength")

    override fun fromJson(reader: JsonReader): FeedbackInputTextReviewDataResponse {
        var title: RatingLocalizedEntity? = null
        var placeholder: RatingLocalizedEntity? = null
        // Nullable Int locals tell an absent length apart from zero: {"max_length":0} yields 0,
        // while a missing max_length key throws when the result is built.
        var maxLength: Int? = null
        var minLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = ratingLocalizedEntityAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                1 -> placeholder = ratingLocalizedEntityAdapter.fromJson(reader)
                    ?: throw unexpectedNull("placeholder", "placeholder", reader)

                // Errors name both the Kotlin property and the JSON key, for example maxLength and
                // max_length, so a payload mismatch points at the wire name.
                2 -> maxLength = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("maxLength", "max_length", reader)

                3 -> minLength = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("minLength", "min_length", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so when several keys are absent, the first one
        // reported is title, then placeholder, and so on.
        return FeedbackInputTextReviewDataResponse(
            title = title ?: throw missingProperty("title", "title", reader),
            placeholder = placeholder ?: throw missingProperty("placeholder", "placeholder", reader),
            maxLength = maxLength ?: throw missingProperty("maxLength", "max_length", reader),
            minLength = minLength ?: throw missingProperty("minLength", "min_length", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackInputTextReviewDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        ratingLocalizedEntityAdapter.toJson(writer, value_.title)
        writer.name("placeholder")
        ratingLocalizedEntityAdapter.toJson(writer, value_.placeholder)
        writer.name("max_length")
        intAdapter.toJson(writer, value_.maxLength)
        writer.name("min_length")
        intAdapter.toJson(writer, value_.minLength)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("FeedbackInputTextReviewDataResponse").append(')')
    }
}
