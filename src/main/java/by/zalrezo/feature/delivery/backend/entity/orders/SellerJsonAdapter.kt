/*
 * Converts Seller to and from a JSON object with the keys delivery_city and provider_code. Two
 * adapters for the same String type are kept because only provider_code must be non-null, while
 * delivery_city may be null or missing. fromJson collects both keys in any order, skips other
 * keys, and checks provider_code at the end; toJson writes both keys in a fixed order.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SellerJsonAdapter(moshi: Moshi) : JsonAdapter<Seller>() {
    /**
     * Index 0 is delivery_city and index 1 is provider_code, which matches the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_city", "provider_code")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "deliveryCity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "providerCode")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Seller {
        var deliveryCity: String? = null
        var providerCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deliveryCity = nullableStringAdapter.fromJson(reader)
                }
                1 -> providerCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "providerCode", "provider_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"provider_code": "P1"} gives Seller(null, "P1"), while {"delivery_city": "X"}
        // throws missingProperty for provider_code.
        return Seller(
                deliveryCity = deliveryCity,
                providerCode = providerCode ?: throw Util.missingProperty("providerCode",
                        "provider_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Seller?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_city")
        // A null city goes through the nullable adapter and follows the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value.deliveryCity)
        writer.name("provider_code")
        stringAdapter.toJson(writer, value.providerCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Seller)"
}
