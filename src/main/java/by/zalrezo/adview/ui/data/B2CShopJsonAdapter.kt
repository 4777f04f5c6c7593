/*
 * Reads and writes B2CShop as a JSON object with payment_methods and promo_text, using a Moshi
 * list adapter for the payments and a nullable adapter for the promo. Each key that is read clears
 * one bit of a mask. With both keys present, the class constructor is called directly. Otherwise a
 * cached reflective lookup of Kotlin's defaults constructor supplies the missing values.
 */
package by.zalrezo.adview.ui.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import java.lang.reflect.Constructor
import u1.B2CPayment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class B2CShopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<B2CShop>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_methods",
            "promo_text")

    private val listOfB2CPaymentAdapter: JsonAdapter<List<B2CPayment>> =
        moshi.adapter<List<B2CPayment>>(Types.newParameterizedType(List::class.java,
            B2CPayment::class.java), emptySet(), "paymentMethods")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter<LocalizedValue?>(LocalizedValue::class.java, emptySet(), "promo")

    @Volatile
    private var constructorRef: Constructor<B2CShop>? = null

    override fun fromJson(reader: JsonReader): B2CShop {
        // A set bit marks a property missing from the JSON, so its default value is used.
        var mask0 = -1
        var paymentMethods: List<B2CPayment>? = null
        var promo: LocalizedValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for payment_methods throws, so only a non-null list or the
                    // default empty list reaches the object; a null promo is accepted.
                    paymentMethods = listOfB2CPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentMethods", "payment_methods", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    promo = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            // The cast cannot fail here, since a mask of 0xfffffffc means bit 0 was cleared after
            // a non-null list was stored.
            B2CShop(
                paymentMethods = paymentMethods as List<B2CPayment>,
                promo = promo
            )
        } else {
            // The constructor is resolved once and kept in the volatile field; two threads racing
            // here only repeat the same lookup.
            val localConstructor: Constructor<B2CShop> = this.constructorRef ?:
            B2CShop::class.java.getDeclaredConstructor(List::class.java,
                    LocalizedValue::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // When payment_methods was absent, as with mask 0xfffffffd, the null passed first is
            // replaced by emptyList() because bit 0 is still set.
            localConstructor.newInstance(paymentMethods, promo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2CShop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_methods")
        // Both names are always written in this order, and the promo value is handed to its
        // adapter as is, null included.
        listOfB2CPaymentAdapter.toJson(writer, value_.paymentMethods)
        writer.name("promo_text")
        nullableLocalizedValueAdapter.toJson(writer, value_.promo)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("B2CShop").append(')')
    }
}
