/*
 * Reads and writes PoleposType as JSON through Moshi. Each of the four keys clears its own bit in
 * a mask when it is present. Only when all four were read does fromJson use the ordinary
 * constructor. Otherwise the synthetic default-argument constructor receives the mask and fills
 * the absent properties with their defaults. The reflective constructor lookup runs once and is
 * then cached.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PoleposTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoleposType>() {

    /**
     * The index order here must match the branch order in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "name", "price_text", "pay_methods")

    /**
     * Shared by type, name and price_text; an explicit JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
            emptySet(),
            "payMethods"
        )

    @Volatile
    private var constructorRef: Constructor<PoleposType>? = null

    override fun fromJson(reader: JsonReader): PoleposType {
        var type: String? = null
        var name: String? = null
        var priceText: String? = null
        var payMethods: List<PaymentMethod>? = null
        // Bit 1 is type, 2 is name, 4 is price_text and 8 is pay_methods.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    priceText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    payMethods = listOfPaymentMethodAdapter.fromJson(reader)
                    // A null list is rejected even though the property has a default; only an
                    // absent key gets the empty list.
                    if (payMethods == null) {
                        throw Util.unexpectedNull("payMethods", "pay_methods", reader)
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -1 with the low four bits cleared is -16. For {"name":"x"} only bit 2 clears, so the
        // mask is -3, and type, priceText and payMethods take their defaults.
        if (mask == -16) {
            return PoleposType(
                type,
                name,
                priceText,
                payMethods as List<PaymentMethod>
            )
        }

        // This matches the synthetic constructor's signature: the four properties, the Int mask,
        // then the marker, which is passed as null below.
        val currentConstructor = constructorRef ?: PoleposType::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return currentConstructor.newInstance(
            type,
            name,
            priceText,
            payMethods,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PoleposType?) {
        // Null values are refused; callers must use nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("price_text")
        nullableStringAdapter.toJson(writer, value.priceText)

        writer.name("pay_methods")
        listOfPaymentMethodAdapter.toJson(writer, value.payMethods)

        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
            .append("PoleposType")
            .append(')')
    }
}
