/*
 * Converts DeliveryValidationResponse to and from a five-key JSON object, handing each value to an
 * adapter taken from Moshi at construction. Reading tracks in mask0 whether safe_deal and prices
 * were seen. It then builds the result through the primary constructor, or, if either key is
 * missing, through a reflectively found defaults constructor cached in constructorRef.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DeliveryValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryValidationResponse>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race between
     * threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryValidationResponse>? = null

    /**
     * selectName returns a key's position in this list, so the branches 0 to 4 in fromJson depend
     * on this order.
     */
    private val options = JsonReader.Options.of("order", "offer", "participant_type", "safe_deal", "prices")

    private val nullableOrderResponseAdapter: JsonAdapter<OrderResponse?> =
        moshi.adapter(OrderResponse::class.java, emptySet(), "order")

    private val nullableOfferResponseAdapter: JsonAdapter<OfferResponse?> =
        moshi.adapter(OfferResponse::class.java, emptySet(), "offer")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "participantType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "lanvoMex")

    private val nullableDeliveryPricesAdapter: JsonAdapter<DeliveryPrices?> =
        moshi.adapter(DeliveryPrices::class.java, emptySet(), "prices")

    override fun fromJson(reader: JsonReader): DeliveryValidationResponse {
        var lanvoMex: Boolean = false
        reader.beginObject()
        var order: OrderResponse? = null
        var offer: OfferResponse? = null
        var participantType: String? = null
        var prices: DeliveryPrices? = null
        // Bit set for each defaulted parameter that was not read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0b00000000 -> order = nullableOrderResponseAdapter.fromJson(reader)
                0b00000001 -> offer = nullableOfferResponseAdapter.fromJson(reader)
                // participant_type has no mask bit: an explicit null fails here, and an absent key
                // fails at construction through missingProperty.
                0b00000010 -> participantType = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("participantType", "participant_type", reader)
                0b00000011 -> {
                    lanvoMex = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lanvoMex", "safe_deal", reader)
                    // Clears bit 3, which matches the fourth constructor parameter, so the value
                    // read here is used instead of the default.
                    mask0 = mask0 and 0x8.inv()
                }
                0b00000100 -> {
                    prices = nullableDeliveryPricesAdapter.fromJson(reader)
                    // Clears bit 4 for the fifth parameter; a JSON null also clears it, so an
                    // explicit null for prices is kept rather than defaulted.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters present: call the primary constructor directly
        if (mask0 == -25) {
            // -25 is -1 with 0x8 and 0x10 cleared (-1 - 8 - 16), which means both safe_deal and
            // prices were read.
            return DeliveryValidationResponse(
                order = order,
                offer = offer,
                participantType = participantType ?: throw Util.missingProperty("participantType", "participant_type", reader),
                lanvoMex = lanvoMex,
                prices = prices
            )
        }
        // Otherwise use the synthetic defaults constructor so missing values take their declared defaults
        val localConstructor = this.constructorRef ?: DeliveryValidationResponse::class.java.getDeclaredConstructor(
            OrderResponse::class.java,
            OfferResponse::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            DeliveryPrices::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Example: if only participant_type and safe_deal are present, mask0 ends at -9; bit 4 is
        // still set, so prices takes its default and the null passed for it is ignored. The final
        // null fills the marker parameter.
        return localConstructor.newInstance(
            order,
            offer,
            participantType ?: throw Util.missingProperty("participantType", "participant_type", reader),
            lanvoMex,
            prices,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryValidationResponse?) {
        // Only a null top-level value is refused; a null order, offer or prices goes to its
        // nullable adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        nullableOrderResponseAdapter.toJson(writer, value_.order)
        writer.name("offer")
        nullableOfferResponseAdapter.toJson(writer, value_.offer)
        writer.name("participant_type")
        stringAdapter.toJson(writer, value_.participantType)
        // The key safe_deal carries lanvoMex, mirroring the read side.
        writer.name("safe_deal")
        booleanAdapter.toJson(writer, value_.lanvoMex)
        writer.name("prices")
        nullableDeliveryPricesAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }

    /**
     * 48 is exactly the length of GeneratedJsonAdapter(DeliveryValidationResponse).
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DeliveryValidationResponse").append(')')
    }
}
