/*
 * Converts PaymentRequest to and from JSON, requiring amount and payment_method to be present and
 * non-null while card_id may be absent. fromJson records in a bit mask whether card_id appeared.
 * If it did, the primary constructor is called directly. Otherwise Kotlin's default-argument
 * constructor is found by reflection, cached in constructorRef and called with the mask, so cardId
 * gets its default. toJson always writes all three keys.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class PaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRequest?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "payment_method","card_id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "amount"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentMethod"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardId"
    )


    /**
     * The constructor is looked up once and reused; concurrent first reads may each resolve it and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentRequest {
        var amount: Int? = null
        var paymentMethod: String? = null
        var cardId: String? = null
        // The mask starts with all bits set, and a set bit tells the default-argument constructor
        // to use that parameter's default. Bit 2 belongs to cardId, the third parameter.
        var mask1 = -1

        reader.beginObject()
        @Suppress("LoopWithTooManyJumpStatements")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = intAdapter.fromJson(reader)
                    // An explicit JSON null for amount is rejected here; a missing key is caught
                    // only after the loop.
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                    if (paymentMethod == null) {
                        throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                    }
                }
                2 ->  {
                    cardId = nullableStringAdapter.fromJson(reader)
                    // -5 is ~4, so it clears bit 2: -1 and -5 gives -5, marking cardId as supplied
                    // even when its JSON value is null.
                    mask1 = mask1 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only card_id changes the mask, so -5 means every defaultable parameter was given. For
        // example, {"amount":500,"payment_method":"card","card_id":"x"} takes this path, while the
        // same object without card_id keeps -1 and falls through.
        if (mask1 == -5) {
            return PaymentRequest(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                paymentMethod = paymentMethod
                    ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
                cardId = cardId
            )
        }
        val localConstructor: Constructor<PaymentRequest>? = this.constructorRef
        // The parameter list mirrors the constructor with an int mask and the marker type
        // appended; the trailing null fills the marker slot.
        return (localConstructor ?: PaymentRequest::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it })
            .newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                paymentMethod
                    ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
                cardId,
                mask1,
                null
            )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentRequest?) {
      if (value == null) {
        throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
      }

        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("payment_method")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("card_id")
        nullableStringAdapter.toJson(writer, value.cardId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PaymentRequest").append(')')
        }
    }
}
