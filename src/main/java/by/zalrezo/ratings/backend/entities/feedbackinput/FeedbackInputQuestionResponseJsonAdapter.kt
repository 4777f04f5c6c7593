/*
 * Reads and writes FeedbackInputQuestionResponse as a JSON object with id, title and checkboxes
 * keys. fromJson loops over the keys and fills one nullable local per known key through the
 * matching delegate adapter. The checkboxes value goes to the adapter Moshi supplies for
 * FeedbackInputCheckboxesResponse. The result is built only after the object is closed. toJson
 * writes the same three keys in a fixed order.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInputQuestionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedbackInputQuestionResponse>() {

    /**
     * This order gives the indexes 0, 1 and 2 that the when branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "checkboxes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val feedbackInputCheckboxesResponseAdapter: JsonAdapter<FeedbackInputCheckboxesResponse> =
        moshi.adapter<FeedbackInputCheckboxesResponse>(FeedbackInputCheckboxesResponse::class.java,
            emptySet(),
            "checkboxes")

    override fun fromJson(reader: JsonReader): FeedbackInputQuestionResponse {
        var id: Int? = null
        var title: String? = null
        var checkboxes: FeedbackInputCheckboxesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that appears twice keeps its last value; an explicit null throws at
                    // once, naming both the property and the JSON key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                }
                2 -> {
                    checkboxes = feedbackInputCheckboxesResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkboxes", "checkboxes", reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Unknown keys are consumed whole, name and value, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any key was absent, missingProperty throws here, after the whole object has been
        // consumed.
        return FeedbackInputQuestionResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            checkboxes ?: throw Util.missingProperty("checkboxes", "checkboxes", reader))
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackInputQuestionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("checkboxes")
        feedbackInputCheckboxesResponseAdapter.toJson(writer, value_.checkboxes)
        writer.endObject()
    }

    /**
     * A capacity of 51 equals the length of the text built here.
     */
    override fun toString(): String = StringBuilder(51)
        .append("GeneratedJsonAdapter(").append("FeedbackInputQuestionResponse").append(')')
        .toString()
}
