/*
 * Converts ProductPayBody to and from a JSON object keyed ad_id, product_id, selected_gateway,
 * card_token and rk_account_info. Each value is passed to a Moshi adapter that is created once in
 * the constructor. fromJson reads keys in any order, skips unknown ones, and records in a bit mask
 * whether card_token and rk_account_info were seen. If both were seen it calls the ordinary
 * constructor. Otherwise it calls a cached synthetic constructor with the mask, so the unseen
 * fields take their declared defaults.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPayBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPayBody>() {
    /**
     * Key order fixes the indexes that selectName returns, from 0 for ad_id to 4 for
     * rk_account_info, and these match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "ad_id",
        "product_id",
        "selected_gateway",
        "card_token",
        "rk_account_info"
    )

    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(),
        "adId"
    )

    /**
     * This adapter is non-null, so fromJson rejects a JSON null for product_id instead of
     * accepting it.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "productId"
    )

    private val paymentAdapter = moshi.adapter<Payment>(
        Payment::class.java,
        emptySet(), "selectedPayment"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "cardToken"
    )

    private val nullableGameInfoAdapter = moshi.adapter<GameInfo?>(
        GameInfo::class.java, emptySet(),
        "gameInfo"
    )

    @Volatile
    private var constructorRef: Constructor<ProductPayBody>? = null

    override fun fromJson(reader: JsonReader): ProductPayBody {
        var adId: Long? = null
        var productId: String? = null
        var selectedPayment: Payment? = null
        var cardToken: String? = null
        var gameInfo: GameInfo? = null
        // Bit 3 stands for cardToken and bit 4 for gameInfo, and a set bit means the key was
        // absent so its default is wanted. ad_id has no bit, so an absent ad_id stays null.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adId = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null fails here straight away, while an absent product_id is caught
                    // later by missingProperty.
                    productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "product_id", reader)
                }
                2 -> {
                    selectedPayment = paymentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedPayment", "selected_gateway", reader)
                }
                3 -> {
                    cardToken = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // null counts as supplied.
                    mask0 = mask0 and 0xfffffff7.toInt() // drops cardToken bit
                }
                4 -> {
                    gameInfo = nullableGameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt() // drops gameInfo bit
                }
            }
        }
        reader.endObject()

        // Example: if card_token is present and rk_account_info is absent, mask0 ends as
        // 0xfffffff7. The reflective path below then runs with bit 4 still set, so gameInfo takes
        // its default.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductPayBody(
                adId = adId,
                productId = productId
                    ?: throw Util.missingProperty("productId", "product_id", reader),
                selectedPayment = selectedPayment
                    ?: throw Util.missingProperty(
                        "selectedPayment", "selected_gateway",
                        reader
                    ),
                cardToken = cardToken,
                gameInfo = gameInfo
            )
        }

        // The parameter types follow the property order, then the Int mask and the marker that
        // Kotlin appends to default-argument constructors.
        var constructorRef = this.constructorRef
                ?: ProductPayBody::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    Payment::class.java,
                    String::class.java,
                    GameInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                        .also { this.constructorRef = it }

        // The required fields are checked again here, because this path also runs when product_id
        // or selected_gateway is missing; the trailing null fills the marker slot.
        return constructorRef.newInstance(
            adId,
            productId ?: throw Util.missingProperty("productId", "product_id", reader),
            selectedPayment
                    ?: throw Util.missingProperty("selectedPayment", "selected_gateway", reader),
            cardToken,
            gameInfo,
            mask0,
            null
        )
    }

    /**
     * Keys are written in a fixed order whether or not their values are null; the writer's
     * serializeNulls setting decides whether null entries appear.
     */
    override fun toJson(writer: JsonWriter, value_: ProductPayBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        nullableLongAdapter.toJson(writer, value_.adId)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("selected_gateway")
        paymentAdapter.toJson(writer, value_.selectedPayment)
        writer.name("card_token")
        nullableStringAdapter.toJson(writer, value_.cardToken)
        writer.name("rk_account_info")
        nullableGameInfoAdapter.toJson(writer, value_.gameInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(ProductPayBody).
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ProductPayBody").append(')')
        }
    }
}
