/*
 * Reads and writes RegisterOrderRequest as a JSON object with the keys card_flow_id and
 * validations. fromJson collects each recognised key into a nullable local and skips all other
 * keys. After the loop it requires card_flow_id to have been present. validations stays optional
 * and may be absent or null. toJson writes card_flow_id and then validations, handing the possibly
 * null validations to its own delegate.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [RegisterOrderRequest].
 */
class RegisterOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterOrderRequest>() {

    /**
     * Index 0 is card_flow_id and index 1 is validations, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_flow_id", "validations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardFlowId")
    private val nullableValidationsAdapter: JsonAdapter<Validations?> =
        moshi.adapter(Validations::class.java, emptySet(), "validations")

    override fun fromJson(reader: JsonReader): RegisterOrderRequest {
        var cardFlowId: String? = null
        var validations: Validations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardFlowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardFlowId",
                    "card_flow_id",
                    reader,
                )

                // There is no null check here, so an explicit JSON null and a missing key both
                // leave validations null, unlike card_flow_id.
                1 -> validations = nullableValidationsAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only card_flow_id is enforced, so {"card_flow_id":"x"} yields cardFlowId "x" with
        // validations null.
        return RegisterOrderRequest(
            cardFlowId = cardFlowId ?: throw Util.missingProperty("cardFlowId", "card_flow_id", reader),
            validations = validations,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_flow_id")
        stringAdapter.toJson(writer, value_.cardFlowId)
        writer.name("validations")
        nullableValidationsAdapter.toJson(writer, value_.validations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterOrderRequest)"
}
