/*
 * Converts ComplainReasonTextReviewResponse to and from a JSON object in which all four keys are
 * required. fromJson collects the values in any key order and skips unknown keys. After the object
 * closes, it throws missingProperty for the first absent field, checked in the order hint,
 * placeholder, minLength, maxLength. One string adapter serves both text fields and one int
 * adapter serves both length fields, and toJson writes the keys back in a fixed order.
 */
package by.zalrezo.feedbacks.backend.model.complainreasons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ComplainReasonTextReviewResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ComplainReasonTextReviewResponse>() {
    /**
     * The positions in this list give the indices 0 to 3 that the when in fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "hint",
            "placeholder",
            "min_length",
            "max_length")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "hint")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "minLength")

    /**
     * A repeated key overwrites the earlier value, because each match assigns again. For
     * {"hint":"a","placeholder":"b","min_length":3} the loop ends with maxLength still null, so
     * construction throws missingProperty for maxLength/max_length.
     */
    override fun fromJson(reader: JsonReader): ComplainReasonTextReviewResponse {
        var hint: String? = null
        var placeholder: String? = null
        var minLength: Int? = null
        var maxLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint",
                        reader)
                1 -> placeholder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholder",
                        "placeholder", reader)
                // An explicit JSON null for a length fails here with unexpectedNull instead of
                // leaving the field unset.
                2 -> minLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minLength",
                        "min_length", reader)
                3 -> maxLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLength",
                        "max_length", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No parameter has a default, so the constructor is called directly without a bit mask,
        // and the lengths are passed on as read.
        return ComplainReasonTextReviewResponse(
                hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
                placeholder = placeholder ?: throw Util.missingProperty("placeholder", "placeholder",
                        reader),
                minLength = minLength ?: throw Util.missingProperty("minLength", "min_length", reader),
                maxLength = maxLength ?: throw Util.missingProperty("maxLength", "max_length", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComplainReasonTextReviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint")
        stringAdapter.toJson(writer, value_.hint)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value_.placeholder)
        writer.name("min_length")
        intAdapter.toJson(writer, value_.minLength)
        writer.name("max_length")
        intAdapter.toJson(writer, value_.maxLength)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplainReasonTextReviewResponse)"
}
