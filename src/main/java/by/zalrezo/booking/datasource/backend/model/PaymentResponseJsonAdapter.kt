/*
 * Converts PaymentResponse to and from a JSON object with one key, payment, and delegates the
 * nested object to the Payment adapter obtained from Moshi. Reading tracks in a mask whether the
 * key appeared. It then builds the result through the primary constructor, or, when the key was
 * absent, through the reflectively found default-argument constructor cached in constructorRef.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class PaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResponse?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment")

    private val nullablePaymentAdapter: JsonAdapter<Payment?> =
        moshi.adapter(
            Payment::class.java,
            emptySet(),
            "payment"
        )

    @Volatile
    private var constructorRef: Constructor<PaymentResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentResponse {
        var payment: Payment? = null
        // Bit 0 stands for payment, the only parameter; a set bit makes the default-argument
        // constructor use the default for payment.
        var mask1 = -1

        reader.beginObject()
        @Suppress("LoopWithTooManyJumpStatements")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payment = nullablePaymentAdapter.fromJson(reader)
                    // 0xfffffffe.toInt() is -2, so -1 and -2 leaves bit 0 clear even when the
                    // value was JSON null.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without a payment key the mask stays -1, and the reflective path below runs with that
        // mask, giving payment its default of null.
        if (mask1 == 0xfffffffe.toInt()) {
            return PaymentResponse(
                payment = payment
            )
        }
        val localConstructor: Constructor<PaymentResponse>? = this.constructorRef
        return (localConstructor ?: PaymentResponse::class.java.getDeclaredConstructor(
            Payment::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it })
            .newInstance(
                payment,
                mask1,
                null
            )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentResponse?) {
      if (value == null) {
        throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
      }

        writer.beginObject()
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value.payment)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("PaymentResponse").append(')')
        }
    }
}
