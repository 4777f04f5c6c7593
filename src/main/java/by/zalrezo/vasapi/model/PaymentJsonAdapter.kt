package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.adapter.StringOperatorType
import by.zalrezo.vasapi.adapter.StringPaymentType
import by.zalrezo.vasapi.adapter.StringProviderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "name", "operator", "payment_gateway_id", "provider", "total_price", "original_price", "price_label", "discount", "profit", "type", "default")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> = moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

    private val nullableOperatorTypeAtStringOperatorTypeAdapter: JsonAdapter<OperatorType?> = moshi.adapter(OperatorType::class.java, setOf(StringOperatorType()), "operator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentGatewayId")

    private val nullableProviderTypeAtStringProviderTypeAdapter: JsonAdapter<ProviderType?> = moshi.adapter(ProviderType::class.java, setOf(StringProviderType()), "provider")

    private val nullablePaymentTypeAtStringPaymentTypeAdapter: JsonAdapter<PaymentType?> = moshi.adapter(PaymentType::class.java, setOf(StringPaymentType()), "type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

    @Volatile
    private var constructorRef: Constructor<Payment>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }

    override fun fromJson(reader: JsonReader): Payment {
        var currency: String? = null
        var name: LocalizedValue? = null
        var operator: OperatorType? = null
        var paymentGatewayId: String? = null
        var provider: ProviderType? = null
        var totalPrice: String? = null
        var originalPrice: String? = null
        var priceLabel: String? = null
        var discount: String? = null
        var profit: String? = null
        var type: PaymentType? = null
        var default: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clears bit 1: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    operator = nullableOperatorTypeAtStringOperatorTypeAdapter.fromJson(reader)
                    // Clears bit 2: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    paymentGatewayId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentGatewayId", "payment_gateway_id", reader)
                    // Clears bit 3: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    provider = nullableProviderTypeAtStringProviderTypeAdapter.fromJson(reader)
                    // Clears bit 4: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    totalPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "total_price", reader)
                    // Clears bit 5: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    originalPrice = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    priceLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceLabel", "price_label", reader)
                    // Clears bit 7: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    discount = nullableStringAdapter.fromJson(reader)
                    // Clears bit 8: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    profit = nullableStringAdapter.fromJson(reader)
                    // Clears bit 9: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    type = nullablePaymentTypeAtStringPaymentTypeAdapter.fromJson(reader)
                    // Clears bit 10: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    default = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 11: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffff000.toInt()) {
            // Every property with a default was present: call the primary constructor.
            return Payment(
                currency = currency,
                name = name as LocalizedValue,
                operator = operator,
                paymentGatewayId = paymentGatewayId as String,
                provider = provider,
                totalPrice = totalPrice as String,
                originalPrice = originalPrice,
                priceLabel = priceLabel as String,
                discount = discount,
                profit = profit,
                type = type,
                default = default,
            )
        }
        // Some keys were absent: the synthetic constructor fills the properties whose mask bit is
        // still set with their declared defaults.
        val localConstructor: Constructor<Payment> = this.constructorRef ?: Payment::class.java.getDeclaredConstructor(
            String::class.java,
            LocalizedValue::class.java,
            OperatorType::class.java,
            String::class.java,
            ProviderType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            PaymentType::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            currency,
            name,
            operator,
            paymentGatewayId,
            provider,
            totalPrice,
            originalPrice,
            priceLabel,
            discount,
            profit,
            type,
            default,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value_.name)
        writer.name("operator")
        nullableOperatorTypeAtStringOperatorTypeAdapter.toJson(writer, value_.operator)
        writer.name("payment_gateway_id")
        stringAdapter.toJson(writer, value_.paymentGatewayId)
        writer.name("provider")
        nullableProviderTypeAtStringProviderTypeAdapter.toJson(writer, value_.provider)
        writer.name("total_price")
        stringAdapter.toJson(writer, value_.totalPrice)
        writer.name("original_price")
        nullableStringAdapter.toJson(writer, value_.originalPrice)
        writer.name("price_label")
        stringAdapter.toJson(writer, value_.priceLabel)
        writer.name("discount")
        nullableStringAdapter.toJson(writer, value_.discount)
        writer.name("profit")
        nullableStringAdapter.toJson(writer, value_.profit)
        writer.name("type")
        nullablePaymentTypeAtStringPaymentTypeAdapter.toJson(writer, value_.type)
        writer.name("default")
        nullableBooleanAdapter.toJson(writer, value_.default)
        writer.endObject()
    }
}
