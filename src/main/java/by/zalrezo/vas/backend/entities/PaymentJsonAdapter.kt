/*
 * Reads and writes Payment as a JSON object with eight snake_case keys, each value going through
 * an adapter fetched once from the given Moshi. The three enum properties use adapters requested
 * with their qualifier annotation, so the Moshi instance must hold adapters for those
 * type-and-qualifier pairs. fromJson tracks seen keys in a bitmask and uses the primary
 * constructor only when all eight arrived, otherwise a cached reflective constructor that applies
 * Payment's defaults.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vas.backend.StringOperatorType
import by.zalrezo.vas.backend.StringPaymentType
import by.zalrezo.vas.backend.StringProviderType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType

import by.zalrezo.vasapi.model.PaymentType

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
    /**
     * The index here is what selectName returns and which when branch in fromJson runs, so
     * reordering one means reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "operator",
        "payment_gateway_id",
        "provider",
        "total_price",
        "price_label",
        "discount",
        "type"
    )

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> = moshi.adapter(
        LocalizedValue::class.java,
        emptySet(), "name"
    )

    /**
     * setOf(StringOperatorType()) instantiates the qualifier, so Moshi looks up the adapter
     * registered for OperatorType under that qualifier.
     */
    private val nullableOperatorTypeAtStringOperatorTypeAdapter: JsonAdapter<OperatorType?> =
        moshi.adapter(
            OperatorType::class.java, setOf(StringOperatorType()),
            "operator"
        )

    /**
     * Shared by the required strings paymentGatewayId, totalPrice and priceLabel.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "paymentGatewayId"
    )

    private val nullableProviderTypeAtStringProviderTypeAdapter:
        JsonAdapter<ProviderType?> = moshi.adapter(
        ProviderType::class.java, setOf(StringProviderType()),
        "provider"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "discount"
    )

    private val nullablePaymentTypeAtStringPaymentTypeAdapter:
        JsonAdapter<PaymentType?> = moshi.adapter(
        PaymentType::class.java, setOf(StringPaymentType()),
        "type"
    )

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Payment>? = null

    override fun fromJson(reader: JsonReader): Payment {
        var name: LocalizedValue? = null
        var operator: OperatorType? = null
        var paymentGatewayId: String? = null
        var provider: ProviderType? = null
        var totalPrice: String? = null
        var priceLabel: String? = null
        var discount: String? = null
        var type: PaymentType? = null
        // All bits start set and branch n clears bit n. An explicit null for operator, provider,
        // discount or type clears its bit and gives null, the same as its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their value so parsing continues past them.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null name throws, while an absent name falls back to
                    // LocalizedValue("", "") through the mask path.
                    name = localizedValueAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    operator = nullableOperatorTypeAtStringOperatorTypeAdapter
                        .fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // The same rule holds for the other required strings: null throws, absence
                    // gives the empty-string default, and a repeated key overwrites.
                    paymentGatewayId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "paymentGatewayId", "payment_gateway_id", reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    provider = nullableProviderTypeAtStringProviderTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    totalPrice = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "totalPrice", "total_price", reader
                    )
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    priceLabel = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "priceLabel", "price_label", reader
                    )
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    discount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    type = nullablePaymentTypeAtStringPaymentTypeAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key was seen and each non-null
        // cast below holds because its branch assigned or threw.
        return if (mask == 0xffffff00.toInt()) {
            Payment(
                name = name as LocalizedValue,
                operator = operator,
                paymentGatewayId = paymentGatewayId as String,
                provider = provider,
                totalPrice = totalPrice as String,
                priceLabel = priceLabel as String,
                discount = discount,
                type = type
            )
        } else {
            // Example: only name, payment_gateway_id, total_price and price_label clear bits 0, 2,
            // 4 and 5, leaving mask 0xffffffca, so operator, provider, discount and type take
            // their null defaults.
            val localConstructor: Constructor<Payment> = this.constructorRef ?: Payment::class
                .java.getDeclaredConstructor(
                LocalizedValue::class.java, OperatorType::class.java, String::class.java,
                ProviderType::class.java, String::class.java, String::class.java, String::class.java,
                PaymentType::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The mask tells the default-argument constructor which parameters to replace with
            // defaults; the trailing null fills the marker slot.
            val result = localConstructor.newInstance(
                name, operator, paymentGatewayId, provider, totalPrice, priceLabel,
                discount, type, mask, null
            )

            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are written in declaration order through the same adapters used for
        // reading, so enums pass through their qualified adapters and null values follow the
        // writer's serializeNulls setting.
        writer.beginObject()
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
        writer.name("price_label")
        stringAdapter.toJson(writer, value_.priceLabel)
        writer.name("discount")
        nullableStringAdapter.toJson(writer, value_.discount)
        writer.name("type")
        nullablePaymentTypeAtStringPaymentTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
