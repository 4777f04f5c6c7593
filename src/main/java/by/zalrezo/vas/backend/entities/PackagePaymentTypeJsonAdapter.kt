/*
 * Converts PackagePaymentType to and from JSON objects with the keys type, price_text and
 * pay_methods, through Moshi. type and price_text are nullable and stay null when absent.
 * pay_methods must not be null, and mask0 tracks whether it was present so that a reflective
 * constructor can apply the class default when it was not. toJson writes all three keys, including
 * nulls.
 */
package by.zalrezo.vas.backend.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackagePaymentTypeJsonAdapter(moshi: Moshi): JsonAdapter<PackagePaymentType>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "price_text", "pay_methods")

    /**
     * Serves both type and price_text, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentMethod::class.java), emptySet(),
            "payMethods")

    @Volatile
    private var constructorRef: Constructor<PackagePaymentType>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PackagePaymentType"})"

    override fun fromJson(reader: JsonReader): PackagePaymentType {
        var type: String? = null
        var priceText: String? = null
        var payMethods: List<PaymentMethod>? = null
        // Only bit 2 (value 4), the third parameter payMethods, is ever cleared; no bits are
        // tracked here for type or priceText.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent type and a null type both end as null, so the two cases cannot be told
                // apart after parsing.
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> priceText = nullableStringAdapter.fromJson(reader)
                2 -> {
                    payMethods = listOfPaymentMethodAdapter.fromJson(reader)
                    if (payMethods == null) throw Util.unexpectedNull("payMethods",
                            "pay_methods", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -5. This means pay_methods was read, so the primary constructor
        // receives a real list and the cast cannot fail.
        if (mask0 == -5) {
            return PackagePaymentType(
                type = type,
                priceText = priceText,
                payMethods = payMethods as List<PaymentMethod>
            )
        } else {
            val localConstructor: Constructor<PackagePaymentType> = this.constructorRef
                    ?: PackagePaymentType::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes type and priceText as they were read, and passes payMethods as null with its
            // bit still set, so the constructor substitutes the default.
            return localConstructor.newInstance(
                type,
                priceText,
                payMethods,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PackagePaymentType?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("price_text")
        nullableStringAdapter.toJson(writer, value_.priceText)
        writer.name("pay_methods")
        listOfPaymentMethodAdapter.toJson(writer, value_.payMethods)
        writer.endObject()
    }
}
