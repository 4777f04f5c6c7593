/*
 * Decodes and encodes DeliveryAdInsertionValidationResponse by mapping offer, order and
 * delivery_address to nested adapters obtained from Moshi, so an AIOffer inside is handled by
 * AIOfferJsonAdapter. All three keys are optional, unknown keys are skipped, and the object is
 * built only after endObject.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [by.zalrezo.delivery.backend.entity.DeliveryAdInsertionValidationResponse]
 */
class DeliveryAdInsertionValidationResponseJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<DeliveryAdInsertionValidationResponse?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offer", "order", "delivery_address")

  /**
   * The third argument is the Kotlin property name passed to Moshi for reporting; the JSON key
   * itself comes from options.
   */
  private val nullableAIOfferAdapter: JsonAdapter<AIOffer?> = moshi.adapter(AIOffer::class.java, emptySet(), "aiOffer")

  private val nullableAIOrderAdapter: JsonAdapter<AIOrder?> = moshi.adapter(AIOrder::class.java, emptySet(), "aiOrder")

  private val nullableDeliveryAddressResponseAdapter: JsonAdapter<DeliveryAddressResponse?> =
      moshi.adapter(DeliveryAddressResponse::class.java, emptySet(), "deliveryAddress")

  override fun fromJson(reader: JsonReader): DeliveryAdInsertionValidationResponse? {
    var aiOffer: AIOffer? = null
    var aiOrder: AIOrder? = null
    var deliveryAddress: DeliveryAddressResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A nested failure propagates: {"offer":{"active":null}} throws from the AIOffer adapter
        // and no response is returned.
        0 -> aiOffer = nullableAIOfferAdapter.fromJson(reader)
        1 -> aiOrder = nullableAIOrderAdapter.fromJson(reader)
        2 -> deliveryAddress = nullableDeliveryAddressResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys keep their null initial values, so {} yields a response with all three fields
    // null.
    reader.endObject()
    return DeliveryAdInsertionValidationResponse(
        aiOffer = aiOffer,
        aiOrder = aiOrder,
        deliveryAddress = deliveryAddress
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryAdInsertionValidationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the order offer, order, delivery_address, whatever order they
    // were read in.
    writer.beginObject()
    writer.name("offer")
    nullableAIOfferAdapter.toJson(writer, value_.aiOffer)
    writer.name("order")
    nullableAIOrderAdapter.toJson(writer, value_.aiOrder)
    writer.name("delivery_address")
    nullableDeliveryAddressResponseAdapter.toJson(writer, value_.deliveryAddress)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append("DeliveryAdInsertionValidationResponse").append(')') }
}
