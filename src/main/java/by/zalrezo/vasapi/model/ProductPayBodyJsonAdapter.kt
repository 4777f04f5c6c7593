/*
 * Converts ProductPayBody to and from JSON in one streaming pass. fromJson matches keys through
 * the options table and hands each value to a per-type adapter from the Moshi instance. It also
 * records in an int mask which of the two defaulted keys appeared. After the object closes it
 * checks the required values, then calls either the plain constructor or the defaults constructor
 * cached in constructorRef.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductPayBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductPayBody>() {
    /**
     * Key order fixes the indices selectName returns, so the when branches in fromJson must stay
     * aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "product_id", "selected_gateway",
        "card_token", "request_id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "adId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(),
        "selectedPayment")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cardToken")

    /**
     * Looked up lazily on the first decode that omits a defaulted key; volatile so a constructor
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPayBody>? = null

    override fun fromJson(reader: JsonReader): ProductPayBody {
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var result = -1
        // Locals start null, and adId has no default, so a missing ad_id is passed on as null.
        var adId: Long? = null
        var productId: String? = null
        var selectedPayment: Payment? = null
        var cardToken: String? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adId = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key
                    // fails only after the loop with missingProperty.
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
                }
                2 -> {
                    selectedPayment =
                        paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedPayment", "selected_gateway", reader)
                }
                3 -> {
                    cardToken = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 records that card_token appeared, even as null, so the JSON
                    // value overrides the constructor default.
                    result = result and (1 shl 3).inv()
                }
                4 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    result = result and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val bitfield0 = result
        // -25 is -1 with bits 3 and 4 cleared (8 + 16 = 24), meaning both card_token and
        // request_id were present, so no defaults are needed.
        return if (bitfield0 == -25) {
            ProductPayBody(
                adId = adId,
                productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
                selectedPayment = selectedPayment ?: throw Util.missingProperty("selectedPayment", "selected_gateway", reader),
                cardToken = cardToken,
                requestId = requestId
            )
        } else {
            // Otherwise the synthetic constructor receives the mask; with only request_id absent
            // the mask is -9, bit 4 stays set, and Kotlin substitutes request_id's default null.
            val localConstructor: Constructor<ProductPayBody> = this.constructorRef ?:
                ProductPayBody::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                     Payment::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                     Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                adId,
                productId ?: throw Util.missingProperty("productId", "product_id", reader),
                selectedPayment ?: throw Util.missingProperty("selectedPayment", "selected_gateway", reader),
                cardToken,
                requestId,
                bitfield0,
                null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrapping with nullSafe() is needed for
     * nullable targets.
     */
    override fun toJson(writer: JsonWriter, value: ProductPayBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        nullableLongAdapter.toJson(writer, value.adId)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("selected_gateway")
        paymentAdapter.toJson(writer, value.selectedPayment)
        writer.name("card_token")
        nullableStringAdapter.toJson(writer, value.cardToken)
        writer.name("request_id")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ProductPayBody").append(')')
        }
}
