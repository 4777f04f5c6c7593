/*
 * Reads the buyers list and the ad title into BuyersResponse and writes them back. Each
 * BuyerResponse in the list is handled by the element adapter that Moshi returns for that type.
 * Both keys are required: an explicit null throws during the loop, and an absent key throws once
 * the object is closed.
 */
package by.zalrezo.feedbacks.backend.model.buyers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuyersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuyersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buyers", "ad_subject")

    /**
     * A parameterized List<BuyerResponse> type is needed here, because a plain List class would
     * lose the element type and the elements would not be read as BuyerResponse.
     */
    private val listOfBuyerResponseAdapter: JsonAdapter<List<BuyerResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BuyerResponse::class.java), emptySet(), "buyers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "adSubject")

    override fun fromJson(reader: JsonReader): BuyersResponse {
        var buyers: List<BuyerResponse>? = null
        var adSubject: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and gives an empty list. Only null or absence
                    // fails.
                    buyers = listOfBuyerResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyers",
                            "buyers", reader)
                }
                1 -> {
                    adSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSubject",
                            "ad_subject", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, the error names buyers, because it is checked first.
        return BuyersResponse(
                buyers = buyers ?: throw Util.missingProperty("buyers", "buyers", reader),
                adSubject = adSubject ?: throw Util.missingProperty("adSubject", "ad_subject",
                reader)
        )
    }

    /**
     * Writes buyers before ad_subject, matching the order of the options.
     */
    override fun toJson(writer: JsonWriter, value: BuyersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buyers")
        listOfBuyerResponseAdapter.toJson(writer, value.buyers)
        writer.name("ad_subject")
        stringAdapter.toJson(writer, value.adSubject)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BuyersResponse)"
}
