/*
 * Converts a CancellationReasonsResponse to and from a JSON object whose only field is "reasons".
 * The list inside is handed to a Moshi adapter for List<CancellationReason>, resolved once in the
 * constructor. fromJson walks the object's keys, keeps the last "reasons" value it sees and skips
 * any other key. toJson writes that single field whenever a non-null value is passed.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CancellationReasonsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancellationReasonsResponse>() {
    /**
     * selectName below returns 0 for "reasons" and -1 for any key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasons")

    /**
     * The trailing "reasons" argument is the field name Moshi reports for this adapter, not a JSON
     * key lookup.
     */
    private val listOfCancellationReasonAdapter: JsonAdapter<List<CancellationReason>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CancellationReason::class.java,
            ),
            emptySet(),
            "reasons",
        )

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("CancellationReasonsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): CancellationReasonsResponse {
        var reasons: List<CancellationReason>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "reasons": null fails here at once, while an absent key is only
                    // caught after the loop by missingProperty.
                    reasons =
                        listOfCancellationReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reasons",
                            "reasons",
                            reader,
                        )
                }

                -1 -> {
                    // An unknown key such as "extra" in {"reasons":[],"extra":1} is consumed name
                    // and value, so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancellationReasonsResponse(
            reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CancellationReasonsResponse?,
    ) {
        // A null value is rejected here; nullSafe() is how callers write nullable values with this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasons")
        listOfCancellationReasonAdapter.toJson(
            writer,
            value.reasons,
        )
        writer.endObject()
    }
}
