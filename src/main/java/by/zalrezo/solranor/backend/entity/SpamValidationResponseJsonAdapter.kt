/*
 * Converts SpamValidationResponse to and from a JSON object whose prediction key holds a nested
 * object. The nested value is handed to the SpamPrediction adapter that Moshi supplies, so the
 * is_spam checks run inside this parse. Unknown keys are skipped, and a missing or null prediction
 * throws.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SpamValidationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SpamValidationResponse>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SpamValidationResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("prediction")

    private val spamPredictionAdapter: JsonAdapter<SpamPrediction> = moshi.adapter(SpamPrediction::class.java,
            emptySet(), "prediction")

    override fun fromJson(reader: JsonReader): SpamValidationResponse {
        var prediction: SpamPrediction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the whole inner object. A JSON null here fails
                    // at once, and a bad or missing is_spam inside the object throws from that
                    // adapter before this assignment completes.
                    prediction = spamPredictionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("prediction", "prediction", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpamValidationResponse(
            prediction = prediction ?: throw Util.missingProperty("prediction", "prediction",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpamValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prediction")
        spamPredictionAdapter.toJson(writer, value_.prediction)
        writer.endObject()
    }
}
