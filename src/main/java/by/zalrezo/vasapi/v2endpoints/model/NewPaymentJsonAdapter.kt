package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.adapter.StringOperatorType
import by.zalrezo.vasapi.adapter.StringPaymentType
import by.zalrezo.vasapi.adapter.StringProviderType
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.ProviderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default", "discount", "profit", "id", "label", "name", "price", "original_price", "provider", "operator", "type", "promo_codes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "discount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> = moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

    private val nullableProviderTypeAtStringProviderTypeAdapter: JsonAdapter<ProviderType?> = moshi.adapter(ProviderType::class.java, setOf(StringProviderType()), "provider")

    private val nullableOperatorTypeAtStringOperatorTypeAdapter: JsonAdapter<OperatorType?> = moshi.adapter(OperatorType::class.java, setOf(StringOperatorType()), "operator")

    private val nullablePaymentTypeAtStringPaymentTypeAdapter: JsonAdapter<PaymentType?> = moshi.adapter(PaymentType::class.java, setOf(StringPaymentType()), "type")

    private val nullableListPromocodePriceAdapter: JsonAdapter<List<PromocodePrice>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PromocodePrice::class.java), emptySet(), "promocodes")

    @Volatile
    private var constructorRef: Constructor<NewPayment>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("NewPayment").append(')')
    }

    override fun fromJson(reader: JsonReader): NewPayment {
        var default: Boolean? = null
        var discount: String? = null
        var profit: String? = null
        var id: String? = null
        var label: String? = null
        var name: LocalizedValue? = null
        var price: String? = null
        var originalPrice: String? = null
        var provider: ProviderType? = null
        var operator: OperatorType? = null
        var type: PaymentType? = null
        var promocodes: List<PromocodePrice>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    default = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    discount = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    profit = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 3: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    // Clears bit 4: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clears bit 5: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                    // Clears bit 6: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    originalPrice = nullableStringAdapter.fromJson(reader)
                    // Clears bit 7: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    provider = nullableProviderTypeAtStringProviderTypeAdapter.fromJson(reader)
                    // Clears bit 8: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    operator = nullableOperatorTypeAtStringOperatorTypeAdapter.fromJson(reader)
                    // Clears bit 9: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    type = nullablePaymentTypeAtStringPaymentTypeAdapter.fromJson(reader)
                    // Clears bit 10: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    promocodes = nullableListPromocodePriceAdapter.fromJson(reader)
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
            return NewPayment(
                default = default,
                discount = discount,
                profit = profit,
                id = id as String,
                label = label as String,
                name = name as LocalizedValue,
                price = price as String,
                originalPrice = originalPrice,
                provider = provider,
                operator = operator,
                type = type,
                promocodes = promocodes,
            )
        }
        // Some keys were absent: the synthetic constructor fills the properties whose mask bit is
        // still set with their declared defaults.
        val localConstructor: Constructor<NewPayment> = this.constructorRef ?: NewPayment::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            LocalizedValue::class.java,
            String::class.java,
            String::class.java,
            ProviderType::class.java,
            OperatorType::class.java,
            PaymentType::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            default,
            discount,
            profit,
            id,
            label,
            name,
            price,
            originalPrice,
            provider,
            operator,
            type,
            promocodes,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        nullableBooleanAdapter.toJson(writer, value_.default)
        writer.name("discount")
        nullableStringAdapter.toJson(writer, value_.discount)
        writer.name("profit")
        nullableStringAdapter.toJson(writer, value_.profit)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value_.name)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("original_price")
        nullableStringAdapter.toJson(writer, value_.originalPrice)
        writer.name("provider")
        nullableProviderTypeAtStringProviderTypeAdapter.toJson(writer, value_.provider)
        writer.name("operator")
        nullableOperatorTypeAtStringOperatorTypeAdapter.toJson(writer, value_.operator)
        writer.name("type")
        nullablePaymentTypeAtStringPaymentTypeAdapter.toJson(writer, value_.type)
        writer.name("promo_codes")
        nullableListPromocodePriceAdapter.toJson(writer, value_.promocodes)
        writer.endObject()
    }
}
