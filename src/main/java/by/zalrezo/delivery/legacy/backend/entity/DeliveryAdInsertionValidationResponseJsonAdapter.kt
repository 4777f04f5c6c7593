/*
 * Reads and writes the validation response by mapping the keys offer, order and delivery_address
 * onto three nullable properties. Each nested object goes to its own adapter obtained from Moshi.
 * Failures inside a nested adapter, such as a missing active flag in offer, propagate out of
 * fromJson.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON-адаптер для объекта [DeliveryAdInsertionValidationResponse]
 */
internal class DeliveryAdInsertionValidationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryAdInsertionValidationResponse>() {
    /**
     * The position of each name is the index that selectName returns, so the branches 0, 1 and 2
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer", "order", "delivery_address")
    /**
     * The last argument is the Kotlin property name, which Moshi uses in its error messages.
     */
    private val nullableAIOfferAdapter: JsonAdapter<AIOffer?> =
        moshi.adapter(AIOffer::class.java, emptySet(), "aiOffer")
    private val nullableAIOrderAdapter: JsonAdapter<AIOrder?> =
        moshi.adapter(AIOrder::class.java, emptySet(), "aiOrder")
    private val nullableDeliveryAddressResponseAdapter: JsonAdapter<DeliveryAddressResponse?> =
        moshi.adapter(DeliveryAddressResponse::class.java, emptySet(), "deliveryAddress")

    override fun fromJson(reader: JsonReader): DeliveryAdInsertionValidationResponse {
        var aiOffer: AIOffer? = null
        var aiOrder: AIOrder? = null
        var deliveryAddress: DeliveryAddressResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here passes through as a null offer; only the nested adapter's own
                // checks can throw.
                0 -> aiOffer = nullableAIOfferAdapter.fromJson(reader)
                1 -> aiOrder = nullableAIOrderAdapter.fromJson(reader)
                2 -> deliveryAddress = nullableDeliveryAddressResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised top-level keys are skipped whole, so new fields in the payload
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryAdInsertionValidationResponse(
            aiOffer = aiOffer,
            aiOrder = aiOrder,
            deliveryAddress = deliveryAddress,
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryAdInsertionValidationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        nullableAIOfferAdapter.toJson(writer, value.aiOffer)
        writer.name("order")
        nullableAIOrderAdapter.toJson(writer, value.aiOrder)
        writer.name("delivery_address")
        nullableDeliveryAddressResponseAdapter.toJson(writer, value.deliveryAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryAdInsertionValidationResponse)"
}
