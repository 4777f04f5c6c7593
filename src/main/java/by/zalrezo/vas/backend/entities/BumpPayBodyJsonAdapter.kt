/*
 * Reads and writes BumpPayBody as JSON with Moshi, using one delegate adapter per property type. A
 * required property that arrives as null fails at once, and one that is still missing at the end
 * fails when the body is built. Only card_token may be null or absent. The mask tracks just
 * card_token: if it is present the primary constructor is called; if not, the Kotlin
 * default-arguments constructor is looked up once, cached, and given the mask so that cardToken
 * takes its default.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BumpPayBodyJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<BumpPayBody>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("ad_id",
            "product_id", "selected_gateway", "card_token")

    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            kotlin.collections.emptySet(), "adId")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "productId")

    private val paymentAdapter: com.squareup.moshi.JsonAdapter<Payment> =
            moshi.adapter<Payment>(Payment::class.java, kotlin.collections.emptySet(), "selectedPayment")

    /**
     * This is the nullable counterpart of stringAdapter, so an explicit JSON null for card_token
     * is accepted instead of throwing.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "cardToken")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<BumpPayBody>? = null

    override fun toString(): String {
        // 33 is the length of "GeneratedJsonAdapter(BumpPayBody)": 21 + 11 + 1 characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("BumpPayBody")
            append(')')
        }
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): BumpPayBody? {
        // Only the defaulted cardToken is tracked; -9 means it was present
        var mask = -1
        var adId: Long? = null
        var productId: String? = null
        var selectedPayment: Payment? = null
        var cardToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { 
                    // A JSON null here throws unexpectedNull; an absent key leaves adId null until
                    // the missingProperty check when the body is built.
                    adId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id",
                            reader)
                }
                1 -> { 
                    productId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                            "product_id", reader)
                }
                2 -> { 
                    selectedPayment = this.paymentAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("selectedPayment", "selected_gateway", reader)
                }
                3 -> { 
                    cardToken = this.nullableStringAdapter.fromJson(reader)
                    // 8.inv() is -9, clearing bit 3, which is card_token's position among the four
                    // properties; an explicit null still counts as present.
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        return if (mask == -9) {
            BumpPayBody(
                    adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
                    productId = productId ?: throw Util.missingProperty("productId", "product_id",
                            reader),
                    selectedPayment = selectedPayment ?: throw Util.missingProperty("selectedPayment",
                            "selected_gateway", reader),
                    cardToken = cardToken
            )
        } else {
            // Example: a body without card_token leaves the mask at -1, so this branch runs and
            // the set bit 3 tells the constructor to use cardToken's declared default of null.
            val localConstructor: Constructor<BumpPayBody> = this.constructorRef
                    ?: BumpPayBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Payment::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required properties are still checked here, so a missing ad_id fails on this path
            // too; the final null fills the marker parameter.
            localConstructor.newInstance(
                    adId ?: throw Util.missingProperty("adId", "ad_id", reader),
                    productId ?: throw Util.missingProperty("productId", "product_id", reader),
                    selectedPayment ?: throw Util.missingProperty("selectedPayment", "selected_gateway",
                            reader),
                    cardToken,
                    mask,
                    null
            )
        }
    }

    /**
     * Always writes the card_token name and hands even a null token to nullableStringAdapter.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BumpPayBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        this.longAdapter.toJson(writer, value.adId)
        writer.name("product_id")
        this.stringAdapter.toJson(writer, value.productId)
        writer.name("selected_gateway")
        this.paymentAdapter.toJson(writer, value.selectedPayment)
        writer.name("card_token")
        this.nullableStringAdapter.toJson(writer, value.cardToken)
        writer.endObject()
    }
}
