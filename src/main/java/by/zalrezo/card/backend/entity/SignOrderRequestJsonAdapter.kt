/*
 * Converts SignOrderRequest to and from a JSON object with the single key card_flow_id. fromJson
 * loops over every key, stores card_flow_id through the string delegate and skips the rest. It
 * builds the request only after endObject, and it throws if the key was absent or null. toJson
 * writes that one key inside a new object.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [SignOrderRequest].
 */
class SignOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignOrderRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("card_flow_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardFlowId")

    override fun fromJson(reader: JsonReader): SignOrderRequest {
        var cardFlowId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicated card_flow_id keeps the last value read.
                0 -> cardFlowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardFlowId",
                    "card_flow_id",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching here without the key, as with {}, throws instead of producing a request.
        return SignOrderRequest(
            cardFlowId = cardFlowId ?: throw Util.missingProperty("cardFlowId", "card_flow_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_flow_id")
        stringAdapter.toJson(writer, value_.cardFlowId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignOrderRequest)"
}
