/*
 * Converts ProductPaymentGateway objects to and from JSON objects using Moshi. fromJson reads keys
 * in any order and matches each one against the options table. It then hands each value to a
 * per-type adapter obtained from the Moshi instance. toJson writes the six keys back in a fixed
 * order. All six properties are nullable, so neither direction rejects a JSON null.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductPaymentGatewayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPaymentGateway>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so "ads" is 0 and
     * "type" is 5; reordering or inserting a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ads", "currency",
            "id", "name", "provider", "type")

    private val nullableListOfAdAdapter: JsonAdapter<List<Ad>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Ad::class.java),
            emptySet(), "ads")

    /**
     * Shared by all four String properties (currency, id, provider and type), not just currency.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ProductPaymentGateway").append(')')
        }

    override fun fromJson(reader: JsonReader): ProductPaymentGateway {
        reader.beginObject()
        var ads: List<Ad>? = null
        var currency: String? = null
        var id: String? = null
        var name: LocalizedValue? = null
        var provider: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. A key repeated in the input is
            // read each time, and the last value wins.
            when (reader.selectName(options)) {
                0 -> ads = nullableListOfAdAdapter.fromJson(reader)
                1 -> currency = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableLocalizedValueAdapter.fromJson(reader)
                4 -> provider = nullableStringAdapter.fromJson(reader)
                5 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input reach the constructor as null rather than as any constructor
        // default.
        return ProductPaymentGateway(
            ads = ads,
            currency = currency,
            id = id,
            name = name,
            provider = provider,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductPaymentGateway?) {
        // A null gateway is refused outright; callers who want a JSON null must go through
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written, including those whose value is null; whether such pairs
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ads")
        nullableListOfAdAdapter.toJson(writer, value.ads)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableLocalizedValueAdapter.toJson(writer, value.name)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value.provider)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
