/*
 * Converts ComplainReasonsResponse to and from a JSON object holding one required reasons array.
 * Each array element is read and written by the adapter Moshi supplies for ComplainReasonResponse,
 * through the List adapter built here.
 */
package by.zalrezo.feedbacks.backend.model.complainreasons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ComplainReasonsResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ComplainReasonsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reasons")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick a List adapter that
     * decodes each entry as a ComplainReasonResponse.
     */
    private val listOfComplainReasonResponseAdapter:
            JsonAdapter<List<ComplainReasonResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ComplainReasonResponse::class.java),
                    emptySet(), "reasons")

    override fun fromJson(reader: JsonReader): ComplainReasonsResponse {
        var reasons: List<ComplainReasonResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list and is accepted. Only a JSON null fails
                // here.
                0 -> reasons = listOfComplainReasonResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "reasons", "reasons", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the reasons key never appeared, construction fails with missingProperty.
        return ComplainReasonsResponse(
                reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComplainReasonsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
                    "write nullable values.")
        }
        writer.beginObject()
        writer.name("reasons")
        listOfComplainReasonResponseAdapter.toJson(writer, value_.reasons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplainReasonsResponse)"
}
