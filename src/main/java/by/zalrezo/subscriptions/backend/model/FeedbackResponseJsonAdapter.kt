/*
 * Converts FeedbackResponse to and from JSON by hand, one field at a time. fromJson walks the
 * object once, dispatches each key by its index in options to the float or int adapter, and builds
 * the result only after endObject, so both fields must have been seen. toJson writes the two keys
 * back under the same JSON names.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class FeedbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackResponse>() {

    /**
     * Index order matters: selectName returns 0 for overall_score and 1 for received_count, and
     * the when branches in fromJson rely on exactly that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("overall_score", "received_count")

    /**
     * The last argument names the property for Moshi's error reporting; it is not a JSON key.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
        "score")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "scoreCount")

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        // Nullable locals tell a missing key (still null at the end) from a present one; a
        // repeated key simply overwrites the earlier value.
        var score: Float? = null
        var scoreCount: Int? = null
        // Expects an object; reader.hasNext() is true while fields remain.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for overall_score fails here with unexpectedNull, whereas
                // an absent key fails later with missingProperty.
                0 -> {
                    score = this.floatAdapter.fromJson(reader)
                    if (score == null) {
                        throw Util.unexpectedNull("score", "overall_score", reader)
                    }
                }
                1 -> {
                    scoreCount = this.intAdapter.fromJson(reader)
                    if (scoreCount == null) {
                        throw Util.unexpectedNull("scoreCount", "received_count", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only now, e.g. {"overall_score": 4.5} with no received_count
        // throws missingProperty for scoreCount.
        return FeedbackResponse(score = score ?: throw Util.missingProperty("score",
            "overall_score", reader), scoreCount = scoreCount ?: throw
        Util.missingProperty("scoreCount", "received_count", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackResponse?) {
        // Only non-null values are accepted; the message points callers to nullSafe() for nullable
        // ones.
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overall_score")
        this.floatAdapter.toJson(writer, value_.score)
        writer.name("received_count")
        this.intAdapter.toJson(writer, value_.scoreCount)
        writer.endObject()
    }

    /**
     * Initial capacity 38 matches the fixed text: 21 characters of "GeneratedJsonAdapter(", 16 of
     * "FeedbackResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FeedbackResponse").append(')') }
}
