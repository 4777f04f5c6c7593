/*
 * Converts between JSON objects with seven snake_case string keys and DeliveryAddressResponse
 * using Moshi's streaming reader and writer. fromJson walks the object once, matches each key
 * against a prebuilt options table and stores its value in a local, then builds the response from
 * all seven locals. toJson writes the same keys in a fixed order. One nullable String adapter from
 * the Moshi instance is created at construction and shared by both directions, so every field may
 * be null either way.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAddressResponse>() {
    /**
     * Positions in this list are the indices that selectName returns, so reordering or inserting a
     * key must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "full_name",
            "phone",
            "delivery_method",
            "delivery_city",
            "delivery_oblast",
            "delivery_region",
            "delivery_office_id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fullName")

    /**
     * A key that is absent leaves its local null, and a key that repeats overwrites the earlier
     * value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): DeliveryAddressResponse {
        reader.beginObject()

        var fullName: String? = null
        var phone: String? = null
        var deliveryMethod: String? = null
        var deliveryCity: String? = null
        var deliveryOblast: String? = null
        var deliveryRegion: String? = null
        var deliveryOfficeId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fullName = nullableStringAdapter.fromJson(reader)
                1 -> phone = nullableStringAdapter.fromJson(reader)
                2 -> deliveryMethod = nullableStringAdapter.fromJson(reader)
                3 -> deliveryCity = nullableStringAdapter.fromJson(reader)
                4 -> deliveryOblast = nullableStringAdapter.fromJson(reader)
                5 -> deliveryRegion = nullableStringAdapter.fromJson(reader)
                6 -> deliveryOfficeId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeliveryAddressResponse(fullName, phone, deliveryMethod, deliveryCity, deliveryOblast, deliveryRegion, deliveryOfficeId)
    }

    override fun toJson(writer: JsonWriter, value: DeliveryAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("delivery_method")
        nullableStringAdapter.toJson(writer, value.deliveryMethod)
        writer.name("delivery_city")
        nullableStringAdapter.toJson(writer, value.deliveryCity)
        writer.name("delivery_oblast")
        nullableStringAdapter.toJson(writer, value.deliveryOblast)
        writer.name("delivery_region")
        nullableStringAdapter.toJson(writer, value.deliveryRegion)
        writer.name("delivery_office_id")
        nullableStringAdapter.toJson(writer, value.deliveryOfficeId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is the exact length: 21 characters for the prefix, 23 for the type name and
        // 1 for the closing parenthesis.
        return StringBuilder(45).run {
            append("GeneratedJsonAdapter(")
            append("DeliveryAddressResponse")
            append(')')
            toString()
        }
    }

}
