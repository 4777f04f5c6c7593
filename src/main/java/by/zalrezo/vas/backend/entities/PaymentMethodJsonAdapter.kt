/*
 * Converts PaymentMethod to and from JSON with Moshi. fromJson reads keys in any order through the
 * options table, keeps each value in a local and clears the mask0 bit matching its constructor
 * position. Afterwards, mask0 records which of the eight defaulted properties were absent. A fully
 * cleared mask takes the direct constructor; otherwise a reflective constructor that takes the
 * mask, cached in constructorRef, fills the gaps with the declared defaults. toJson writes all
 * eight keys in the same fixed order.
 */
package by.zalrezo.vas.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PaymentMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethod>() {
    /**
     * Positions in this list are the selectName results handled by branches 0 to 7, and they also
     * pick the mask bit used for each key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "is_active",
            "active",
            "title_text",
            "price_text",
            "discount_text",
            "price",
            "sub_types",
        )

    /**
     * One delegate serves all seven string keys. None of them is null-checked, so a JSON null is
     * accepted and kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfSubPaymentMethodAdapter: JsonAdapter<List<SubPaymentMethod>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SubPaymentMethod::class.java,
            ),
            emptySet(),
            "subTypes",
        )

    @Volatile
    private var constructorRef: Constructor<PaymentMethod>? = null

    override fun fromJson(reader: JsonReader): PaymentMethod {
        var type: String? = null
        var isActive: String? = null
        var active: String? = null
        var title: String? = null
        var priceText: String? = null
        var discountText: String? = null
        var price: String? = null
        var subTypes: List<SubPaymentMethod>? = null
        // Bits 0 to 7 (values 1 to 128) stand for type through subTypes in constructor order.
        // Reading a key clears its bit, even when the value is null, and a repeated key overwrites
        // the local.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    isActive = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    active = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    priceText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5 -> {
                    discountText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }

                6 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }

                7 -> {
                    subTypes = listOfSubPaymentMethodAdapter.fromJson(reader)
                    // sub_types may be missing but not null: a missing key gets emptyList from the
                    // default, while an explicit null throws here.
                    if (subTypes == null) {
                        throw Util.unexpectedNull(
                            "subTypes",
                            "sub_types",
                            reader,
                        )
                    }
                    mask0 = mask0 and (128.inv())
                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so every key was present and the subTypes
        // cast cannot meet null. Example: an object with only type and price gives -1 & ~1 & ~64 =
        // -66. The other six bits stay set, so the reflective constructor supplies null for those
        // strings and emptyList for subTypes.
        return if (mask0 == -256) {
            PaymentMethod(
                type = type,
                isActive = isActive,
                active = active,
                title = title,
                priceText = priceText,
                discountText = discountText,
                price = price,
                subTypes = subTypes as List<SubPaymentMethod>,
            )
        } else {
            // Some defaulted properties were absent; the synthetic constructor fills them in from the mask.
            val localConstructor: Constructor<PaymentMethod> = this.constructorRef ?:
            PaymentMethod::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            // Absent fields are passed as null, and mask0 plus the trailing null marker complete
            // the parameter list looked up above.
            localConstructor.newInstance(
                type,
                isActive,
                active,
                title,
                priceText,
                discountText,
                price,
                subTypes,
                mask0,
                null,
            )
        }
    }

    /**
     * Null properties are still handed to the writer, which decides from serializeNulls whether to
     * emit them; subTypes is never null here.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("is_active")
        this.nullableStringAdapter.toJson(writer, value_.isActive)
        writer.name("active")
        this.nullableStringAdapter.toJson(writer, value_.active)
        writer.name("title_text")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("price_text")
        this.nullableStringAdapter.toJson(writer, value_.priceText)
        writer.name("discount_text")
        this.nullableStringAdapter.toJson(writer, value_.discountText)
        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value_.price)
        writer.name("sub_types")
        this.listOfSubPaymentMethodAdapter.toJson(writer, value_.subTypes)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(34 + 1).append("GeneratedJsonAdapter(").append("PaymentMethod")
            .append(')').toString()
}
