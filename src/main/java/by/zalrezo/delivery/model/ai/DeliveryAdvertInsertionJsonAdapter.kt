/*
 * Converts DeliveryAdvertInsertion to and from JSON with Moshi's streaming reader and writer. The
 * options table maps the six JSON keys to indexes 0 to 5, which fromJson uses to pick a field. The
 * map adapter and the nullable-string adapter are resolved from Moshi once, at construction, and
 * reused for every field. fromJson accepts keys in any order, skips unknown keys and requires
 * "ad". toJson writes all six keys in a fixed order.
 */
package by.zalrezo.delivery.model.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryAdvertInsertionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryAdvertInsertion>() {
    /**
     * The order of these names sets the index that selectName returns, so it must match the when
     * branches in fromJson. For example, "ad" is 0 and "phone" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad",
        "delivery_city", "delivery_office_id", "email", "full_name", "phone")
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Any::class.java), emptySet(), "adParams")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "deliveryCity")

    /**
     * Reads one JSON object. A repeated key keeps its last value, and any optional key that never
     * appears leaves its field null.
     */
    override fun fromJson(reader: JsonReader): DeliveryAdvertInsertion {
        var adParams: Map<String, Any>? = null
        var deliveryCity: String? = null
        var deliveryOfficeId: String? = null
        var email: String? = null
        var fullName: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "ad" throws here, because adParams is non-null in the
                // model.
                0 -> adParams = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adParams",
                    "ad", reader)
                1 -> deliveryCity = nullableStringAdapter.fromJson(reader)
                2 -> deliveryOfficeId = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> fullName = nullableStringAdapter.fromJson(reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Handles input where "ad" never appears. For example, {"email":"x"} ends the loop with
        // adParams still null, and this throws.
        if (adParams == null) {
            throw Util.missingProperty("adParams", "ad", reader)
        }
        return DeliveryAdvertInsertion(adParams, deliveryCity, deliveryOfficeId, email, fullName, phone)
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryAdvertInsertion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and each string field goes
        // through the same nullable adapter.
        writer.beginObject()
        writer.name("ad")
        mapOfStringAnyAdapter.toJson(writer, value_.adParams)
        writer.name("delivery_city")
        nullableStringAdapter.toJson(writer, value_.deliveryCity)
        writer.name("delivery_office_id")
        nullableStringAdapter.toJson(writer, value_.deliveryOfficeId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("DeliveryAdvertInsertion").append(')') }
    }
}
