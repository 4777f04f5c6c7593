/*
 * Converts ComplainRequest to and from JSON, where the Kotlin properties id and text travel under
 * the keys complaint_reason_id and text_review. Both keys are required when reading and unknown
 * keys are skipped. toJson writes the two keys in a fixed order.
 */
package by.zalrezo.feedbacks.backend.model.complainreasons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ComplainRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ComplainRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("complaint_reason_id", "text_review")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf<Annotation>(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "text")

    override fun fromJson(reader: JsonReader): ComplainRequest {
        var id: Int? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Because the names differ, each error names both the property and its JSON key,
                // for example id and complaint_reason_id.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "complaint_reason_id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text_review", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body that holds only complaint_reason_id reaches this point with text still null, so
        // it throws missingProperty for text/text_review.
        return ComplainRequest(
            id = id ?: throw Util.missingProperty("id", "complaint_reason_id", reader),
            text = text ?: throw Util.missingProperty("text", "text_review", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComplainRequest?) {
        // A null value is rejected instead of being written as JSON null. Wrapping the adapter
        // with nullSafe gives that behavior.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("complaint_reason_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("text_review")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplainRequest)"
}
