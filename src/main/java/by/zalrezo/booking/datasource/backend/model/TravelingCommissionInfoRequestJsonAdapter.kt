/*
 * Converts TravelingCommissionInfoRequest to and from JSON with Moshi, reading only
 * is_terms_accepted and skipping any other key. Because the Boolean has no default, fromJson
 * throws on a JSON null and on a missing key instead of building an object.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TravelingCommissionInfoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelingCommissionInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_terms_accepted")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isTermsAccepted",
    )

    override fun fromJson(reader: JsonReader): TravelingCommissionInfoRequest {
        var isTermsAccepted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; an explicit null fails at once,
                // naming both the property and the JSON key.
                0 -> isTermsAccepted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isTermsAccepted",
                        "is_terms_accepted",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null here means the key never appeared, since a JSON null already threw above.
        return TravelingCommissionInfoRequest(
            isTermsAccepted = isTermsAccepted
                ?: throw Util.missingProperty("isTermsAccepted", "is_terms_accepted", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TravelingCommissionInfoRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("is_terms_accepted")
        booleanAdapter.toJson(writer, value_.isTermsAccepted)

        writer.endObject()
    }

    /**
     * Capacity 52 is the 21 characters of GeneratedJsonAdapter(, the 30 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("TravelingCommissionInfoRequest")
        append(')')
    }
}
